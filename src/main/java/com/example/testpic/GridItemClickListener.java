/*
 * When a folder is tapped in TestPicActivity, opens ImageGridActivity with that folder's images as
 * the "imagelist" extra, then finishes the folder screen so Back does not return to it.
 */
package com.example.testpic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class GridItemClickListener implements AdapterView.OnItemClickListener
{
	final TestPicActivity activity;
	GridItemClickListener(TestPicActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent(activity, ImageGridActivity.class);
        // The cast needs the list object itself to be serializable; its ImageItem elements are.
        intent.putExtra("imagelist", (Serializable) activity.folders.get(position).images);
        activity.startActivity(intent);
        activity.finish();
    }
}

/*
 * Handles a tap on one grid image. If the owning post's isJoined is set, it opens the post detail
 * screen for that comId. Otherwise it opens a preview dialog over the post's image list, starting
 * at the tapped position.
 */
package com.leaf.view;

import android.content.Intent;
import android.view.View;

import com.leaf.activity.DetailYuanQaunActivity;
import com.yx.CreditMate.R;

class GridImageClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    private final int position;

    GridImageClickListener(ImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.owner.isJoined) {
            adapter.owner.intent = new Intent(adapter.owner.activity, DetailYuanQaunActivity.class);
            adapter.owner.intent.putExtra("comId", adapter.owner.comId);
            adapter.owner.activity.startActivity(adapter.owner.intent);
            return;
        }
        ImagePreviewPopup popup = new ImagePreviewPopup(this, adapter.owner.activity, adapter.images, position);
        // Gravity 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 plus CENTER_VERTICAL 16); the activity
        // needs a view with id main to anchor the popup.
        popup.showAtLocation((View) adapter.owner.activity.findViewById(R.id.main), 17, 0, 0);
    }
}

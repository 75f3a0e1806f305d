/*
 * Handles taps on the publish grid. The trailing add cell hides the keyboard and opens the photo
 * source popup; any image cell opens a preview screen at that index.
 */
package com.leaf.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.example.testpic.PhotoActivity;
import com.example.testpic.PictureSelection;

class PhotoGridItemClickListener implements AdapterView.OnItemClickListener {

    final SendYuanQaunActivity activity;

    PhotoGridItemClickListener(SendYuanQaunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The add cell sits one past the last bitmap, so with 3 bitmaps it is at position 3.
        if (position == PictureSelection.bitmaps.size()) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    activity.gridView.getWindowToken(), 0);

            // The popup is not stored. This listener is passed so the popup's choices can reach
            // the activity.
            new AlbumPickerDialog(this, activity, activity.gridView, "选择图片");

        } else {
            Intent intent = new Intent(activity, PhotoActivity.class);
            intent.putExtra("ID", position);
            activity.startActivity(intent);
        }
    }
}

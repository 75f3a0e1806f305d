/*
 * Shows the search box's delete icon while it holds text and hides it when the box is empty; only
 * onTextChanged acts.
 */
package com.xm.agt.merchant;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PermissionSearchWatcher implements TextWatcher {

    final PermissionDistrubutionActivity activity;

    PermissionSearchWatcher(PermissionDistrubutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null || s.length() == 0) {
            // The icon changes only from VISIBLE or from GONE, so an INVISIBLE icon stays as it is
            // on either path.
            if (activity.deleteIcon.getVisibility() == View.VISIBLE) {
                activity.deleteIcon.setVisibility(View.GONE);
            }
        } else {
            if (activity.deleteIcon.getVisibility() == View.GONE) {
                activity.deleteIcon.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Left empty; the icon depends only on the text after the change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

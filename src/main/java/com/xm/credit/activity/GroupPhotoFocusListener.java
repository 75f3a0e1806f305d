/*
 * Hides the soft keyboard when the shop-assistant account field loses focus while it holds
 * non-blank text; an empty field leaves the input mode unchanged.
 */
package com.xm.credit.activity;

import android.view.View;
import android.view.WindowManager;

class GroupPhotoFocusListener implements View.OnFocusChangeListener {
    final CreditGroupPhotoActivity activity;

    GroupPhotoFocusListener(final CreditGroupPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus == false) {
            if (activity.shopAssistantAccount.getText().toString().trim() != null
                    && !activity.shopAssistantAccount.getText().toString().trim()
                    .equals("")) {
                // This sets the window's soft input mode rather than dismissing the keyboard
                // through an input method call.
                activity.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
    }
}

/*
 * Receives picker selections for the first application step and routes them by the activity's
 * pickerKind, which must be set before a selection arrives, since equals is called on it.
 */
package com.xm.agt.merchant;

import android.util.Log;

import com.zenbedor.publib.datepicker.StringItemCallback;

class ApplyMerchantIndustryListener implements StringItemCallback {

    final ApplyMerchantStep1 activity;

    ApplyMerchantIndustryListener(ApplyMerchantStep1 activity) {
        this.activity = activity;
    }

    @Override
    public void onStringSelected(String text, String val) {
        if (activity.pickerKind.equals("industryType") && val != null) {
            activity.typeCode = val;
            activity.industryNameText.setText(text);
            Log.e("选择：", new StringBuilder().append(text).append("  ").append(activity.typeCode).toString());
        }
        // Bank type choices only update the label; no code is stored for them.
        if (activity.pickerKind.equals("bankType")) {
            activity.bankTypeText.setText(text);
        }
    }
}

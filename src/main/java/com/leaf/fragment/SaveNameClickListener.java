/*
 * Guards the nickname save button: an empty field shows an alert, otherwise submitName sends it.
 * Whitespace-only text passes, since TextUtils.isEmpty checks only for null or zero length.
 */
package com.leaf.fragment;

import android.text.TextUtils;
import android.view.View;

import com.leaf.util.AppUtils;

class SaveNameClickListener implements View.OnClickListener {
    final ChangeNameFragment fragment;

    SaveNameClickListener(ChangeNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if(!TextUtils.isEmpty(this.fragment.nameEdit.getText().toString())) {
            this.fragment.submitName();
        } else {
            AppUtils.showAlert(this.fragment.getActivity(), "昵称不能为空");
        }

    }
}

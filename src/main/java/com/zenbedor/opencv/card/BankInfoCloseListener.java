/*
 * Finishes BankInfoActivity when the bound view is clicked, setting no result of its own.
 */
package com.zenbedor.opencv.card;

import android.view.View;

/** 关闭按钮点击监听器 */
class BankInfoCloseListener implements View.OnClickListener {
    final BankInfoActivity activity;

    BankInfoCloseListener(BankInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}

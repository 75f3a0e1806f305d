/*
 * Finishes IDCardActivity on a click of the bound view and sets no result of its own.
 */
package com.zenbedor.opencv.card;

import android.view.View;

/** 关闭按钮点击监听器 */
class IDCardCloseListener implements View.OnClickListener {
    final IDCardActivity activity;

    IDCardCloseListener(IDCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}

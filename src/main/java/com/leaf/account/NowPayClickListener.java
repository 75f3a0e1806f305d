/*
 * Opens AccountNowPayActivity for one loan row, passing payType 0, the loan id, and as maxMoney
 * the record's remaining fwhAmt converted from cents, e.g. 98765 becomes "987.65". The receiving
 * screen runs maxMoney through Double.parseDouble, so it must stay a plain decimal string.
 */
package com.leaf.account;

import android.content.Intent;
import android.view.View;

import com.leaf.bean.AccountBeans.FpdList;

/**
 * 立即还款点击监听器
 */
class NowPayClickListener implements android.view.View.OnClickListener {

    final FpdListAdapter adapter;
    private final FpdList fpdItem;

    NowPayClickListener(FpdListAdapter fpdListAdapter, FpdList fpdItem) {
        adapter = fpdListAdapter;
        this.fpdItem = fpdItem;
    }

    @Override
    public void onClick(View v) {
        adapter.intent = new Intent(adapter.activity,
                AccountNowPayActivity.class);
        adapter.intent.putExtra("payType", "0");
        adapter.intent.putExtra("fpdId", fpdItem.getFpdId() + "");
        adapter.intent.putExtra("maxMoney",
                fpdItem.getFwhAmt() / 100.0 + "");
        adapter.activity.startActivity(adapter.intent);
    }
}

/*
 * Opens AccountChoicePayActivity for one loan row with payType 1, the loan id, and a payMoney
 * taken from the record's fjqAmt converted from cents, e.g. 120050 becomes "1200.5". The record is
 * captured when the adapter binds the row, and a rebound row gets a new listener with its new
 * record.
 */
package com.leaf.account;

import android.content.Intent;
import android.view.View;

import com.leaf.bean.AccountBeans.FpdList;

/** 预约还款点击监听器 */
class ChoicePayClickListener implements android.view.View.OnClickListener {

    final  FpdListAdapter adapter;
    private final FpdList fpdItem;

    ChoicePayClickListener(FpdListAdapter fpdListAdapter, FpdList fpdItem) {
        adapter = fpdListAdapter;
        this.fpdItem = fpdItem;
    }

    @Override
    public void onClick(View v) {
        adapter.intent = new Intent(adapter.activity,
                AccountChoicePayActivity.class);
        adapter.intent.putExtra("payMoney", fpdItem.getFjqAmt() / 100.0 + "");
        adapter.intent.putExtra("fpdId", fpdItem.getFpdId() + "");
        adapter.intent.putExtra("payType", "1");
        adapter.activity.startActivity(adapter.intent);
    }
}

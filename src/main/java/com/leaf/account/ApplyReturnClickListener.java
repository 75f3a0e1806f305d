/*
 * Opens AccountApplyReturnActivity from the adapter's activity with a satuts extra of 1, storing
 * the intent in the adapter's shared intent field. It takes no row data, so every row's listener
 * starts the same screen.
 */
package com.leaf.account;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/** 申请还款点击监听器 */
class ApplyReturnClickListener implements OnClickListener {

    final FpdListAdapter adapter;

    ApplyReturnClickListener(FpdListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.intent = new Intent(adapter.activity,
                AccountApplyReturnActivity.class);
        adapter.intent.putExtra("satuts", "1");
        adapter.activity.startActivity(adapter.intent);
    }
}

/*
 * Row click handler that opens DetailYuanQaunActivity for one post. It passes the post's comId as
 * the "comId" extra and starts the screen from the adapter's activity.
 */
package com.leaf.activity;

import android.content.Intent;
import android.view.View;

class YuanQuanClickListener implements View.OnClickListener {
    final YuanQuanAdapter adapter;
    private final String comId;

    YuanQuanClickListener(YuanQuanAdapter adapter, String comId) {
        this.adapter = adapter;
        this.comId = comId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity,
                DetailYuanQaunActivity.class);
        intent.putExtra("comId", comId);
        adapter.activity.startActivity(intent);
    }
}

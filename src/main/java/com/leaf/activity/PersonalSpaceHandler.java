/*
 * Handler that drives the personal space list. Message 1 refreshes the list. Message 2 is sent
 * after a page has been parsed; it ends the loading state and decides whether scrolling may load
 * more.
 */
package com.leaf.activity;

import android.os.Handler;
import android.os.Message;

import com.leaf.util.PrefsUtils;

class PersonalSpaceHandler extends Handler {

    final PersonalSpaceActivity activity;

    PersonalSpaceHandler(PersonalSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.refreshList();
                break;
            case 2:
                // Compares the current list size with the size saved after the previous load. If
                // the list did not grow, the last page added nothing, and autoRefresh is turned
                // off so scrolling stops requesting more.
                if (PrefsUtils.getStringPref(
                        "personallistDataSize")
                        .equals(activity.yuanQuanList.size() + "")) {
                    activity.autoRefresh = false;
                } else {
                    activity.autoRefresh = true;
                }
                activity.swipeRefresh.setRefreshing(false);
                activity.listView.removeFooterView(activity.footerView);
                activity.adapter.notifyDataSetChanged();
                activity.listView.setOnScrollListener(activity.scrollListener);
                // The size is saved after the comparison, so the next load is measured against
                // this one.
                PrefsUtils.putStringPref(
                        "personallistDataSize",
                        activity.yuanQuanList.size() + "");
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}

/*
 * Scroll listener that loads the next page of the personal space list when the last row comes into
 * view.
 */
package com.leaf.activity;

import android.widget.AbsListView;

final class PersonalSpaceScrollListener implements AbsListView.OnScrollListener {
    final PersonalSpaceActivity activity;

    PersonalSpaceScrollListener(PersonalSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Fires only when at least 20 rows exist and the last visible position is the final item,
        // for example position 19 visible in a 20-row list.
        if (activity.listView.getLastVisiblePosition() >= 19
                && activity.listView.getLastVisiblePosition() == activity.listView
                .getCount() - 1) {
            // autoRefresh works as a one-shot gate. It is cleared before posting, so further
            // scroll events add no second footer or request until the handler's message 2 sets it
            // again.
            if (activity.autoRefresh) {
                // 显示加载提示并加载更多数据
                activity.autoRefresh = false;
                // The next page starts right after the last visible row.
                activity.firstResult = activity.listView.getLastVisiblePosition() + 1;
                activity.listView.addFooterView(activity.footerView);
                activity.loadListener.post(new LoadMoreTask(this));
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}

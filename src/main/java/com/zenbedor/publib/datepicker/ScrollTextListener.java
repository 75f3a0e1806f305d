/*
 * Keeps a label showing the entry in the scrolled list's picked slot, two rows below its first
 * visible row. When scrolling stops, it snaps the list it was built with to a whole row.
 */
package com.zenbedor.publib.datepicker;

import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

class ScrollTextListener implements AbsListView.OnScrollListener {
    final DatePickerPopup owner;
    private final ListView listView;
    private final TextView textView;
    private final List items;

    ScrollTextListener(DatePickerPopup owner, ListView listView, TextView textView, List items) {
        this.owner = owner;
        this.listView = listView;
        this.textView = textView;
        this.items = items;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ListView listView = (ListView) view;
        // With first visible row 5, the label shows items entry 7.
        textView.setText((String) items.get(listView.getFirstVisiblePosition() + 2));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Selecting the first visible row brings a half-visible row fully into place.
                listView.setSelection(listView.getFirstVisiblePosition());
                break;
        }
    }
}

/*
 * Keeps a label showing the entry in the scrolled list's picked slot. When scrolling stops, it
 * snaps a list to a whole row and rebuilds the day list for the current year and month picks. The
 * day list is the same object the day adapter shows, so it is refilled in place and the adapter is
 * told to redraw.
 */
package com.zenbedor.publib.datepicker;

import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

class DateMonthScrollListener implements AbsListView.OnScrollListener {
    final DatePickerPopup owner;
    private final List dayItems;
    private final TextListAdapter dayAdapter;
    private final ListView dayView;
    private final TextView selectedText;
    private final List firstItems;
    private final List secondItems;
    private final ListView secondView;
    private final ListView firstView;

    DateMonthScrollListener(DatePickerPopup owner, ListView firstView, List firstItems, ListView secondView, List secondItems, List dayItems, TextListAdapter dayAdapter, ListView dayView, TextView selectedText) {
        this.owner = owner;
        this.firstView = firstView;
        this.firstItems = firstItems;
        this.secondView = secondView;
        this.secondItems = secondItems;
        this.dayItems = dayItems;
        this.dayAdapter = dayAdapter;
        this.dayView = dayView;
        this.selectedText = selectedText;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ListView listView = (ListView) view;
        // The picked slot is two rows below the first visible row; first visible row 0 shows index
        // 2.
        selectedText.setText((String) secondItems.get(listView.getFirstVisiblePosition() + 2));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Selecting the first visible row snaps a half-scrolled row into place, so whole
                // rows line up with the picked slot.
                firstView.setSelection(firstView.getFirstVisiblePosition());
                String year = (String) firstItems.get(secondView.getFirstVisiblePosition() + 2);
                String month = (String) secondItems.get(firstView.getFirstVisiblePosition() + 2);
                int numOfDayOfMonth = owner.daysInMonth(year, month);
                dayItems.clear();
                for (int i = 1; i <= numOfDayOfMonth; i++) {
                    dayItems.add(i + "日");
                }
                // Two blank rows at each end let the first and last day reach the picked slot; 30
                // days give 34 rows, with days at indices 2 to 31.
                dayItems.add(0, "");
                dayItems.add(0, "");
                dayItems.add("");
                dayItems.add("");
                dayAdapter.notifyDataSetChanged();
                // Selection 0 puts index 2, the row for day 1, in the picked slot.
                dayView.setSelection(0);
                break;
        }
    }
}

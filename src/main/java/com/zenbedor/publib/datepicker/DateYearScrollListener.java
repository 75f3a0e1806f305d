/*
 * Scroll listener for the year list. It shows the entry in the scrolled list's picked slot in a
 * label. Once scrolling stops, it snaps a list to a whole row and rebuilds the shared day list for
 * the current year and month picks, resetting the day pick.
 */
package com.zenbedor.publib.datepicker;

import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

class DateYearScrollListener implements AbsListView.OnScrollListener {
    final DatePickerPopup owner;
    private final List dayItems;
    private final TextListAdapter dayAdapter;
    private final ListView dayView;
    private final TextView selectedText;
    private final List firstItems;
    private final List secondItems;
    private final ListView secondView;
    private final ListView firstView;

    /**
     * The secondDatePicker argument is stored as firstView and firstDatePicker as secondView; the
     * code below goes by the field names.
     */
    DateYearScrollListener(DatePickerPopup owner, ListView secondDatePicker, List firstItems, List secondItems, ListView firstDatePicker, List dayItems, TextListAdapter dayAdapter, ListView dayView, TextView selectedText) {
        this.owner = owner;
        this.firstView = secondDatePicker;
        this.firstItems = firstItems;
        this.secondItems = secondItems;
        this.secondView = firstDatePicker;
        this.dayItems = dayItems;
        this.dayAdapter = dayAdapter;
        this.dayView = dayView;
        this.selectedText = selectedText;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ListView listView = (ListView) view;
        // With first visible row 4, the label shows firstItems entry 6, the row in the picked
        // slot.
        selectedText.setText((String) firstItems.get(listView.getFirstVisiblePosition() + 2));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Selecting the first visible row snaps a half-scrolled row into place before the
                // picks are read.
                firstView.setSelection(firstView.getFirstVisiblePosition());
                String first = (String) firstItems.get(firstView.getFirstVisiblePosition() + 2);
                String second = (String) secondItems.get(secondView.getFirstVisiblePosition() + 2);
                // The count decides how many day rows are built; a count of 0 or less leaves only
                // the four blank rows.
                int numOfDayOfMonth = owner.daysInMonth(first, second);
                // Cleared and refilled in place because dayAdapter holds this same list; a new
                // list would never reach it.
                dayItems.clear();
                for (int i = 1; i <= numOfDayOfMonth; i++) {
                    dayItems.add(i + "日");
                }
                dayItems.add(0, "");
                dayItems.add(0, "");
                dayItems.add("");
                dayItems.add("");
                dayAdapter.notifyDataSetChanged();
                // Selection 0 puts 1日 in the picked slot, resetting the day whenever year or month
                // changes.
                dayView.setSelection(0);
                break;
        }
    }
}

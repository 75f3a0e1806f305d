/*
 * Shows a full-screen popup at the bottom of an activity with three scrolling lists of years
 * (1950–2050), months and days, and passes the chosen date to a ValueCallback through the confirm
 * listener. buildView fills the lists and pads each one with blank entries at both ends. It then
 * wires the scroll, close and confirm listeners and scrolls each list to a starting date, taken
 * from a default string or from today. The year and month scroll listeners also receive the day
 * list and its adapter. The static popup field is shared by all instances, so a new popup is built
 * only when none is showing, and its dismiss listener clears the field.
 */
package com.zenbedor.publib.datepicker;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenbedor.publib.LayoutIds;
import com.zenbedor.publib.ViewIds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 年月日 选择
 */
public class DatePickerPopup {

	/**
	 * Static, so it is shared by every DatePickerPopup; it is non-null while the most recently
	 * created popup has not been dismissed.
	 */
	static PopupWindow popup;

	private View buildView(Activity context, String title, String defaultDate, final ValueCallback callback) {
		View view = context.getLayoutInflater().inflate(LayoutIds.pub_time, null);
		if (!TextUtils.isEmpty(title)) {
			((TextView) view.findViewById(ViewIds.title)).setText(title);
		}
		final ListView lv_year = (ListView) view.findViewById(ViewIds.lv_year);
		final ListView lv_month = (ListView) view.findViewById(ViewIds.lv_month);
		final ListView lv_day = (ListView) view.findViewById(ViewIds.lv_day);
		final TextView year = (TextView) view.findViewById(ViewIds.year);
		final TextView month = (TextView) view.findViewById(ViewIds.month);
		final TextView days = (TextView) view.findViewById(ViewIds.day);
		List<String> mYearList = new ArrayList<String>();
		List<String> mMonthList = new ArrayList<String>();
		List<String> mDayList = new ArrayList<String>();
		// Inclusive bounds give 101 year entries, each suffixed with 年, which daysInMonth strips
		// again.
		for (int i = 1950; i <= 2050; i++) {
			mYearList.add(i + "年");
		}
		for (int i = 1; i <= 12; i++) {
			mMonthList.add(i + "月");
		}
		for (int i = 1; i <= 31; i++) {
			mDayList.add(i + "日");
		}
		// Two blanks at each end let the first and last real items (index 2 and size-3) reach the
		// row that setSelection(i - 2) below puts two rows under the top.
		mYearList.add(0, "");
		mYearList.add(0, "");
		mYearList.add("");
		mYearList.add("");
		mMonthList.add(0, "");
		mMonthList.add(0, "");
		mMonthList.add("");
		mMonthList.add("");
		mDayList.add(0, "");
		mDayList.add(0, "");
		mDayList.add("");
		mDayList.add("");
		
		view.findViewById(ViewIds.bg).setOnClickListener(new ClosePickerListener(this));
		
		// The confirm listener gets the same padded lists as the adapters, so indices into the
		// lists and the ListViews line up.
		view.findViewById(ViewIds.sure).setOnClickListener(new ListConfirmListener(this, mYearList, lv_year, mMonthList, lv_month, mDayList, lv_day, callback));
		
		final TextListAdapter yearListAdapter = new TextListAdapter(this, context.getLayoutInflater(), mYearList);
		final TextListAdapter monthListAdapter = new TextListAdapter(this, context.getLayoutInflater(), mMonthList);
		final TextListAdapter dayListAdapter = new TextListAdapter(this, context.getLayoutInflater(), mDayList);
		lv_year.setAdapter(yearListAdapter);
		lv_month.setAdapter(monthListAdapter);
		lv_day.setAdapter(dayListAdapter);
		lv_year.setOnScrollListener(new DateYearScrollListener(this, lv_year, mYearList, mMonthList, lv_month, mDayList, dayListAdapter, lv_day, year));
		lv_month.setOnScrollListener(new DateMonthScrollListener(this, lv_month, mYearList, lv_year, mMonthList, mDayList, dayListAdapter, lv_day, month));
		lv_day.setOnScrollListener(new ScrollTextListener(this, lv_day, days, mDayList));
		
		String yearStr = null;
		String monthStr = null;
		String dayStr = null;
		// Accepts four digits, then one- or two-digit month and day separated by '-' or '.'. For
		// "2024-3-15", charAt(6) is '-', so the month is "3", and charAt(7) is '1', so the day is
		// "15". For "2024.03.05" the month is "03" and the day is "05".
		if (defaultDate != null && defaultDate.matches("^\\d{4}[\\-\\.]\\d{1,2}[\\-\\.]\\d{1,2}$")) {
			yearStr = defaultDate.substring(0, 4);
			if ("0123456789".contains(defaultDate.charAt(6) + "")) {
				monthStr = defaultDate.substring(5, 7);
			} else {
				monthStr = defaultDate.substring(5, 6);
			}
			if ("0123456789".contains(defaultDate.charAt(defaultDate.length() - 2) + "")) {
				dayStr = defaultDate.substring(defaultDate.length() - 2, defaultDate.length());
			} else {
				dayStr = defaultDate.substring(defaultDate.length() - 1, defaultDate.length());
			}
			// 去掉前导零，以便匹配 "1月"、"5日" 这类列表项
			monthStr = String.valueOf(Integer.parseInt(monthStr));
			dayStr = String.valueOf(Integer.parseInt(dayStr));
		} else {
			// A null or non-matching default falls back to today, with Calendar.MONTH shifted from
			// 0-based to 1-based.
			Calendar cal = Calendar.getInstance();
			yearStr = cal.get(Calendar.YEAR) + "";
			monthStr = (cal.get(Calendar.MONTH) + 1) + "";
			dayStr = cal.get(Calendar.DAY_OF_MONTH) + "";
		}
		// The first entry that contains the string wins, and blanks never match. Day "3" finds
		// "3日" at index 4 before "13日", giving selection 2. A year outside 1950–2050 matches
		// nothing, and the list keeps its initial position.
		for (int i = 0; i < mYearList.size(); i++) {
			if (mYearList.get(i).contains(yearStr)) {
				lv_year.setSelection(i - 2);
				break;
			}
		}
		for (int i = 0; i < mMonthList.size(); i++) {
			if (mMonthList.get(i).contains(monthStr)) {
				lv_month.setSelection(i - 2);
				break;
			}
		}
		for (int i = 0; i < mDayList.size(); i++) {
			if (mDayList.get(i).contains(dayStr)) {
				lv_day.setSelection(i - 2);
				break;
			}
		}
		
		return view;
	}

	public int daysInMonth(String year, String month) {
		// Drops the one-char suffix before parsing, so "2024年" gives 2024 and "2月" gives 2.
		int intYear = Integer.parseInt(year.substring(0, year.length() - 1));
		int intMonth = Integer.parseInt(month.substring(0, month.length() - 1));
		Calendar mycal = Calendar.getInstance();
		mycal.set(Calendar.YEAR, intYear);
		mycal.set(Calendar.MONTH, intMonth - 1);
		mycal.set(Calendar.DAY_OF_MONTH, 1); // 由于只需要天数，随便设个日期即可
		// roll moves DAY_OF_MONTH back from day 1 without changing the month, so it wraps to the
		// month's last day: February 2024 gives 29.
		mycal.roll(Calendar.DAY_OF_MONTH, -1);
		int days = mycal.get(Calendar.DAY_OF_MONTH);
		return days;
	}

	public void show(Activity context, String title, ValueCallback callback) {
		showWithDate(context, title, null, callback);
	}
	
	public void showWithDate(Activity context, String title, String defaultDate, ValueCallback callback) {
		// While a popup is showing, further calls do nothing.
		if (popup == null || !popup.isShowing()) {
			View view = buildView(context, title, defaultDate, callback);
			final PopupWindow shown = new PopupWindow(view, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
			popup = shown;
			shown.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					// The identity check stops a late dismissal of an older popup from clearing
					// the field after a newer one has replaced it.
					if (popup == shown) {
						popup = null;
					}
				}
			});
			// 需要设置一下此参数，点击外边可消失
			popup.setBackgroundDrawable(new BitmapDrawable());
			// 设置点击窗口外边窗口消失
			popup.setFocusable(true);
			popup.setOutsideTouchable(true);
			// Anchored to the activity's decor view, so the popup can be shown only after that
			// window is attached.
			popup.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		}

	}
}

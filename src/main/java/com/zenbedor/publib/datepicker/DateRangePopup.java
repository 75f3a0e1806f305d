/*
 * Builds and shows a drop-down filter popup with start and end date fields, a free text field, an
 * address field and two tabs, some of them hidden by itemType. The date fields open a
 * DatePickerPopup and the address field an AddressPicker, and their callbacks write text back into
 * the fields. The address code and the selected tab are kept in this object's code and tabIndex.
 * Submit formats both dates, sends every value through the RangeCallback and closes the popup, and
 * the static popup field lets only one such popup show at a time.
 */
package com.zenbedor.publib.datepicker;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenbedor.publib.LayoutIds;
import com.zenbedor.publib.ViewIds;
import com.zenbedor.publib.util.DialogHelper;

public class DateRangePopup
{
    /**
     * Written by AddressResultListener when an address is picked; it stays "" until then and is
     * read by SubmitClickListener.
     */
    String code = "";
    /**
     * 0 for the primary tab and 1 for the secondary; set by the tab listeners and sent on submit.
     */
    int tabIndex = 0;
    static PopupWindow popup;

    private View buildView(final Activity activity, int itemType, String type, final RangeCallback dateSubmitListener)
    {
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(LayoutIds.pub_transparams, null);
        view.findViewById(ViewIds.bg).setOnClickListener(new DismissPopupListener(this));
        ((TextView) view.findViewById(ViewIds.tv02)).setText(type);
        View maslikTag = view.findViewById(ViewIds.tv02);
        View startTimeTag = view.findViewById(ViewIds.tv03);
        View endTimeTag = view.findViewById(ViewIds.tv04);
        View maslikView = view.findViewById(ViewIds.rl01);
        View startTimeView = view.findViewById(ViewIds.rl02);
        View endTimeView = view.findViewById(ViewIds.rl03);
        // Case 3 has no break and falls into case 2, so it hides the maslik row and both date
        // rows. Case 2 hides only the date rows, case 4 the start row, and case 5 the maslik and
        // start rows; other values hide nothing.
        switch (itemType)
        {
            case 3:
                maslikTag.setVisibility(View.GONE);
                maslikView.setVisibility(View.GONE);
            case 2:
                startTimeTag.setVisibility(View.GONE);
                endTimeTag.setVisibility(View.GONE);
                startTimeView.setVisibility(View.GONE);
                endTimeView.setVisibility(View.GONE);
                break;
            case 4:
                startTimeTag.setVisibility(View.GONE);
                startTimeView.setVisibility(View.GONE);
                break;
            case 5:
                maslikTag.setVisibility(View.GONE);
                maslikView.setVisibility(View.GONE);
                startTimeTag.setVisibility(View.GONE);
                startTimeView.setVisibility(View.GONE);
                break;
            default: break;
        }
        final TextView startTimeText = view.findViewById(ViewIds.desTV01);
        final TextView endTimeText = view.findViewById(ViewIds.desTV02);
        final EditText maslikEdit = view.findViewById(ViewIds.desEt03);
        TextView addrText = view.findViewById(ViewIds.desTV04);
        final TextView tabPrImg = view.findViewById(ViewIds.desTV050);
        final TextView tabSeImg = view.findViewById(ViewIds.desTV051);
        // Each listener gets this object so that results can reach code, tabIndex and popup.
        startTimeText.setOnClickListener(new StartTimeClickListener(this, activity));
        endTimeText.setOnClickListener(new EndTimeClickListener(this, activity));
        addrText.setOnClickListener(new AddressPickClickListener(this, activity));
        tabPrImg.setOnClickListener(new PrimaryTabClickListener(this, tabPrImg, tabSeImg));
        tabSeImg.setOnClickListener(new SecondaryTabClickListener(this, tabSeImg, tabPrImg));
        view.findViewById(ViewIds.sure).setOnClickListener(new SubmitClickListener(this, dateSubmitListener, startTimeText, endTimeText, maslikEdit, addrText));
        return view;
    }

    // Text that still contains "时间" counts as unset; otherwise 年/月 become '-' and 日 is dropped.
    final String formatDate(String text)
    {
        if (text.contains("时间"))
            text = "";
        else
        {
            // For example, "X年Y月Z日" becomes "X-Y-Z", while "X年Y月" becomes "X-Y-" with a trailing
            // dash.
            text = text.replaceAll("[年月]", "-");
            text = text.replaceAll("日", "");
        }
        return text;
    }

    public void show(Activity context, View parent, int itemType, String type, RangeCallback callback)
    {
        if (popup == null || !popup.isShowing())
        {
            DialogHelper.prepare(context);
            View view = buildView(context, itemType, type, callback);
            final PopupWindow shown = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popup = shown;
            shown.setOnDismissListener(new PopupWindow.OnDismissListener()
            {
                @Override
                public void onDismiss()
                {
                    if (popup == shown)
                        popup = null;
                }
            });
            popup.setBackgroundDrawable(new BitmapDrawable());
            popup.setFocusable(true);
            popup.setOutsideTouchable(true);
            // Anchored below the parent view, whereas the address picker sits at the bottom of the
            // window.
            popup.showAsDropDown(parent);
        }
    }
}

/*
 * Handles replies for the cashier setup screen. Message 25 carries the staff list as JSON, which
 * is parsed and bound to the staff list view. Message 45 closes the screen with RESULT_OK for the
 * caller.
 */
package com.xm.agt.merchant;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenbedor.publib.util.GsonUtil;
import com.xm.agt.temp.adapter.StaffAdapter;
import com.xm.agt.temp.modle.StaffOfMerchantBean;

class CashierHandler extends Handler {

    final SetCashierActivity activity;

    CashierHandler(SetCashierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 25:
                String value = msg.obj.toString().trim();
                // The reply is trimmed before parsing, and the parsed bean is used without a null
                // check, so the body must parse to an object.
                StaffOfMerchantBean staffOfMerchantBean = GsonUtil.fromJson(value, StaffOfMerchantBean.class);
                // A non-empty reply gets a new adapter. An empty reply clears the list and the adapter.
                if (staffOfMerchantBean.getDyList() != null && staffOfMerchantBean.getDyList().size() > 0) {
                    activity.dyList = staffOfMerchantBean.getDyList();

                    // Each such reply builds a fresh adapter from the new list with the activity's
                    // nextTag and type, replacing any earlier one.
                    activity.cashierAdapter = new StaffAdapter<>(activity.dyList, activity, activity.nextTag, activity.type);
                    activity.staffList.setAdapter(activity.cashierAdapter);

                } else {
                    // Here dyList may be null or empty; both cases are handled by the visibility
                    // check below.
                    activity.dyList = staffOfMerchantBean.getDyList();
                    activity.staffList.setAdapter(null);
                }

                // The search layout follows this reply's list.
                if (activity.dyList != null && activity.dyList.size() != 0) {
                    activity.searchLayout.setVisibility(View.GONE);
                } else {
                    activity.searchLayout.setVisibility(View.VISIBLE);
                }

                break;
            case 45:
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
        }
    }
}

/*
 * Handles replies for choosing staff. Message 452 carries staff as JSON, which is filtered and
 * bound to a selectable list. Message -101 shows the empty-data state, and 45 closes the screen
 * with RESULT_OK.
 */
package com.xm.agt.merchant;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenbedor.publib.util.GsonUtil;
import com.xm.agt.temp.adapter.StaffAdapter;
import com.xm.agt.temp.modle.StaffOfMerchantBean;

class SelectStaffHandler extends Handler {

    final SelectStaffActivity activity;

    SelectStaffHandler(SelectStaffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 452:// 人员信息
                String value = msg.obj.toString().trim();
                StaffOfMerchantBean staffOfMerchantBean = GsonUtil.fromJson(value, StaffOfMerchantBean.class);
                activity.dyList = staffOfMerchantBean.getDyList();
                if (activity.dyList != null && activity.dyList.size() > 0) {
                    // The loop stops after the first entry with custTp 6 is removed; e.g. with two
                    // such entries, the second stays in the list.
                    for (int i = 0; i < activity.dyList.size(); i++) {
                        if (activity.dyList.get(i).getCustTp() == 6) {//custTp 为 6 的人员从列表中剔除
                            activity.dyList.remove(i);
                            break;
                        }
                    }
                    // If that removal empties the list, the confirm button is hidden, but an
                    // adapter is still set over the empty list.
                    if (activity.dyList == null || activity.dyList.size() == 0) {
                        activity.confirmButton.setVisibility(View.GONE);
                    }
                    // The adapter gets selectTag and true; its getSelectedIds later supplies the
                    // staff chosen in the assignment menu.
                    activity.staffAdapter = new StaffAdapter<>(activity.dyList, activity, activity.selectTag, true);
                    activity.staffList.setAdapter(activity.staffAdapter);


                } else {
                    // With no staff returned the confirm button is hidden and the earlier adapter,
                    // if any, stays.
                    activity.confirmButton.setVisibility(View.GONE);
                }

                if (activity.dyList != null && activity.dyList.size() != 0) {
                    activity.searchLayout.setVisibility(View.GONE);
                } else {
                    activity.searchLayout.setVisibility(View.VISIBLE);
                }
                break;
            case -101:
                activity.showNullDataState(true);
                break;
            case 45:
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
        }
    }
}

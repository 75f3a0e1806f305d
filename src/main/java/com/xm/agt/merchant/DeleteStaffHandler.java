/*
 * Handles replies for the screen that removes staff and offices. Code 101 loads the sub-merchant
 * info and refreshes adapters, and 103 loads the staff list into a StaffAdapter. Codes 102 and 104
 * report a finished unbind, and -101 shows the empty-data state. Code 104 sets resultChanged and
 * re-queries with the activity's initialQueryType and childCustId, while 102 closes the screen
 * with a toast.
 */
package com.xm.agt.merchant;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenbedor.publib.util.JsonUtil;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.adapter.StaffAdapter;
import com.xm.agt.temp.modle.StaffOfMerchantBean;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO;

/**
 * 删除网点员工的消息处理中心
 */
class DeleteStaffHandler extends Handler {

    final DeleteStaffAndOfficeActivity activity;

    DeleteStaffHandler(DeleteStaffAndOfficeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String result = (String) msg.obj;
        switch (msg.what) {
            case 101: //查詢子商戶信息
                activity.merchantInfo = JsonUtil.fromJson(result, AgentMyMerchantVO.class);
                activity.refreshAdapters();
                break;

            case 102: //解绑----员工  网点
                ToastHelper.show(activity, "删除成功！");
                activity.finish();
                break;

            case -101: //没有查询到请求的数据
                activity.showNullDataState(true);
                break;

            case 103: //查詢商戶下所有員工
                StaffOfMerchantBean staffBean = JsonUtil.fromJson(msg.obj.toString(), StaffOfMerchantBean.class);
                activity.dyList = staffBean.getDyList();
                if (activity.dyList != null && activity.dyList.size() > 0) {
                    // Only the first entry whose custTp is 6 is dropped. The loop breaks right
                    // after remove, so the index shift caused by removal never affects a later
                    // step.
                    for (int i = 0; i < activity.dyList.size(); i++) {
                        if (activity.dyList.get(i).getCustTp() == 6) {
                            activity.dyList.remove(i);
                            break;
                        }
                    }

                    // This is checked again after the removal. If the custTp 6 entry was the only
                    // one, the list is now empty and the confirm button is hidden, though an empty
                    // adapter is still installed.
                    if (activity.dyList == null || !(activity.dyList.size() != 0)) {
                        activity.confirmButton.setVisibility(View.GONE);
                    }

                    activity.staffAdapter = new StaffAdapter<>(activity.dyList, activity, activity.selectType,true);
                    activity.staffListView.setAdapter(activity.staffAdapter);
                } else {
                    if (activity.dyList == null || !(activity.dyList.size() != 0)) {
                        activity.confirmButton.setVisibility(View.GONE);
                    }
                }
                // The search layout shows when no staff remain, including the case where the only
                // entry was removed above.
                if (activity.dyList != null && activity.dyList.size() != 0) {
                    activity.searchLayout.setVisibility(View.GONE);
                } else {
                    activity.searchLayout.setVisibility(View.VISIBLE);
                }

                break;

            case 104: //解绑----员工  网点
                activity.resultChanged = true;
                activity.queryBusUpInfo("", activity.initialQueryType, activity.childCustId, "");
                break;
        }
    }
}

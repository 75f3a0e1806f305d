/*
 * Handles replies for picking a branch store. Message 458 carries the stores as JSON, which are
 * filtered and bound to the list. Message -101 shows the empty-data state, and 45 closes the
 * screen with RESULT_OK.
 */
package com.xm.agt.merchant;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.zenbedor.publib.util.GsonUtil;
import com.xm.agt.temp.adapter.StaffListAdapter;
import com.xm.agt.temp.modle.StaffOfMerchantBean;

class SelectMerchantHandler extends Handler {

    final SelectMerchantActivity activity;

    SelectMerchantHandler(SelectMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case -101:
                activity.showNullDataState(true);
                break;
            case 458:
                StaffOfMerchantBean staffMerchants = GsonUtil.fromJson(msg.obj.toString(), StaffOfMerchantBean.class);
                // The parsed bean is used without a null check, so the reply must parse to an
                // object.
                activity.shopers = staffMerchants.getShoperList();
                if (activity.shopers != null && activity.shopers.size() > 0) {
                    //此处移除列表中总店信息
                    if (activity.ownerCustId != null && !activity.ownerCustId.equals("")) {
                        // Ids are compared as strings, with the store's custId joined to "" so a
                        // numeric id can match. Only the first matching store is removed, and the
                        // loop stops at once, so the removal shifts no entry it still has to
                        // visit.
                        for (int i = 0; i < activity.shopers.size(); i++) {
                            if (activity.ownerCustId.equals(activity.shopers.get(i).getCustId() + "")) {
                                activity.shopers.remove(i);
                                Log.e("ownerCustId", activity.ownerCustId);
                                break;
                            }
                        }
                    }
                    // The adapter is built whenever the reply had stores, even if the removal left
                    // the list empty. A null or empty reply keeps the earlier adapter.
                    activity.adapter = new StaffListAdapter<>(activity.shopers, activity, activity.nextTag, activity.actType, 325, activity.busList);
                    activity.merchantList.setAdapter(activity.adapter);
                }
                if (activity.shopers != null && activity.shopers.size() != 0) {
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

/*
 * Acts on the management menu by position. Position 0 opens an icon popup to choose the head shop
 * or a branch, and MerchantManageSelectListener handles that choice. Position 1 opens office
 * creation in the cashier boss role with request code 46. Position 2 opens merchant deletion with
 * request code 45. Both screens slide in from the right.
 */
package com.xm.agt.merchant;

import android.content.Intent;

import com.zenbedor.publib.datepicker.CheckMenuCallback;
import com.zenbedor.publib.datepicker.IconMenuPopup;
import com.xm.res.AnimIds;

/**
 * 商家的管理列表中条目的监听器
 */
class MerchantManageItemListener implements CheckMenuCallback {

    final MerchantMymanageActivity activity;

    MerchantManageItemListener(MerchantMymanageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String itemText, int position) {
        if (position == 0) {
            IconMenuPopup menu = new IconMenuPopup();
            menu.show(activity, activity.rightIconView, "选择商铺", activity.menuStrConvert,activity.menuIconConvert, new MerchantManageSelectListener(this));
        }
        if (position == 1) {
            Intent createSzn = new Intent(activity, CreateCherkbossOfficeActivity.class);
            createSzn.putExtra("createRole", "cherkBoss");
            activity.startActivityForResult(createSzn, 46);
            activity.overridePendingTransition(AnimIds.agent_trans_in_right,AnimIds.agent_trans_out_left);
        }
        if (position == 2) {
            Intent delShp = new Intent(activity, DeleteMerchantActivity.class);
            // The first shop's id is passed on when busList holds one.
            if (activity.busList != null && !activity.busList.isEmpty())
                delShp.putExtra("chCustIds", activity.busList.get(0).getBusId());
            // Request codes 45 and 46 let the activity's result handling tell a return from
            // deletion apart from a return from office creation.
            activity.startActivityForResult(delShp, 45);
            activity.overridePendingTransition(AnimIds.agent_trans_in_right,AnimIds.agent_trans_out_left);
        }
    }
}

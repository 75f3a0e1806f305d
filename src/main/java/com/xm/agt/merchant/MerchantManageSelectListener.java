/*
 * Handles the head-shop/branch popup by matching the chosen item's text. "总店" opens
 * SelectStaffActivity for the merchant itself, with queryType, childCustId and engId all "0". "分店"
 * opens SelectMerchantActivity in select mode. Both pass the activity's busList along and start
 * through startWithAnim, and any other text does nothing.
 */
package com.xm.agt.merchant;

import android.content.Intent;

import com.zenbedor.publib.datepicker.IconMenuCallback;

/**
 * 商家的管理列表中条目选择的监听器
 */
class MerchantManageSelectListener implements IconMenuCallback {

    final MerchantManageItemListener itemListener;

    MerchantManageSelectListener(MerchantManageItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void sure(String itemText, int position) {
        if (itemText.equals("总店")) {
            Intent selMyself = new Intent(itemListener.activity, SelectStaffActivity.class);
            selMyself.putExtra("queryType", "0");
            selMyself.putExtra("childCustId", "0");
            selMyself.putExtra("busList", itemListener.activity.busList);
            selMyself.putExtra("engId", "0");
            itemListener.activity.startWithAnim(selMyself);
        }
        if (itemText.equals("分店")) {
            Intent selShp = new Intent(itemListener.activity, SelectMerchantActivity.class);
            selShp.putExtra("actType", "select");
            selShp.putExtra("busList",itemListener.activity.busList);
            itemListener.activity.startWithAnim(selShp);
        }
    }
}

/*
 * Handles the account-summary request for AccountActivity: it adds the user id and token to the
 * request, and on a reply it stops the refresh indicator, parses the body into AccountBeans and
 * writes four totals and the loan list back into the activity's fields. accountBeans is set here
 * before the adapter is attached again, because FpdListAdapter reads it for every count and row.
 */
package com.leaf.account;

import com.leaf.bean.AccountBeans;
import com.leaf.myleaffinance.MyApplication;
import com.zenbedor.publib.util.DialogHelper;
import com.zenbedor.publib.util.ToastHelper;
import com.zenbedor.publib.util.JsonUtils;
import com.zenbedor.publib.net.JsonCallback;

import java.util.Map;

import org.json.JSONObject;

/**
 * 账户信息请求回调
 *
 */
class AccountInfoCallback implements JsonCallback {
    final AccountActivity activity;

    AccountInfoCallback(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initParams(Map<String, Object> mParamsMap, Map<String, Object> mFileMap) {
        mParamsMap.put("custId", MyApplication.loadUserBean().getCustId());
        mParamsMap.put("token", MyApplication.loadUserBean().getToken());

    }

    @Override
    public void onFailure(String msg) {
        activity.stopRefreshing();
        ToastHelper.show(activity.getApplication(), msg);
    }

    @Override
    public void onSuccess(JSONObject response) throws Exception {
        int resCode = response.getInt("resCode");
        // Refreshing stops before the result code is checked, so it ends on both success and error
        // replies.
        activity.stopRefreshing();
        if (resCode == 0) {
            activity.accountBeans = JsonUtils.fromJson(
                    response.toString(), AccountBeans.class);
            // Each total arrives in cents and is divided by 100.0 before formatting, e.g. 250000
            // becomes 2500.0.
            String allMoney = DialogHelper.formatMoney(activity.accountBeans.getTfpdAmt() / 100.0);
            DialogHelper.setMoneyText(activity, allMoney, activity.allMoneyText);

            String payInMonth = DialogHelper.formatMoney(activity.accountBeans.getDhAmt() / 100.0);
            DialogHelper.setMoneyText(activity, payInMonth, activity.payInMonthText);

            String delayMoney = DialogHelper.formatMoney(activity.accountBeans.getYqAmt() / 100.0);
            DialogHelper.setMoneyText(activity, delayMoney, activity.delayMoneyText);

            String waitPay = DialogHelper.formatMoney(activity.accountBeans.getWhAmt() / 100.0);
            DialogHelper.setMoneyText(activity, waitPay, activity.waitPayText);

            // Attaching and notifying after accountBeans is replaced makes the list re-read the
            // new loan records.
            activity.listView.setAdapter(activity.listAdapter);
            activity.listAdapter.notifyDataSetChanged();
        } else {
            // A non-zero code skips every update, so the totals and list keep their earlier
            // values.
            throw new Exception("msg");
        }

    }

}

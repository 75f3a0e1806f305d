/*
 * Sends a repayment request for AccountChoicePayActivity and reports its outcome. initParams puts
 * the user id and token in the first map and the payment fields in the second, all read from the
 * activity, so amount, type, loan id, chosen pay id and password must be set there before the
 * request starts. A loading indicator is dismissed on either outcome, and success shows a
 * processing dialog whose confirm button is handled by PayResultDialogListener.
 */
package com.leaf.account;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.MessageDialog;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.zenbedor.publib.util.EncryptUtils;
import com.zenbedor.publib.net.JsonCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付请求回调
 */
class PayRequestCallback implements JsonCallback {
    final AccountChoicePayActivity activity;

    PayRequestCallback(AccountChoicePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initParams(Map<String, Object> mParamsMap, Map<String, Object> mFileMap) {
        mParamsMap.put("custId", MyApplication
                .loadUserBean().getCustId());
        mParamsMap.put("token", MyApplication
                .loadUserBean().getToken());
        // payMoney is a decimal string sent in cents, and rounding absorbs floating-point error:
        // "4.35" times 100 is 434.99999999999994, which rounds to 435.
        mFileMap.put(
                "money",
                Math.round(Double.parseDouble(activity.payMoney)
                        * 100) + "");
        mFileMap.put("serviceType", "4");
        mFileMap.put("phone", MyApplication
                .loadUserBean().getCustMbl());
        mFileMap.put("type", activity.payType);
        mFileMap.put("fpdId", activity.fpdId);
        mFileMap.put("payId", activity.selectedPayName);
        // pendingPayName holds the password PaySureCallback stores from the password prompt; it is
        // encrypted before being sent.
        mFileMap.put("trancePwd", EncryptUtils.encrypt(activity.pendingPayName));

    }

    @Override
    public void onFailure(String msg) {
        LoadingUtils.dismiss();
        ToastHelper.show(activity.getApplication(), msg);
    }

    @Override
    public void onSuccess(JSONObject response) throws JSONException {
        int resCode = response.getInt("resCode");
        // Dismissed before the code check so the indicator closes on both success and error
        // replies.
        LoadingUtils.dismiss();
        if (resCode == 0) {

            MessageDialog mDialog = new MessageDialog(activity, "系统提示",
                    "正在处理中...");
            mDialog.setConfirmButton("确定",
                    new PayResultDialogListener(this, mDialog));
            mDialog.showDialog();
        } else {
            ToastHelper.show(activity.getApplication(),
                    response.has("result") ? response.getString("result") : "请求失败");
            return;
        }

    }
}

/*
 * Loads the payment methods offered to AccountChoicePayActivity and reveals the matching option
 * rows. initParams adds the user id and token; on a zero resCode the reply is parsed into
 * PayMethodBean, the CJ00 or WX01 layout is shown for each matching code, and every entry's
 * code-to-id pair goes into the activity's payTypeMap, which PaySureCallback later searches for
 * the selected id.
 */
package com.leaf.account;

import android.view.View;

import com.leaf.huafei.PayMethodBean;
import com.leaf.huafei.PayMethodBean.Pay;
import com.leaf.myleaffinance.MyApplication;
import com.zenbedor.publib.util.ToastHelper;
import com.zenbedor.publib.util.JsonUtils;
import com.zenbedor.publib.net.JsonCallback;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付方式请求回调
 */
class PayMethodCallback implements JsonCallback {
    final AccountChoicePayActivity activity;

    PayMethodCallback(AccountChoicePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initParams(Map<String, Object> mParamsMap, Map<String, Object> mFileMap) {
        mParamsMap.put("custId", MyApplication
                .loadUserBean().getCustId());
        mParamsMap.put("token", MyApplication
                .loadUserBean().getToken());
    }

    @Override
    public void onFailure(String msg) {
        ToastHelper.show(activity.getApplication(), "获取支付方式失败");
    }

    @Override
    public void onSuccess(JSONObject response) throws JSONException {
        int resCode = response.getInt("resCode");
        // A non-zero code shows the server's result text when present, else a generic failure
        // message, and leaves payTypeMap and the layouts untouched.
        if (resCode == 0) {
            PayMethodBean providerBean = JsonUtils.fromJson(
                    response.toString(), PayMethodBean.class);
            List<Pay> payList = providerBean.getResult();
            for (int i = 0; i < payList.size(); i++) {
                String payCode = payList.get(i).getPayCode();
                if ("CJ00".equals(payCode)) {
                    activity.cjLayout.setVisibility(View.VISIBLE);
                    // The card label shows only the last four characters, and only when the stored
                    // card number is at least 10 long; a 16-digit number ending in 5678 reads
                    // 5678. Shorter numbers leave the label as laid out.
                    if (MyApplication.bankCardNo.length() >= 10) {
                        activity.cjBankCardText.setText("尾号"
                                + MyApplication.bankCardNo.substring(
                                MyApplication.bankCardNo.length() - 4,
                                MyApplication.bankCardNo.length()) + "的帐号支付");
                    }
                } else if ("WX01".equals(payCode)) {
                    activity.wechatLayout.setVisibility(View.VISIBLE);
                }

                // Every entry is recorded, including codes with no layout of their own; a repeated
                // code keeps the last id put for it.
                activity.payTypeMap.put(payList.get(i).getPayCode(),
                        payList.get(i).getPayId());
            }
        } else {
            ToastHelper.show(activity.getApplication(),
                    response.has("result") ? response.getString("result") : "获取支付方式失败");
            return;
        }

    }

}

/*
 * Request callback that submits a withdrawal for one order flow number and closes the order record
 * screen on success. initParams sends custId and token, plus flowNo, payStatus "-1", and the
 * device id under both deviceId and deviceToken. When resCode is "0", onSuccess shows the server's
 * msg, or a default text, before finishing.
 */
package com.leaf.activity;

import android.widget.Toast;

import com.leaf.myleaffinance.MyApplication;
import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.utils.DeviceUtils;
import com.zenbedor.publib.utils.LoadingUtils;

import java.util.Map;

import org.json.JSONObject;

class WithdrawCallback implements JsonCallback {
    final OrderRecordActivity activity;
    private final String flowNo;

    WithdrawCallback(OrderRecordActivity activity, String flowNo) {
        this.activity = activity;
        this.flowNo = flowNo;
    }

    @Override
    public void initParams(Map<String, Object> data, Map<String, Object> params) {
        data.put("custId", MyApplication.loadUserBean().getCustId());
        data.put("token", MyApplication.loadUserBean().getToken());
        params.put("flowNo", flowNo);
        params.put("payStatus", "-1");
        params.put("appType", "android");
        params.put("deviceType", "android");
        // A single device id lookup feeds both keys, so the two always carry the same value.
        String token = DeviceUtils.getDeviceId(activity);
        params.put("deviceId", token);
        params.put("deviceToken", token);
    }

    @Override
    public void onFailure(String message) {
        LoadingUtils.dismiss();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(JSONObject json) throws Exception {
        String status = json.getString("resCode");
        if (status.equals("0")) {
            LoadingUtils.dismiss();
            String msg = json.has("msg") ? json.getString("msg") : "提现成功";
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            // Any other code throws the fixed text "msg". The loading dialog is dismissed only on
            // the success branch.
            throw new Exception("msg");
        }
    }
}

/*
 * Request callback that fetches payment data for one order flow number and opens the matching
 * payment screen. initParams sends custId and token, plus flowNo, type "0", appType and the device
 * id as deviceToken. When resCode is 0, the whole result object is passed as the JSON string extra
 * "data", and result.scanType decides which screen opens.
 */
package com.leaf.activity;

import android.content.Intent;

import com.leaf.huafei.FenqiPayActivity;
import com.leaf.huafei.FenqiPayOrderActivity;
import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.AppUtils;
import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.utils.DeviceUtils;
import com.zenbedor.publib.utils.LoadingUtils;

import java.util.Map;

import org.json.JSONObject;

class FenqiPayCallback implements JsonCallback {
    final OrderRecordActivity activity;
    private final String flowNo;

    FenqiPayCallback(OrderRecordActivity activity, String flowNo) {
        this.activity = activity;
        this.flowNo = flowNo;
    }

    @Override
    public void initParams(Map<String, Object> data, Map<String, Object> params) {
        data.put("custId", MyApplication.loadUserBean().getCustId());
        data.put("token", MyApplication.loadUserBean().getToken());
        params.put("flowNo", flowNo);
        params.put("type", "0");
        params.put("appType", "android");
        params.put("deviceToken", DeviceUtils.getDeviceId(activity));
    }

    @Override
    public void onFailure(String message) {
        LoadingUtils.dismiss();
        AppUtils.showAlert(activity, message);
    }

    @Override
    public void onSuccess(JSONObject json) throws Exception {
        int code = json.getInt("resCode");
        if (code == 0) {
            // Holds the entire result object serialized as JSON text, which the payment screen
            // receives under "data".
            String pythonFlowNo = json.getJSONObject("result").toString();
            // scanType "0" opens FenqiPayActivity and "1" opens FenqiPayOrderActivity. Any other
            // value starts nothing but still dismisses the loading dialog. A missing scanType
            // makes getString throw JSONException.
            if("0".equals(json.getJSONObject("result").getString("scanType"))){
                Intent intent2 = new Intent(activity,
        				FenqiPayActivity.class);
        		intent2.putExtra("data", pythonFlowNo);
        		activity.startActivity(intent2);
            }else if("1".equals(json.getJSONObject("result").getString("scanType"))){
                Intent intent2 = new Intent(activity,
                		FenqiPayOrderActivity.class);
        		intent2.putExtra("data", pythonFlowNo);
        		activity.startActivity(intent2);
            }
        } else {
            // A non-zero code throws before the loading dialog is dismissed.
            throw new Exception("msg");
        }
        LoadingUtils.dismiss();
    }
}

/*
 * JSON request callback that asks for the contract URL of one order flow number and opens it in
 * WebviewActivity. initParams fills custId and token from the stored user bean and adds the
 * flowNo. When resCode is "0", onSuccess reads result.url and starts the web view for a result.
 */
package com.leaf.activity;

import android.content.Intent;
import android.widget.Toast;

import com.leaf.myleaffinance.MyApplication;
import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.utils.LoadingUtils;

import java.util.Map;

import org.json.JSONObject;

class ContractUrlCallback implements JsonCallback {
    final OrderRecordActivity activity;
    private final String flowNo;

    ContractUrlCallback(OrderRecordActivity activity, String flowNo) {
        this.activity = activity;
        this.flowNo = flowNo;
    }

    @Override
    public void initParams(Map<String, Object> data, Map<String, Object> params) {
        data.put("custId", MyApplication.loadUserBean().getCustId());
        data.put("token", MyApplication.loadUserBean().getToken());
        params.put("flowNo", flowNo);
    }

    @Override
    public void onFailure(String message) {
        LoadingUtils.dismiss();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(JSONObject json) throws Exception {
        String status = json.getString("resCode");
        // getString coerces a numeric resCode to text, so a JSON 0 also matches "0".
        if (status.equals("0")) {
            String contractUrl = json.getJSONObject("result").getString("url");
            Intent intent = new Intent(activity, WebviewActivity.class);
            intent.putExtra("url", contractUrl);
            // The web view's result comes back to the order record activity's onActivityResult
            // with request code 666.
            activity.startActivityForResult(intent, 666);
        } else {
            // Any other code throws the fixed text "msg" rather than the server's message, and the
            // throw skips the dismiss below.
            throw new Exception("msg");
        }
        LoadingUtils.dismiss();
    }
}

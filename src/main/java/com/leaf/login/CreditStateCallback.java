package com.leaf.login;

import android.util.Log;

import com.leaf.bean.CreditStateBean;
import com.leaf.myleaffinance.MyApplication;
import com.zenbedor.publib.net.JsonCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Queries the credit state after password login. Completion sets creditFlag, one of the three
 * flags LoginHandler checks.
 */
class CreditStateCallback implements JsonCallback {
    final LoginActivity activity;

    CreditStateCallback(LoginActivity login) {
        this.activity = login;
    }

    @Override
    public void initParams(Map<String, Object> urlParams, Map<String, Object> postParams) {

        urlParams.put("custId", MyApplication.loadUserBean().getCustId());
        urlParams.put("token", MyApplication.loadUserBean().getToken());

    }

    @Override
    public void onFailure(String errorMsg) {
        activity.showError(errorMsg);
    }

    @Override
    public void onSuccess(JSONObject response) throws JSONException {

        Log.e("查询授信状态:", response.optString("creditpem"));
        CreditStateBean creditStateBean = new CreditStateBean();

        if (!response.has("creditpem")) {//没有授信状态时记为 -1
            creditStateBean.setCreditpem("-1");
        } else {

            creditStateBean.setCreditpem(response.getString("creditpem"));
            // For "0" and "-2010", all seven fields are required. If any is missing, getString
            // throws JSONException, and then neither creditState nor creditFlag is set.
            if ("0".equals(response.getString("creditpem")) || "-2010".equals(response.getString("creditpem"))) {
                creditStateBean.setCallBackURL(response.getString("callBackURL"));
                creditStateBean.setPwd(response.getString("pwd"));
                creditStateBean.setCustMbl(response.getString("custMbl"));
                creditStateBean.setBnkNo(response.getString("bnkNo"));
                creditStateBean.setRnmNm(response.getString("rnmNm"));
                creditStateBean.setPlatNo(response.getString("platNo"));
                creditStateBean.setRnmCno(response.getString("rnmCno"));
            } else if ("-1005".equals(response.getString("creditpem"))) {
                // For "-1005" and "-1001", only msg is kept, each in its own field. Other codes
                // keep only creditpem.
                creditStateBean.setMsgpem1005(response.getString("msg"));
            } else if ("-1001".equals(response.getString("creditpem"))) {
                creditStateBean.setMsgpem1001(response.getString("msg"));
            } else if ("-2010".equals(response.getString("creditpem"))) {
                creditStateBean.setMsgpem2010(response.getString("msg"));
            }
        }
        // This always replaces the stored state with a new bean, even when only creditpem is
        // known.
        MyApplication.creditState = creditStateBean;
        // creditFlag is set whatever the creditpem value. Only a thrown JSONException keeps it
        // false.
        activity.creditFlag = true;
        activity.loginHelper.sendEmptyMessage(0);
    }
}

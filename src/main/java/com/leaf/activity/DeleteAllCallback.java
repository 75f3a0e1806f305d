/*
 * Sends the comma-joined ids of the selected messages for deletion under the activity's ropenId.
 * It then reports the outcome with a toast and reloads the screen's data.
 */
package com.leaf.activity;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.ResultCallback;
import com.leaf.util.ToastUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteAllCallback implements ResultCallback {
    final DeleteAllConfirmListener parent;

    /**
     * Comma-separated message ids, for example a,b,c, built by DeleteAllConfirmListener.
     */
    private final String msgIds;

    DeleteAllCallback(DeleteAllConfirmListener parent, String ids) {
        this.parent = parent;
        msgIds = ids;
    }

    @Override
    public void initParams(Map<String, Object> headers, Map<String, Object> body) {
        body.put("ropenId", parent.activity.ropenId);
        body.put("msgIds", msgIds);
        headers.put("custId", MyApplication.loadUserBean().getCustId());
        headers.put("token", MyApplication.loadUserBean().getToken());
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            // resCode must be present and equal to 0. Anything else, including a missing key,
            // shows the failure toast.
            if (result.has("resCode") && result.getInt("resCode") == 0) {
                ToastUtils.showShortToast("\u9352\u72bb\u6ace\u93b4\u612c\u59db\u951b\ufffd");
                // selectAll is set by the confirm listener when every loaded message was selected;
                // only then are messages requested again.
                if (parent.activity.selectAll) {
                    parent.activity.requestMessages();
                }
            } else {
                ToastUtils.showShortToast("\u9352\u72bb\u6ace\u6fb6\u8fab\u89e6\u951b\ufffd");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // initData runs after any success reply, including a nonzero resCode or a parse error.
        parent.activity.initData();
    }

    @Override
    public void onFailure(String errorString) {
        ToastUtils.showShortToast("\u9352\u72bb\u6ace\u6fb6\u8fab\u89e6\u951b\ufffd");
        // Failure only redraws the list, because the confirm listener has already cleared the
        // selection.
        parent.activity.adapter.notifyDataSetChanged();
    }
}

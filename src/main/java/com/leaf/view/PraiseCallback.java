/*
 * Builds and handles the praise request from FriendCircleView.sendPraise. initParams puts the post
 * id in the second map and the user's token and custId in the first. On success, a resCode of
 * -4007 only shows the server message, and any other code posts a PraiseRunnable to the owner's
 * handler.
 */
package com.leaf.view;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.JsonCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class PraiseCallback implements JsonCallback {
    final FriendCircleView owner;

    PraiseCallback(FriendCircleView view) {
        owner = view;
    }

    @Override
    public void initParams(Map<String, Object> param1Map1, Map<String, Object> param1Map2) {
        param1Map2.put("comId", this.owner.comId);
        param1Map1.put("token", MyApplication.loadUserBean().getToken());
        param1Map1.put("custId", MyApplication.loadUserBean().getCustId());
    }

    @Override
    public void onFailure(String msg) {
        // Failures show the error text after a fixed prefix.
        ToastUtils.showShortToast(new StringBuilder("点赞").append(msg).toString());
    }

    @Override
    public void onSuccess(JSONObject object) {
        try {
            // Every resCode other than -4007 is handled as a successful praise.
            if ("-4007".equals(object.getString("resCode"))) {
                ToastUtils.showShortToast(object.getString("msg"));
            } else {
                owner.handler.post(new PraiseRunnable(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

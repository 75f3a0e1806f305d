/*
 * Handles the server reply to a delete request sent by FriendCircleView.deleteComment. A resCode
 * of "0" records the deletion in preferences and sends message 1 to the owner's handler. Any other
 * code does nothing, unparseable JSON is only logged, and a transport error is shown as a toast.
 */
package com.leaf.view;

import com.leaf.util.PrefsUtils;
import com.leaf.util.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteCommentCallback extends StringCallback {
    final FriendCircleView owner;
    /**
     * The id that was sent for deletion; on success it is compared with the owner's comId to
     * choose which flags to set.
     */
    private final String comId;

    DeleteCommentCallback(FriendCircleView owner, String comId) {
        this.owner = owner;
        this.comId = comId;
    }

    public void handleResponse(String response, int id) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("resCode").equals("0")) {
                // cleanxinqingok is set only when the deleted id is the post's comId.
                // pinglunok is set on every success.
                if (comId.equals(this.owner.comId)) {
                    PrefsUtils.putBooleanPref("cleanxinqingok", true);
                }
                PrefsUtils.putBooleanPref("pinglunok", true);
                owner.handler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtils.showShortToast(e.getMessage());
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }
}

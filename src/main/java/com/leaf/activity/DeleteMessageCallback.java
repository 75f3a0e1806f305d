/*
 * Request callback that deletes one conversation row of the message list, chosen by its position
 * in the activity's messages. initParams sends the row's ropenId and sopenId with the user's
 * custId and token. On both outcomes the swiped row is closed. On success the current page is
 * reloaded from the server, so the row is not removed locally.
 */
package com.leaf.activity;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.ToastUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteMessageCallback implements com.leaf.util.ResultCallback {
    final MessageHomeActivity activity;
    /**
     * Index into activity.messages, read when initParams runs, so the list must not shift between
     * building this callback and sending the request.
     */
    private final int position;

    DeleteMessageCallback(MessageHomeActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showShortToast("删除失败");
        activity.listView.closeSlide();
        // A failure only redraws the list and does not reload it, so the row stays in place.
        activity.messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void initParams(Map<String, Object> data, Map<String, Object> params) {
        data.put("custId", MyApplication.loadUserBean().getCustId());
        data.put("token", MyApplication.loadUserBean().getToken());
        params.put("ropenId", activity.messages.get(position)
                .getRopenId());
        params.put("sopenId", activity.messages.get(position)
                .getSopenId());
        data.put("custId", MyApplication.loadUserBean().getCustId());
        data.put("token", MyApplication.loadUserBean().getToken());
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // has() guards against a missing code. A non-integer resCode throws JSONException,
            // which is only printed, and the reload below still runs.
            if (response.has("resCode")
                    && response.getInt("resCode") == 0) {
                ToastUtils.showShortToast("删除成功！");
            } else {
                ToastUtils.showShortToast("删除失败！");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.listView.closeSlide();
        activity.loadMessages(activity.pageIndex,
                activity.pageSize);
    }
}

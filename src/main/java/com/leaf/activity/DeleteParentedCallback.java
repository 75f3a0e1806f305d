/*
 * Deletes the whole conversation between the activity's ropenId and sopenId. On a zero resCode it
 * returns RESULT_OK with both ids to the caller and finishes; otherwise it shows a failure toast
 * and keeps the screen open.
 */
package com.leaf.activity;

import android.app.Activity;
import android.content.Intent;

import com.leaf.util.ResultCallback;
import com.leaf.util.ToastUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteParentedCallback implements ResultCallback {
    final PushMessageDetailActivity activity;

    DeleteParentedCallback(PushMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initParams(Map<String, Object> headers, Map<String, Object> body) {
        // The body carries only the two open ids that identify the conversation; no paging or
        // message ids are needed.
        body.put("ropenId", activity.ropenId);
        body.put("sopenId", activity.sopenId);
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            // A missing resCode counts as failure, the same as a nonzero one.
            if (result.has("resCode") && result.getInt("resCode") == 0) {
                ToastUtils.showShortToast("\u9352\u72bb\u6ace\u9416\u5241\u88ab\u93b4\u612c\u59db\u951b\ufffd");
                Intent intent = new Intent();
                // loading is set to true before it goes into the result, so the caller always
                // reads deleteParented as true with RESULT_OK, with the deleted conversation's ids.
                activity.loading = true;
                intent.putExtra("deleteParented", activity.loading);
                intent.putExtra("ropenId", activity.ropenId);
                intent.putExtra("sopenId", activity.sopenId);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                ToastUtils.showShortToast("\u9352\u72bb\u6ace\u9416\u5241\u88ab\u6fb6\u8fab\u89e6\u951b\ufffd");
            }
        } catch (JSONException e) {
            // A parse error leaves the screen open and shows no toast.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String errorString) {
        ToastUtils.showShortToast("\u9352\u72bb\u6ace\u9416\u5241\u88ab\u6fb6\u8fab\u89e6\u951b\ufffd");
        // Failure also refreshes the list so its rows redraw in their current state.
        activity.adapter.notifyDataSetChanged();
    }
}

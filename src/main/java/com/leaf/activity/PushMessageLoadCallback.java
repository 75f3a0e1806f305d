/*
 * Loads one page of push messages for the conversation between ropenId and sopenId and rebuilds
 * the activity's message list from the reply. Each entry becomes a PushMessageHomeBean, with
 * missing fields defaulting to empty strings or 0. The empty-state view is shown when the reply
 * has no list or an empty one.
 */
package com.leaf.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.leaf.bean.PushMessageHomeBean;
import com.leaf.util.ResultCallback;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PushMessageLoadCallback implements ResultCallback {
    final PushMessageDetailActivity activity;

    PushMessageLoadCallback(PushMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initParams(Map<String, Object> headers, Map<String, Object> body) {
        body.put("ropenId", activity.ropenId);
        body.put("sopenId", activity.sopenId);
        // firstResult is the zero-based offset: page 2 with pageSize 10 gives 10, and maxResults
        // gives 10. Both are sent as strings.
        body.put("firstResult", (activity.page - 1) * activity.pageSize + "");
        body.put("maxResults", activity.pageSize + "");
    }

    @Override
    public void onSuccess(JSONObject result) {
        Log.e("\u6D5C\u5C80\u9A87\u6924\u7538\u6F70", result.toString() + "");
        try {
            // A missing or nonzero resCode changes nothing on screen.
            if (result.has("resCode") && result.getInt("resCode") == 0) {
                JSONObject object = result.getJSONObject("result");
                if (object.has("resultList")) {
                    JSONArray array = object.getJSONArray("resultList");
                    // The old list is cleared only when the new page has entries, so an empty
                    // reply keeps the previous messages.
                    if (array.length() > 0) {
                        activity.messages.clear();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object2 = array.getJSONObject(i);
                            String msgId = object2.has("msgId") ? object2.getString("msgId") : "";
                            String msgTitle = object2.has("msgTitle") ? object2.getString("msgTitle") : "";
                            String crtTm = object2.has("crtTm") ? object2.getString("crtTm") : "";
                            String msgCon = object2.has("msgCon") ? object2.getString("msgCon") : "";
                            int type = object2.has("type") ? object2.getInt("type") : 0;

                            // The reply key is spelled reson. Carriage returns and newlines are
                            // removed so the reason stays on one line.
                            String reason = object2.has("reson") ? object2.getString("reson") : "";
                            reason = reason.replace("\r", "");
                            reason = reason.replace("\n", "");
                            // The reason is added to msgCon only when type is -1 and the reason is
                            // not empty; a closing double quote follows it.
                            if (!TextUtils.isEmpty(reason) && type == -1) {
                                msgCon += " \u6FB6\u8FAB\u89E6\u9358\u71B7\u6D1C\u951B\u6B55" + reason + "\"";
                            }
                            int msgCtg = object2.has("msgCtg") ? object2.getInt("msgCtg") : 0;
                            String flowNo = object2.has("flowNo") ? object2.getString("flowNo") : "";
                            // The first two constructor arguments are always 0 here.
                            PushMessageHomeBean bean = new PushMessageHomeBean(0, 0, msgTitle, crtTm, msgCon, msgId);
                            bean.setType(type);
                            bean.setMsgCtg(msgCtg);
                            bean.setFlowNo(flowNo);
                            activity.messages.add(bean);
                        }
                    } else {
                        // This callback only shows noDetailView; it does not hide it again when a
                        // later page has entries.
                        activity.noDetailView.setVisibility(View.VISIBLE);
                    }
                    activity.adapter.notifyDataSetChanged();
                } else {
                    activity.noDetailView.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            // A parse error stops the loop midway, so the list may hold only the entries read so
            // far, and the adapter is not notified.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String errorString) {
        // Failure only logs; the list and the empty view stay as they were.
        Log.e("\u6D5C\u5C80\u9A87\u6924\u7538\u6F70", errorString);
    }
}

/*
 * Request callback that loads one page of the message home list and rebuilds the activity's
 * messages from the response. initParams turns the 1-based page and the pageSize into a row
 * offset. onSuccess replaces messages with beans built from result.resultList, notifies the
 * adapter, and switches between the list, the empty text and the no-detail view. A failure or a
 * parse error hides the list and shows the empty text.
 */
package com.leaf.activity;

import android.view.View;

import com.leaf.bean.PushMessageHomeBean;
import com.leaf.myleaffinance.MyApplication;
import com.zenbedor.publib.utils.LoadingUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MessageListCallback implements com.leaf.util.ResultCallback {
    final MessageHomeActivity activity;
    /**
     * 1-based page number, so page 1 starts at offset 0.
     */
    private final int page;
    private final int pageSize;

    MessageListCallback(MessageHomeActivity activity, int page, int pageSize) {
        this.activity = activity;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public void onFailure(String message) {
        activity.listView.setVisibility(View.GONE);
        activity.emptyText.setVisibility(View.VISIBLE);
        LoadingUtils.dismiss();
    }

    @Override
    public void initParams(Map<String, Object> data, Map<String, Object> params) {
        params.put("openId", MyApplication.loadUserBean().getOpenfireId());
        // Example: page 3 with pageSize 10 sends firstResult "20" and maxResults "10".
        params.put("firstResult", "" + ((page - 1) * pageSize));
        params.put("maxResults", "" + pageSize);
        data.put("custId", MyApplication.loadUserBean().getCustId());
        data.put("token", MyApplication.loadUserBean().getToken());
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            if (response.has("resCode")
                    && response.getInt("resCode") == 0) {
                // The loading dialog is dismissed before parsing. If parsing then throws, the
                // catch path dismisses it again through onFailure.
                activity.listView.setVisibility(View.VISIBLE);
                activity.emptyText.setVisibility(View.GONE);
                LoadingUtils.dismiss();
                JSONObject jo = response.getJSONObject("result");
                int count = -1;
                if (response.has("totalCount")) {
                    count = response.getInt("totalCount");
                }
                if (jo.has("resultList")) {
                    JSONArray ja = jo.getJSONArray("resultList");
                    // Clearing means each call shows only the requested page. It happens only when
                    // resultList is present, so a result without that key keeps the old rows.
                    activity.messages.clear();
                    if (ja.length() > 0) {
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jb = ja.getJSONObject(i);
                            // Each field defaults to an empty string, or 0 for docId, when its key
                            // is absent from the row.
                            String from = "";
                            String to = "";
                            String time = "";
                            String nickname = "";
                            String msgCon = "";
                            int docId = 0;
                            if (jb.has("sopenId")) {
                                from = jb.getString("sopenId");
                            }
                            if (jb.has("ropenId")) {
                                to = jb.getString("ropenId");
                            }
                            if (jb.has("crtTm")) {
                                time = jb.getString("crtTm");
                            }
                            if (jb.has("name")) {
                                nickname = jb.getString("name");
                            }
                            if (jb.has("msgCon")) {
                                msgCon = jb.getString("msgCon");
                            }
                            if (jb.has("docId")) {
                                docId = jb.getInt("docId");
                            }
                            // Every row gets the same fixed second argument and "1001". sopenId
                            // and ropenId are passed last, in that order.
                            PushMessageHomeBean bean = new PushMessageHomeBean(
                                    docId, 0, nickname, time, msgCon,
                                    "1001", from, to);
                            activity.messages.add(bean);
                        }
                    }
                    activity.messageAdapter.notifyDataSetChanged();
                }
                // This check also runs when resultList is absent, so the no-detail view reflects
                // whatever messages already held.
                if (activity.messages.size() <= 0) {
                    activity.noDetailView.setVisibility(View.VISIBLE);
                } else {
                    activity.noDetailView.setVisibility(View.GONE);
                }
            } else {
                activity.listView.setVisibility(View.GONE);
                activity.emptyText.setVisibility(View.VISIBLE);
                LoadingUtils.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed response is treated like a network failure: the list is hidden and the
            // loading dialog is dismissed.
            onFailure(e.getMessage());
        }
    }

}

/*
 * OkHttp string callback for a personal space page. It parses the response, appends the posts of
 * result.resultList to activity.yuanQuanList, toggles the empty view, and sends message 2 to the
 * activity's handler to finish loading. Network errors and non-zero codes only show a toast.
 */
package com.leaf.activity;

import android.view.View;

import com.leaf.bean.YuanQuanBean;
import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class YuanQuanCallback extends StringCallback {

    final PersonalSpaceActivity activity;

    YuanQuanCallback(PersonalSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtils.showShortToast(e.getMessage());
    }

    @Override
    public void onResponse(String json, int id) {
        parseResponse(json, id);
    }

    public void parseResponse(String json, int id) {
        JSONObject jo;
        try {
            jo = new JSONObject(json);
            String resCode = jo.getString("resCode");
            // getString coerces a numeric resCode to text, so a JSON 0 also matches "0".
            if (resCode.equals("0")) {
                activity.circleBean = JsonUtils.parseObject(jo.getJSONObject(
                        "result").toString(), YuanQuanBean.class);
                // Posts are appended, so the list grows across pages.
                for (int i = 0; i < activity.circleBean.getResultList().size(); i++) {
                    activity.yuanQuanList.add(activity.circleBean
                            .getResultList().get(i));
                }
                // When the list is still empty, the empty layout is shown only for someone else's
                // space. For the user's own customerId it is left unchanged.
                if (activity.yuanQuanList.size() == 0) {
                    if (activity.customerId.equals(MyApplication
                            .loadUserBean().getCustId())) {
                    } else {
                        activity.emptyLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.emptyLayout.setVisibility(View.GONE);
                }
                // Message 2 is sent only on success. On errors the handler's refresh end, footer
                // removal and size check do not run.
                activity.loadListener.sendEmptyMessage(2);
            } else {
                ToastUtils.showShortToast(jo.has("msg") ? jo
                        .getString("msg") : "访问失败");
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed, and no toast or handler message follows.
            e.printStackTrace();
        }

    }
}

/*
 * Request callback for one page of the order history filtered by status, appending the rows to the
 * activity's orderList. It sends a 0-based page as an offset of 20-row pages and advances
 * pageIndex on success. It keeps pull-to-load enabled only while fewer rows than totalCount are
 * held. It then rebuilds the adapter with a row-action listener and restores the scroll position
 * to listOffset.
 */
package com.leaf.activity;

import com.leaf.records.OrderRecordAdapter;
import com.leaf.bean.OrderRecordBean;
import com.leaf.myleaffinance.MyApplication;
import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.utils.JsonUtils;
import com.zenbedor.publib.utils.LoadingUtils;
import com.zenbedor.publib.util.ToastHelper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class OrderRecordCallback implements JsonCallback {
    final OrderRecordActivity activity;
    private final String status;
    private final int page;

    OrderRecordCallback(OrderRecordActivity activity, String status, int page) {
        this.activity = activity;
        this.status = status;
        this.page = page;
    }

    @Override
    public void initParams(Map<String, Object> data, Map<String, Object> params) {
        data.put("custId", MyApplication.loadUserBean().getCustId());
        data.put("token", MyApplication.loadUserBean().getToken());
        params.put("hisSt", status);
        // Pages are 0-based with a fixed size of 20, so page 2 asks for rows starting at 40.
        params.put("firstResult", page * 20 + "");
        params.put("maxResults", "20");
    }

    @Override
    public void onFailure(String message) {
        activity.stopLoading();
        LoadingUtils.dismiss();
        ToastHelper.show(activity.getApplication(), message);
    }

    @Override
    public void onSuccess(JSONObject json) throws JSONException {
        int code = json.getInt("resCode");
        // Loading state is cleared before the code check, so the spinner stops on both outcomes. A
        // missing resCode throws before this line.
        activity.stopLoading();
        LoadingUtils.dismiss();
        if (code == 0) {
            activity.pageIndex++;
            OrderRecordBean data = JsonUtils.parseObject(json.toString(),
                    OrderRecordBean.class);
            activity.totalCount = data.getCount();
            // Rows are appended, not replaced, so reloading from page 0 without first clearing
            // orderList would repeat rows.
            activity.orderList.addAll(data.getHisList());

            // Example: with 40 rows held out of 55, pull-to-load stays on. At 55 or more it turns
            // off.
            if (activity.orderList.size() < activity.totalCount) {
                activity.listView.setPullLoadEnable(true);
            } else {
                activity.listView.setPullLoadEnable(false);
            }

            // A new adapter is built for every page and given this callback's status. The
            // setSelection to listOffset stops the list from jumping back to the top after
            // setAdapter.
            activity.adapter = new OrderRecordAdapter(activity.getApplication(),
                    activity.orderList, status);
            activity.adapter
                    .setActionListener(new OrderRecordItemListener(this));
            activity.listView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
            activity.listView.setSelection(activity.listOffset);
        } else {
            // On a non-zero code the toast shows the result field if present, otherwise a default
            // failure text.
            ToastHelper.show(activity.getApplication(),
                    json.has("result") ? json.getString("result") : "请求失败");
        }
    }
}

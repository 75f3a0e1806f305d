/*
 * Shows a paged list of one merchant's transactions under the current agent. createContentView
 * reads the merchant id, name and period flag from the intent, fixes the date window, builds the
 * list and sends the first query. loadData queries again with the same filters. refreshList
 * replaces or extends the adapter depending on the offset and shows a placeholder when the first
 * page is empty. The filter button opens a date range popup with a listener that gets this
 * activity.
 */
package com.xm.agt.agent;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedor.publib.datepicker.DateRangePopup;
import com.zenbedor.publib.util.DateUtils;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.OrderAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.pojo.TradeAgentOrderVO.TradeAgentOrder;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.agt.temp.view.XListView;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MerchantTransListOfAgentActivity extends AgentBaseActivity {

    private final int requestCode = 101;
    XListView listView;
    private OrderAdapter adapter;

    View rootView;
    private LinearLayout searchLayout;
    ArrayList<TradeAgentOrder> orders;

    private String custId;
    private String queryType;

    /**
     * Passed to OrderAdapter as the viewer role; nothing here changes it from agent.
     */
    private String actorType = "agent"; // 默认是代理商

    private TextView filterButton;
    private String merchantName = "";
    String type = "3";
    private EditText searchEdit;
    private String searchKeyword = "";
    String beginTime = "";
    String endTime = "";
    String cityCode = "";
    String ordType = "1"; // 查询交易类型

    int firstResult = 0;
    int pageSize = 10;

    Handler handler = new MerchantTransHandler(this);

    /**
     * 根据各种参数请求交易列表界面信息
     *
     * @param queryType 查询分类
     */
    void queryOrders(String queryType) {
        Map<String, Object> params = new HashMap<>();
        params.put("parentCustId", AgentApi.getInstance().getCustId());
        params.put("beginTime", beginTime);
        params.put("endTime", endTime);
        params.put("srcCustId", custId);
        params.put("pvnCityCode", cityCode);
        params.put("type", queryType);
        params.put("status", "1");
        params.put("ordType", ordType);
        params.put("firstResult", firstResult + "");
        params.put("maxResults", pageSize + "");

        AgentApi.getInstance().postRequest(UrlPaths.queryDisrByCustIdAndTime, this, handler, requestCode, params);
    }

    final void refreshList() {
        if (orders != null) {
            // A full page (10 of 10) enables load-more; a short page, such as 4 rows, disables it.
            if (orders.size() == pageSize) {
                listView.setPullLoadEnable(true);
            } else {
                listView.setPullLoadEnable(false);
            }
            // Offset 0 means a fresh query, so the adapter is rebuilt; a later page is appended.
            if (firstResult == 0) {
                adapter = new OrderAdapter(orders, this,
                        actorType);
                listView.setAdapter(adapter);
            } else {
                adapter.addItems(orders);
                adapter.notifyDataSetChanged();
            }
        }

        // The placeholder appears when no list arrived or the first page is empty; an empty later
        // page leaves existing rows visible.
        if (orders == null || (orders.size() == 0 && firstResult == 0)) {
            searchLayout.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected View createContentView() {
        rootView = layoutInflater.inflate(ResLayout.xm_activity_translist_of_agent, null);
        custId = getIntent().getStringExtra("_id");
        merchantName = getIntent().getStringExtra("merchant_name");
        queryType = getIntent().getStringExtra("queryType");
        // A missing "_id" extra becomes an empty string, so srcCustId is never sent as null.
        if (custId == null) {
            custId = "";
        }

        // "today" sets only beginTime to the current date, and "history" sets only endTime; any
        // other value leaves both empty. For example, "today" sends beginTime as today and endTime
        // as "".
        if (queryType.equals("today")) {
            beginTime = DateUtils.getCurrentDate();
        }
        if (queryType.equals("history")) {
            endTime = DateUtils.getCurrentDate();
        }
        initViews();
        queryOrders(type);

        return rootView;
    }

    @Override
    protected void setupTitleBar(ImageView leftImageView, TextView titleTextView, ImageView rightImageView, TextView rightTextView, TextView centerTextView) {
        titleTextView.setText(merchantName);
        // Falls back to a generic title when no merchant name was passed.
        if (merchantName == null) {
            titleTextView.setText("商户");
        }

        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("筛选");
        rightTextView.setOnClickListener(this);
        filterButton = rightTextView;

    }

    @Override
    protected void loadData() {
        queryOrders(type);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.bar_right_tv) {
            // The date range popup is anchored on the title bar's right text and reports to
            // MerchantTransFilterListener, which holds this activity.
            new DateRangePopup().show(MerchantTransListOfAgentActivity.this, filterButton, 5, "",
                    new MerchantTransFilterListener(this));
        }

    }

    protected void initViews() {
        listView = (XListView) rootView.findViewById(ViewIds.xl_merchant_transaction_list);
        searchEdit = (EditText) rootView.findViewById(ViewIds.et_merchant_research);
        searchLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_space_search);

        // Load-more starts off, and refreshList turns it on only when a full page arrives.
        listView.setRefreshTime(DateUtils.formatTime(System.currentTimeMillis()));
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(new MerchantTransRefreshListener(this));
    }

}

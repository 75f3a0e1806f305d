/*
 * Shows a filtered, paged list of transactions. Each queryTransactions call posts the current
 * busName, time range, city code, ordType and paging fields, plus the customer id from AgentApi,
 * to queryDisrByParentCustIdAndTime under code 101. These fields are package-private, and the
 * search, filter and refresh callbacks created here each receive this activity. The actType extra
 * decides which end of the time range starts as the current date.
 */
package com.xm.agt.merchant;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedor.publib.datepicker.DateRangePopup;
import com.zenbedor.publib.util.DateUtil;
import com.zenbedor.publib.util.DialogHelper;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.TradeDetailAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.MerchantOrderDetail;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.agt.temp.view.XListView;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MerchantTransactionActivity extends AgentBaseActivity
{
    private EditText searchEdit;

    private final int requestCode = 101;

    String queryType = "4";

    String busName = "";

    String beginTime = "";

    String endTime = "";

    String pvnCityCode = "";

    String ordType = "10";

    /**
     * pageSize and firstResult are sent as the strings maxResults and firstResult, so the first
     * request sends firstResult 0 and maxResults 10.
     */
    int pageSize = 10;

    int firstResult = 0;

    String actType;

    String defaultActType = "merchant";

    ArrayList<MerchantOrderDetail.MerchantList> merchantList;

    XListView listView;

    View rootView;

    View filterView;

    TradeDetailAdapter adapter;

    LinearLayout searchLayout;

    Handler handler;

    public MerchantTransactionActivity()
    {
        handler = new MerchantTransactionHandler(this);
    }

    /**
     * The type argument is sent as "type". Every other value is read from the fields at call time,
     * so a field changed before a call affects that request.
     */
    void queryTransactions(String type)
    {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("busName", busName);
        params.put("beginTime", beginTime);
        params.put("endTime", endTime);
        params.put("parentCustId", AgentApi.getInstance().getCustId());
        params.put("pvnCityCode", pvnCityCode);
        params.put("type", type);
        params.put("ordType", ordType);
        params.put("firstResult", firstResult + "");
        params.put("maxResults", pageSize + "");

        AgentApi.getInstance().postRequest(UrlPaths.queryDisrByParentCustIdAndTime, MerchantTransactionActivity.this,
                handler, requestCode, params);
    }

    @Override
    protected View createContentView()
    {
        rootView = layoutInflater.inflate(ResLayout.xm_activity_merchant_transaction, null);
        searchLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_space_search);
        DialogHelper.hideSoftInput(this);

        // initViews must run first: it binds searchEdit and listView and reads actType. The
        // launcher must supply actType, because the checks below call equals on it.
        initViews();

        // From the home screen, "history" ends the range at the current date through endTime, and
        // "today" starts it at the current date through beginTime. Any other value leaves both
        // empty.
        if (actType.equals("history"))
        {
            endTime = DateUtil.getCurrentDate();
        }

        if (actType.equals("today"))
        {
            beginTime = DateUtil.getCurrentDate();
        }

        DialogHelper.setSearchListener(searchEdit, new MerchantSearchCallback(this));

        queryTransactions(queryType);

        return rootView;
    }

    @Override
    protected void setupTitleBar(ImageView leftIv, TextView center, ImageView rightIv, TextView rightTv,
            TextView leftTv)
    {
        center.setText("交易明细");

        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("筛选");
        rightTv.setOnClickListener(this);
        filterView = rightTv;
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == ViewIds.bar_right_tv)
        {
            // The popup is anchored to the filter text saved in setupTitleBar and reports through
            // MerchantFilterCallback.
            new DateRangePopup().show(this, filterView, 2, "店员名称", new MerchantFilterCallback(this));
        }
    }

    @Override
    protected void loadData()
    {
        queryTransactions(queryType);
    }

    protected void initViews()
    {
        actType = getIntent().getStringExtra("actType");
        listView = (XListView) rootView.findViewById(ViewIds.xl_clerk_list);
        searchEdit = (EditText) rootView.findViewById(ViewIds.et_cherk_sreach);
        listView.setRefreshTime(DateUtil.formatTime(System.currentTimeMillis()));
        // Only pull-to-refresh is on, and refreshes go to MerchantRefreshListener.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(new MerchantRefreshListener(this));

    }

}

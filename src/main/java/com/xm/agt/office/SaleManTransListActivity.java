/*
 * Merchant transaction list queried from queryAgencyMoreInfo using the "actType", "parentCustId"
 * and "queryType" extras. The role picks the query type ("3" for office_merchant, "4" for
 * office_saleman_merchant, otherwise "-1"), and "today" or "history" fixes one end of the date
 * range at the current date. queryMerchants sends the filter fields as they stand, so
 * package-visible fields such as busName and the dates can be changed before a fresh query. The
 * filter button opens a date range popup anchored to the title bar's right text.
 */
package com.xm.agt.office;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedor.publib.util.DateUtil;
import com.zenbedor.publib.util.DialogHelper;
import com.zenbedor.publib.datepicker.DateRangePopup;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.TradeDetailAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.OfficeOrderMsgBean;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.agt.temp.view.XListView;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SaleManTransListActivity extends AgentBaseActivity {

    View rootView;
    TradeDetailAdapter adapter;
    XListView listView;
    LinearLayout searchLayout;
    private EditText searchEdit;
    String actType;
    private String queryType;
    String adapterKey = "merchantList";
    String queryCode = "-1";
    String busName = "";
    private String saleName = "";
    String beginTime = "";
    String endTime = "";

    private String filterCode = "";
    String ordType = "1";

    private final int requestCode = 101;
    int firstResult = 0;
    int maxResults = 10;
    ArrayList<OfficeOrderMsgBean.MerList> merchants;
    private String parentCustId = "";
    private View filterView;

    Handler handler = new SaleManTransListHandler(this);

    @Override
    protected View createContentView() {
        rootView = layoutInflater.inflate(ResLayout.xm_activity_merchant_transaction_detail, null);
        DialogHelper.init(this);
        // initViews reads the extras, so it must run before the role and date checks; an absent
        // "actType" or "queryType" extra is null and the equals calls throw.
        initViews();

        if (actType.equals("office_merchant")) {
            queryCode = "3";
        }

        if (actType.equals("office_saleman_merchant")) {
            queryCode = "4";
        }

        // Today sets only the start date and history only the end date; the other end stays empty.
        if(queryType.equals("today")){
            beginTime = DateUtil.currentDate();
        }
        if (queryType.equals("history")){
            endTime = DateUtil.currentDate();
        }
        queryMerchants(queryCode);

        return rootView;
    }

    @Override
    protected void setupTitleBar(ImageView iv_bar_back, TextView iv_bar_title, ImageView iv_bar_right_img,
                                 TextView iv_bar_right_tv, TextView iv_bar_right_tvshape) {
        iv_bar_title.setText("交易明细");
        iv_bar_right_tv.setVisibility(View.VISIBLE);
        iv_bar_right_tv.setText("筛选");
        iv_bar_right_tv.setOnClickListener(this);
        this.filterView = iv_bar_right_tv;
    }

    @Override
    protected void loadData() {
        queryMerchants(queryCode);
    }

    /**
     * With the defaults this asks for one page, firstResult 0 and maxResults 10, meaning the first
     * ten records; numbers go as strings, pvnCityCode is always empty, and the reply reaches
     * handler under requestCode 101.
     */
    void queryMerchants(String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("busName", busName);
        params.put("saleName",saleName);
        params.put("beginTime", beginTime);
        params.put("endTime", endTime);
        params.put("parentCustId",parentCustId);
        params.put("firstResult",firstResult + "");
        params.put("maxResults",maxResults + "");
        params.put("pvnCityCode", "");
        params.put("ordType",ordType);

        params.put("type", type);

        AgentApi.getInstance().postRequest(UrlPaths.queryAgencyMoreInfo, this, handler, requestCode, params);
    }

    protected void initViews() {
        actType = getIntent().getStringExtra("actType");
        parentCustId = getIntent().getStringExtra("parentCustId");
        queryType = getIntent().getStringExtra("queryType");

        listView = (XListView) rootView.findViewById(ViewIds.xl_merchant_list);
        searchLayout = (LinearLayout)rootView.findViewById(ViewIds.ll_space_search);
        searchEdit = (EditText)rootView.findViewById(ViewIds.et_merchant_research);
        searchEdit.setHint("请输入用户名搜索");
        DialogHelper.setSearchListener(searchEdit,new SaleManSearchListener(this));
        // Replaced with a new empty list on each initViews call.
        merchants = new ArrayList<OfficeOrderMsgBean.MerList>();

        listView.setRefreshTime(DateUtil.formatTime(System.currentTimeMillis()));
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(new SaleManRefreshListener(this));

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.bar_right_tv) {
            DateRangePopup datePicker = new DateRangePopup();
            // Anchored to filterView, the right title text saved in setupTitleBar, so
            // setupTitleBar must have run before the tap.
            datePicker.show(this, filterView, 4, "商户名称", new SaleManFilterListener(this));
        }
    }
}

/*
 * Lists offices or salespeople awaiting review, chosen by the intent's actType: "office" queries
 * status "4" with type "1", and "saleman" queries "5" with type "2". setupTitleBar sets the title
 * and these filters and issues the first loadList. refreshList then rebuilds or extends the
 * adapter from checkData and shows the empty-result layout when the first page is empty.
 * submitEngagement posts an accept or refuse decision for a given engagement id. Paging follows
 * the same firstResult/maxResults scheme as the merchant record list.
 */
package com.xm.agt.agent;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedor.publib.util.DateUtil;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.CheckListAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.pojo.OfficeSaleCheckVO.OfficeSaleCheck;
import com.xm.agt.temp.modle.pojo.OfficeSaleCheckVO.OfficeSaleCheckData;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.agt.temp.view.XListView;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CheckOfficeAndSaleActivity extends AgentBaseActivity {
    View rootView;
    private LinearLayout searchLayout;
    XListView listView; // 待审核列表
    private CheckListAdapter listAdapter;
    OfficeSaleCheckData checkData;
    private ArrayList<OfficeSaleCheck> checkList;

    /**
     * Passed unchanged to every new CheckListAdapter along with actType.
     */
    private int viewMode = 0;
    private String actType = "";// 取“office", “saleman”，分别代表审核办事处和业务员

    String engStatus = "4";//在审核办事处中，engStatus默认为4
    String recordType = "1";//在审核办事处中，recordType默认为office
    private String searchName = "";
    /**
     * List queries are posted under refuseRequestCode (101) and decisions under acceptRequestCode
     * (102).
     */
    private final int refuseRequestCode = 101, acceptRequestCode = 102;
    int firstResult = 0, maxResults = 10;
    Handler handler = new CheckOfficeAndSaleHandler(this);

    /**
     * Same request shape as the merchant record list; the page window comes from the firstResult
     * and maxResults fields, not from parameters.
     */
    final void loadList(String engSt, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("busNm", searchName);
        map.put("engSt", engSt);
        map.put("type", type);
        map.put("firstResult", "" + firstResult);
        map.put("maxResults", "" + maxResults);

        AgentApi.getInstance().postRequest(UrlPaths.queryAllBusinessBaseInfo, this, handler, refuseRequestCode, map);
    }

    /**
     * Does nothing at all when checkData is null, including leaving the search layout as it was.
     */
    final void refreshList() {
        if (checkData != null) {
            checkList = checkData.getResultList();
            if (checkList != null) {
                // Exactly maxResults (10) rows enable load-more; fewer rows disable it.
                if (checkList.size() == maxResults) {
                    listView.setPullLoadEnable(true);
                } else {
                    listView.setPullLoadEnable(false);
                }

                // An offset of 0 builds a fresh adapter tagged "check"; any other offset appends
                // to the current one.
                if (firstResult == 0) {
                    listAdapter = new CheckListAdapter<>(checkList, this, "check", viewMode, actType);
                    listView.setAdapter(listAdapter);
                } else {
                    listAdapter.addItems(checkList);
                    listAdapter.notifyDataSetChanged();
                }
            }

            // Shown only for an empty first page or a missing list; an empty later page keeps it
            // hidden.
            if (checkList != null) {
                if (checkList.size() != 0 || firstResult != 0) {
                    searchLayout.setVisibility(View.GONE);
                } else {
                    searchLayout.setVisibility(View.VISIBLE);
                }
            } else {
                searchLayout.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    protected View createContentView() {
        rootView = layoutInflater.inflate(ResLayout.xm_activity_check_office_and_saleman, null);
        searchLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_space_search);
        // No request is made here; the first load happens in setupTitleBar, once actType has fixed
        // the filters.
        initViews();

        return rootView;
    }

    @Override
    protected void setupTitleBar(ImageView mTitleBarLeftImageView, TextView mTitleBarCenterTextView, ImageView mTitleBarRightImageView, TextView mTitleBarRightTextView, TextView mTitleBarRightNewTextView) {
        mTitleBarCenterTextView.setText("审核");

        // Any actType other than the two known values keeps the title "审核" and the default filters
        // "4"/"1".
        actType = getIntent().getStringExtra("actType");
        if (actType.equals("office")) {
            mTitleBarCenterTextView.setText("审核办事处");
            engStatus = "4";
            recordType = "1";
        } else if (actType.equals("saleman")) {
            mTitleBarCenterTextView.setText("审核业务员");
            engStatus = "5";// engStatus==5为审核业务员
            recordType = "2";
        }
        loadList(engStatus, recordType);
    }

    /**
     * Posts the decision for engId with the given message; the reply returns to handler under
     * acceptRequestCode.
     */
    public void submitEngagement(String engSt, String engId, String refuseMsg) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("engSt", engSt);
        if ("1".equals(engSt)) {// 接受则传下面两个参数
            // Unlike the merchant detail page, an accept here sends an empty customer id.
            map.put("bcustId", "");
            map.put("agentYrt", "0");
        }
        map.put("engId", engId);
        map.put("engMsg", refuseMsg);

        AgentApi.getInstance().postRequest(UrlPaths.toBeEngagementInfo, this, handler, acceptRequestCode, map);
    }

    @Override
    protected void loadData() {
        loadList(engStatus, recordType);
    }

    /**
     * 初始化数据
     */
    protected void initViews() {
        listView = (XListView) rootView.findViewById(ViewIds.xl_check_list);

        // 实现列表刷新和加载
        listView.setRefreshTime(DateUtil.formatTime(System.currentTimeMillis()));
        // Load-more starts off and is enabled by refreshList only after a full page arrives.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(new CheckOfficeRefreshListener(this));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onRestart() {
        // This reloads the first page with the current filters. Only a firstResult of 0 rebuilds
        // the adapter; otherwise the rows are appended.
        firstResult = 0;
        loadList(engStatus, recordType);
        super.onRestart();
    }
}

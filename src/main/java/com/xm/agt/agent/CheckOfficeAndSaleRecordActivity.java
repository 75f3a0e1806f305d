/*
 * Shows review records for either offices or salesmen, as chosen by the actType extra, split into
 * two tabs. setupTitleBar picks the status and checkType pair for the mode and starts the first
 * query. Tab clicks swap the status, reset paging and query again. refreshList builds or extends
 * the list from the data field, updates the tab counts and toggles the empty placeholder. status,
 * checkType, firstResult, page and actType are shared state that these steps read, so each query
 * uses the tab and mode set last.
 */
package com.xm.agt.agent;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedor.publib.util.DateUtils;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.CheckListAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.pojo.OfficeSaleCheckVO.OfficeSaleCheck;
import com.xm.agt.temp.modle.pojo.OfficeSaleCheckVO.OfficeSaleCheckData;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.agt.temp.view.XListView;
import com.xm.res.ColorIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 审核办事处和业务员的记录
 */
public class CheckOfficeAndSaleRecordActivity extends AgentBaseActivity {

    private final int requestCode = 101;
    XListView listView;
    private CheckListAdapter adapter;
    View rootView;
    private View leftLine;
    private View rightLine;
    private TextView waitCheckTab;
    private TextView platformCheckTab;

    // data
    private ArrayList<OfficeSaleCheck> resultList;
    /**
     * Latest parsed response; refreshList reads its result list and its passed and not-passed
     * counts, and leaves the list alone while it is null.
     */
    OfficeSaleCheckData data;

    /**
     * Marks the selected tab for the adapter, 1 for the first tab and 2 for the second; paging
     * goes through firstResult instead.
     */
    private int page = 1;
    private String actType = "";

    String status = "3";
    String checkType = "1";
    private String businessName = "";
    /**
     * Offset of the next page; 0 means a first page, which makes refreshList replace the adapter
     * instead of appending.
     */
    int firstResult = 0;
    int pageSize = 10;

    Handler handler = new CheckOfficeRecordHandler(this);

    private void resetTabBackgrounds(TextView tv) {
        waitCheckTab.setBackgroundColor(getResources().getColor(ColorIds.white));
        platformCheckTab.setBackgroundColor(getResources().getColor(ColorIds.white));
        tv.setBackgroundColor(getResources().getColor(ColorIds.white));
    }

    private LinearLayout spaceLayout;

    /**
     * The first tab active is (blue, VISIBLE, gray, INVISIBLE), and the second tab active is the
     * mirror of it.
     */
    public void applyTabStyle(int topTxtColor, int leftLineVisible, int bottomTxtColor, int rightLineVisible) {
        waitCheckTab.setTextColor(getResources().getColor(topTxtColor));
        leftLine.setVisibility(leftLineVisible);
        platformCheckTab.setTextColor(getResources().getColor(bottomTxtColor));
        rightLine.setVisibility(rightLineVisible);
    }

    @Override
    protected View createContentView() {
        rootView = layoutInflater.inflate(ResLayout.xm_activity_check_office_sale_record, null);
        initViews();
        return rootView;
    }

    @Override
    protected void setupTitleBar(ImageView leftImageView, TextView titleTextView, ImageView rightImageView, TextView rightTextView, TextView centerTextView) {
        titleTextView.setText("审核");
        actType = getIntent().getStringExtra("actType");

        // Office mode uses status "3" with checkType "1", and saleman mode uses "6" with "2"; the
        // pair is set before queryRecords below so the first load matches the mode.
        if (actType.equals("office")) {
            titleTextView.setText("办事处审核记录");

            status = "3";
            checkType = "1";
        } else if (actType.equals("saleman")) {
            titleTextView.setText("业务员审核记录");

            status = "6";
            checkType = "2";
        }

        queryRecords(status, checkType);
    }

    @Override
    protected void loadData() {
        queryRecords(status, checkType);
    }

    /**
     * Callers pass the status and checkType fields. Paging values go out as strings, e.g.
     * firstResult 0 and pageSize 10 become "0" and "10", asking for the first ten records.
     */
    final void queryRecords(String status, String checkType) {
        Map<String, Object> params = new HashMap<>();
        params.put("busNm", businessName);
        params.put("engSt", status);
        params.put("type", checkType);
        params.put("firstResult", "" + firstResult);
        params.put("maxResults", "" + pageSize);

        AgentApi.getInstance().postRequest(UrlPaths.queryAllBusinessBaseInfo, this, handler, requestCode, params);
    }

    protected void initViews() {
        listView = (XListView) rootView.findViewById(ViewIds.xl_check_list);
        leftLine = rootView.findViewById(ViewIds.view_line_left);
        rightLine = rootView.findViewById(ViewIds.view_line_right);
        platformCheckTab = (TextView) rootView.findViewById(ViewIds.tv_platform_check);
        waitCheckTab = (TextView) rootView.findViewById(ViewIds.tv_wait_check);
        spaceLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_space_search);
        platformCheckTab.setOnClickListener(this);
        waitCheckTab.setOnClickListener(this);

        resetTabBackgrounds(waitCheckTab);
        applyTabStyle(ColorIds.pub_color_bluelevel01, View.VISIBLE, ColorIds.pub_textcolor_graylevel01, View.INVISIBLE);

        listView.setRefreshTime(DateUtils.formatTime(System.currentTimeMillis()));
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(new RecordRefreshListener(this));
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onClick(View v) {
        // The first tab uses the positive status of the mode ("3" office, "6" saleman), and the
        // second tab uses the negated one ("-3", "-6"); checkType stays as setupTitleBar chose it.
        if (v.getId() == ViewIds.tv_wait_check) {
            if (actType.equals("office")) {
                status = "3";
            } else if (actType.equals("saleman")) {
                status = "6";
            }
            page = 1;
            // Resetting the offset makes the next refreshList build a new adapter for this tab
            // rather than append to the other tab's rows.
            firstResult = 0;

            resetTabBackgrounds(waitCheckTab);
            applyTabStyle(ColorIds.pub_color_bluelevel01, View.VISIBLE, ColorIds.pub_textcolor_graylevel01, View.INVISIBLE);
            queryRecords(status, checkType);
        }

        if (v.getId() == ViewIds.tv_platform_check) {
            if (actType.equals("office")) {
                status = "-3";
            } else if (actType.equals("saleman")) {
                status = "-6";
            }
            page = 2;
            firstResult = 0;

            resetTabBackgrounds(platformCheckTab);
            applyTabStyle(ColorIds.pub_textcolor_graylevel01, View.INVISIBLE, ColorIds.pub_color_bluelevel01, View.VISIBLE);
            queryRecords(status, checkType);
        }
    }

    final void refreshList() {
        if (data != null) {
            resultList = data.getResultList();
            if (resultList != null) {
                // A page of exactly pageSize rows may have more behind it, so load-more is
                // enabled; with pageSize 10, 10 rows enable it and 7 rows disable it.
                if (resultList.size() == pageSize) {
                    listView.setPullLoadEnable(true);
                } else {
                    listView.setPullLoadEnable(false);
                }
                // A first page builds a new adapter with the tab marker and mode; later pages are
                // appended to the existing adapter.
                if (firstResult == 0) {
                    adapter = new CheckListAdapter(resultList, this,
                            "record", page, actType);
                    listView.setAdapter(adapter);
                } else {
                    adapter.addItems(resultList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Both modes label the tabs the same way, with the passed and not-passed counts; for any
        // other actType the labels stay as they are.
        if (data != null && actType.equals("office")) {
            waitCheckTab.setText("已通过(" + data.getCountTg() + ")");
            platformCheckTab.setText("未通过(" + data.getCountbTg() + ")");
        } else if (data != null && actType.equals("saleman")) {
            waitCheckTab.setText("已通过(" + data.getCountTg() + ")");
            platformCheckTab.setText("未通过(" + data.getCountbTg() + ")");
        }

        // The placeholder shows when no list came back or the first page is empty; an empty later
        // page keeps the rows already shown.
        if ((resultList == null) || (resultList.size() == 0 && firstResult == 0)) {
            spaceLayout.setVisibility(View.VISIBLE);
        } else {
            spaceLayout.setVisibility(View.GONE);
        }
    }
}

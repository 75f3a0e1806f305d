/*
 * Lists merchant review records one status at a time, with three tabs for passed ("2"), not passed
 * ("-11") and platform not passed ("-1"), the same codes CheckMerchantDetailActivity labels.
 * loadRecords posts a paged queryAllBusinessBaseInfo request built from the shared engStatus,
 * recordType, searchName, firstResult and maxResults fields. refreshRecordList then reads
 * recordData, either rebuilding or appending to the adapter, updates the three tab counts and
 * toggles the empty-result layout. A tab click must reset firstResult to 0 before loading, because
 * refreshRecordList chooses between replacing and appending from that field alone.
 */
package com.xm.agt.agent;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedor.publib.util.DateUtil;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.CheckMerchantAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.pojo.AgentCheckVO.AgentCheckData;
import com.xm.agt.temp.modle.pojo.AgentCheckVO.CheckMerchant;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.agt.temp.view.XListView;
import com.xm.res.ColorIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CheckMerchantRecordActivity extends AgentBaseActivity {
    View rootView;
    private LinearLayout searchLayout;
    XListView recordListView; // 审核记录列表
    private CheckMerchantAdapter recordAdapter; // 已审核商户列表Adapter
    private TextView noThroughPlatformText, noThroughText, throughText;
    private View leftLine, centerLine, rightLine;
    AgentCheckData recordData;
    private ArrayList<CheckMerchant> recordList;
    /**
     * Tab number handed to the adapter: 1 for passed, 2 for not passed, 3 for platform not passed.
     */
    private int pageIndex = 1;

    String engStatus = "2";//在审核记录中，engStatus默认为通过
    String recordType = "0";//在审核记录中，recordType默认为商户
    private String searchName = "";
    private final int requestCode = 101;// 加载记录列表
    /**
     * firstResult is the paging offset, and 0 means "first page"; maxResults is the page size and
     * also the threshold that enables pull-to-load.
     */
    int firstResult = 0, maxResults = 10;
    Handler handler = new CheckMerchantRecordHandler(this);

    /**
     * All three tab backgrounds, the chosen one included, end up white; the selected look comes
     * from setTabStyle.
     */
    private void selectTab(TextView textView) {
        throughText.setBackgroundColor(getResources().getColor(ColorIds.white));
        noThroughText.setBackgroundColor(getResources().getColor(ColorIds.white));
        noThroughPlatformText.setBackgroundColor(getResources().getColor(ColorIds.white));
        textView.setBackgroundColor(getResources().getColor(ColorIds.white));
    }

    /**
     * Sends the filters and paging window as strings, e.g. firstResult "0" and maxResults "10" for
     * the first page; the reply returns to handler under requestCode 101.
     */
    final void loadRecords(String engStatus, String recordType) {
        Map<String, Object> map = new HashMap<>();
        map.put("busNm", searchName);
        map.put("engSt", engStatus);
        map.put("type", recordType);
        map.put("firstResult", "" + firstResult);
        map.put("maxResults", "" + maxResults);

        AgentApi.getInstance().postRequest(UrlPaths.queryAllBusinessBaseInfo, this, handler, requestCode, map);
    }

    /**
     * If recordData is null, recordList keeps its previous value, so the empty-layout check below
     * uses the last list.
     */
    final void refreshRecordList() {
        if (recordData != null) {
            recordList = recordData.getResultList();
            if (recordList != null) {
                // A full page suggests more rows exist: 10 rows enable pull-to-load, while 7 rows
                // disable it.
                if (recordList.size() == maxResults) {
                    recordListView.setPullLoadEnable(true);
                } else {
                    recordListView.setPullLoadEnable(false);
                }

                // The first page replaces the adapter and resets the list; later pages append to
                // the existing adapter, which a first-page response must already have created.
                if (firstResult == 0) {
                    recordAdapter = new CheckMerchantAdapter<>(recordList, this, "record", pageIndex);
                    recordListView.setAdapter(recordAdapter);
                } else {
                    recordAdapter.addItems(recordList);
                    recordAdapter.notifyDataSetChanged();
                }
            }

            // Tab titles show totals from the response, e.g. "已通过(12)".
            throughText.setText("已通过(" + recordData.getTg() + ")");
            noThroughText.setText("未通过(" + recordData.getBtg() + ")");
            noThroughPlatformText.setText("平台未通过(" + recordData.getPlatBtg() + ")");
        }

        // The search/empty layout shows only when there is no list or the first page came back
        // empty; an empty later page keeps it hidden.
        if (recordList != null) {
            if (recordList.size() != 0 || firstResult != 0) {
                searchLayout.setVisibility(View.GONE);
            } else {
                searchLayout.setVisibility(View.VISIBLE);
            }
        } else {
            searchLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected View createContentView() {
        rootView = layoutInflater.inflate(ResLayout.xm_activity_agent_check_record, null);

        // initViews binds the list and tabs that refreshRecordList later writes to, so it must
        // precede the first load.
        initViews();

        loadRecords(engStatus, recordType);

        return rootView;
    }

    /**
     * Color arguments are color resource ids and visibility arguments are View constants, paired
     * as throughText/leftLine, noThroughText/centerLine, noThroughPlatformText/rightLine.
     */
    public void setTabStyle(int MerchantTextColor, int MerchantLineVisibility,
                            int BillTextColor, int BillLineVisibility, int refund_white_Color, int refund_line_Visibility) {
        throughText.setTextColor(getResources().getColor(MerchantTextColor));
        leftLine.setVisibility(MerchantLineVisibility);
        noThroughText.setTextColor(getResources().getColor(BillTextColor));
        centerLine.setVisibility(BillLineVisibility);
        noThroughPlatformText.setTextColor(getResources().getColor(refund_white_Color));
        rightLine.setVisibility(refund_line_Visibility);
    }

    @Override
    protected void setupTitleBar(ImageView mTitleBarLeftImageView, TextView mTitleBarCenterTextView, ImageView mTitleBarRightImageView, TextView mTitleBarRightTextView, TextView mTitleBarRightNewTextView) {
        mTitleBarCenterTextView.setText("商户审核记录");
    }

    @Override
    protected void loadData() {
        loadRecords(engStatus, recordType);
    }

    /**
     * 初始化数据
     */
    protected void initViews() {
        recordListView = (XListView) rootView.findViewById(ViewIds.xl_check_record_list);
        noThroughPlatformText = (TextView) rootView.findViewById(ViewIds.tv_no_through_plam);
        noThroughText = (TextView) rootView.findViewById(ViewIds.tv_no_through);
        throughText = (TextView) rootView.findViewById(ViewIds.tv_through);
        leftLine = rootView.findViewById(ViewIds.view_line_left);
        centerLine = rootView.findViewById(ViewIds.view_line_center);
        rightLine = rootView.findViewById(ViewIds.view_line_right);
        searchLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_space_search);

        noThroughPlatformText.setOnClickListener(this);
        noThroughText.setOnClickListener(this);
        throughText.setOnClickListener(this);

        // The page opens on the passed tab, matching the default engStatus "2".
        selectTab(throughText);
        setTabStyle(ColorIds.pub_color_bluelevel01, View.VISIBLE, ColorIds.pub_textcolor_graylevel01,
                View.INVISIBLE, ColorIds.pub_textcolor_graylevel01, View.INVISIBLE);

        // 实现列表刷新和加载
        recordListView.setRefreshTime(DateUtil.formatTime(System.currentTimeMillis()));
        // Loading more stays off until a full page arrives; pull-to-refresh stays on.
        recordListView.setPullLoadEnable(false);
        recordListView.setPullRefreshEnable(true);
        // Refresh and load-more gestures are forwarded to CheckMerchantRecordRefreshListener,
        // which is given this activity.
        recordListView.setXListViewListener(new CheckMerchantRecordRefreshListener(this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.bar_right_tv) {

        } else if (view.getId() == ViewIds.tv_through) { // 点击 “已通过” Tab
            // Each tab sets its status code and pageIndex, resets the offset, restyles the tabs,
            // then loads the first page for that status.
            engStatus = "2";
            pageIndex = 1;
            firstResult = 0; // 重置分页查询结果集的初始位置值为0

            selectTab(throughText);
            setTabStyle(ColorIds.pub_color_bluelevel01, View.VISIBLE, ColorIds.pub_textcolor_graylevel01,
                    View.INVISIBLE, ColorIds.pub_textcolor_graylevel01, View.INVISIBLE);
            loadRecords(engStatus, recordType);
        } else if (view.getId() == ViewIds.tv_no_through) {
            pageIndex = 2;
            engStatus = "-11";
            firstResult = 0; // 重置分页查询结果集的初始位置值为0

            selectTab(noThroughText);
            setTabStyle(ColorIds.pub_textcolor_graylevel01, View.INVISIBLE, ColorIds.pub_color_bluelevel01,
                    View.VISIBLE, ColorIds.pub_textcolor_graylevel01, View.INVISIBLE);
            loadRecords(engStatus, recordType);
        } else if (view.getId() == ViewIds.tv_no_through_plam) {
            pageIndex = 3;
            engStatus = "-1";
            firstResult = 0; // 重置分页查询结果集的初始位置值为0

            selectTab(noThroughPlatformText);
            setTabStyle(ColorIds.pub_textcolor_graylevel01, View.INVISIBLE, ColorIds.pub_textcolor_graylevel01,
                    View.INVISIBLE, ColorIds.pub_color_bluelevel01, View.VISIBLE);
            loadRecords(engStatus, recordType);
        }

    }
}

/*
 * Lists merchants under review in pages, with two tabs: waiting for approval (engSt "0") and under
 * platform review (engSt "1"). loadBusinessList posts the query and CheckMerchantHandler receives
 * the reply. refreshList renders whatever checkData holds, either replacing the adapter for a
 * first page or appending for later pages, and updates both tab counts. Switching tabs,
 * pull-to-refresh and onRestart all reset the offset in firstResult before reloading.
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

public class CheckMerchantActivity extends AgentBaseActivity {
    private TextView platformCheckTab;
    private TextView waitCheckTab;
    /**
     * Passed to the adapter to tell it which tab's rows it shows: 1 waiting, 2 platform review.
     */
    private int checkType = 1;
    String engStatus = "0";
    String queryType = "0";
    View rootView;
    private View leftLine, rightLine;
    AgentCheckData checkData;
    private ArrayList<CheckMerchant> merchantList;
    XListView listView;
    private CheckMerchantAdapter adapter;
    private LinearLayout searchSpaceLayout;
    private String busName = "";

    private final int requestCode = 101;
    /**
     * Paging window: firstResult is the offset and maxResults the page size, both sent as strings.
     */
    int firstResult = 0, maxResults = 10;
    Handler handler = new CheckMerchantHandler(this);

    /**
     * Resets both tabs' backgrounds to white, then sets the active tab's background, which is also
     * white.
     */
    private void highlightTab(TextView activeTab) {
        waitCheckTab.setBackgroundColor(getResources().getColor(ColorIds.white));
        platformCheckTab.setBackgroundColor(getResources().getColor(ColorIds.white));
        activeTab.setBackgroundColor(getResources().getColor(ColorIds.white));
    }

    /**
     * busName is sent as the name filter; it stays "" here, so no name filter is applied from this
     * class.
     */
    final void loadBusinessList(final String selectEngStatus, final String selectQueryType) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("busNm", busName);
        paramsMap.put("engSt", selectEngStatus);
        paramsMap.put("type", selectQueryType);
        paramsMap.put("firstResult", "" + firstResult);
        paramsMap.put("maxResults", "" + maxResults);
        AgentApi.getInstance().postRequest(UrlPaths.queryAllBusinessBaseInfo, this, this.handler, this.requestCode, paramsMap);
    }

    final void refreshList() {
        if (checkData != null) {
            merchantList = checkData.getResultList();
            if (merchantList != null) {
                // A full page means more may follow, so pull-to-load is enabled. For example, 10
                // rows returned enables it; 7 rows disables it.
                if (merchantList.size() == maxResults) {
                    listView.setPullLoadEnable(true);
                } else {
                    listView.setPullLoadEnable(false);
                }
                // Offset 0 replaces the adapter so stale rows from the other tab or an earlier
                // load are dropped. Later pages append to the existing adapter, which must already
                // exist from a first-page load.
                if (firstResult == 0) {
                    adapter = new CheckMerchantAdapter<CheckMerchant>(merchantList, this, "check", checkType);
                    listView.setAdapter(adapter);
                } else {
                    adapter.addItems(merchantList);
                    adapter.notifyDataSetChanged();
                }
            }
            waitCheckTab.setText("待审核(" + checkData.getAppvIng() + ")");
            platformCheckTab.setText("平台审核中(" + checkData.getPlatIng() + ")");
        }

        // The empty placeholder shows when no list was read or the first page came back empty. An
        // empty later page keeps the rows already shown.
        if (merchantList == null || (merchantList.size() == 0 && firstResult == 0)) {
            searchSpaceLayout.setVisibility(View.VISIBLE);
        } else {
            searchSpaceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected View createContentView() {
        this.rootView = this.layoutInflater.inflate(ResLayout.xm_activity_check_merchant, null);
        initViews();
        // The first load is issued as soon as the views exist, using the waiting tab's defaults.
        loadBusinessList(this.engStatus, this.queryType);
        return this.rootView;
    }

    /**
     * Sets each tab's text color and shows or hides its underline; callers give the active tab
     * blue text and a visible line.
     */
    public void updateTabStyles(int waitCheckNumColor, int leftLineVisibility, int checkingNumColor, int rightLineVisibility) {
        waitCheckTab.setTextColor(getResources().getColor(waitCheckNumColor));
        leftLine.setVisibility(leftLineVisibility);
        this.platformCheckTab.setTextColor(getResources().getColor(checkingNumColor));
        this.rightLine.setVisibility(rightLineVisibility);
    }

    @Override
    protected void setupTitleBar(ImageView backButton, TextView titleText, ImageView rightImg, TextView shapeTxt, TextView rightTxt) {
        titleText.setText("审核商户");
    }

    @Override
    protected void loadData() {
        loadBusinessList(this.engStatus, this.queryType);
    }

    protected void initViews() {
        listView = (XListView) rootView.findViewById(ViewIds.xl_check_list);
        leftLine = this.rootView.findViewById(ViewIds.view_line_left);
        rightLine = this.rootView.findViewById(ViewIds.view_line_right);
        platformCheckTab = (TextView) this.rootView.findViewById(ViewIds.tv_platform_check);
        waitCheckTab = (TextView) this.rootView.findViewById(ViewIds.tv_wait_check);
        searchSpaceLayout = (LinearLayout) this.rootView.findViewById(ViewIds.ll_space_search);

        platformCheckTab.setOnClickListener(this);
        waitCheckTab.setOnClickListener(this);
        highlightTab(waitCheckTab);
        updateTabStyles(ColorIds.pub_color_bluelevel01, View.VISIBLE, ColorIds.pub_textcolor_graylevel01, View.INVISIBLE);
        listView.setRefreshTime(DateUtils.formatTime(System.currentTimeMillis()));
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        // The refresh listener gets this activity so pull actions can adjust paging and call back
        // into loadBusinessList.
        listView.setXListViewListener(new CheckMerchantRefreshListener(this));
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onClick(View view) {
        // Each tab click restarts at offset 0 so the new status starts from its first page.
        if (view.getId() == ViewIds.tv_wait_check) { //wait check
            this.engStatus = "0";
            this.checkType = 1;
            this.firstResult = 0;
            highlightTab(waitCheckTab);
            updateTabStyles(ColorIds.pub_color_bluelevel01, View.VISIBLE, ColorIds.pub_textcolor_graylevel01, View.INVISIBLE);
            loadBusinessList(this.engStatus, this.queryType);
        }

        if (view.getId() == ViewIds.tv_platform_check) { //platform check
            this.engStatus = "1";
            this.checkType = 2;
            this.firstResult = 0;
            highlightTab(platformCheckTab);
            updateTabStyles(ColorIds.pub_textcolor_graylevel01, View.INVISIBLE, ColorIds.pub_color_bluelevel01, View.VISIBLE);
            loadBusinessList(this.engStatus, this.queryType);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads the first page of the current tab, so changes made
        // elsewhere show up.
        this.firstResult = 0;
        loadBusinessList(this.engStatus, this.queryType);
    }
}

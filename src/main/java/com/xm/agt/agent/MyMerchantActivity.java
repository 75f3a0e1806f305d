/*
 * Lists the merchants under the current agent, together with counts of its salesmen and offices.
 * It links to those screens, to merchant assignment and to merchant review. createContentView
 * binds the views, configures the list and posts the subordinate query, which is posted again from
 * loadData and from onRestart when the user returns to this screen. refreshView rebuilds the list
 * from merchantInfo and, depending on busName, shows the list, a "no merchants" placeholder or a
 * "no search results" placeholder. merchantInfo is not assigned in this class, so it must be set
 * before refreshView is called.
 */
package com.xm.agt.agent;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbedor.publib.util.DialogHelper;
import com.zenbedor.publib.util.DateUtil;
import com.xm.agt.office.DistributionMerchantActivity;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.MerchantAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.agt.temp.view.XListView;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 类说明：我的商户列表页面
 */
public class MyMerchantActivity extends AgentBaseActivity {

    private RelativeLayout salesmanLayout;    //我的业务员布局
    private RelativeLayout officeLayout;      //我的办事处布局
    private TextView salesmanCount;           //我的业务员数量
    private TextView officeCount;             //我的办事处数量

    XListView merchantList;        //商户列表
    private LinearLayout searchSpaceLayout; //搜索无数据布局
    private LinearLayout emptySpaceLayout; //无数据布局
    private ImageView emptyIcon;
    private TextView emptyText;
    private Button gotoButton;
    EditText searchInput;                  //搜索框
    private View rightView;
    private MerchantAdapter merchantAdapter;
    AgentMyMerchantVO merchantInfo;
    /**
     * Passed to MerchantAdapter on every rebuild of the list.
     */
    private String role = "agent";
    /**
     * "0" selects the query type for which loadSubordinates forces childCustId to "0".
     */
    String queryType = "0";
    /**
     * Sent as the busNm filter. An empty value means no search, which refreshView treats as an
     * account with no merchants.
     */
    String busName = "";
    private String childCustId = "0";
    private final int requestCode = 101;

    Handler handler = new MyMerchantHandler(this);

    /*加载下线*/
    void loadSubordinates(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("busNm", busName);
        map.put("queryType", type);
        map.put("engSt", "2");
        if (type.equals("0")) {
            map.put("childCustId", "0");
        } else {
            map.put("childCustId", childCustId);
        }
        AgentApi.getInstance().postRequest(UrlPaths.queryAgentSubordinateInfo, this, handler, requestCode, map);
    }

    /*数据刷新*/
    final void refreshView() {
        // Stays null when merchantInfo or its list is null, and the checks below then count that
        // as empty.
        ArrayList merchantArrs = null;
        if (merchantInfo != null) {
            merchantArrs = merchantInfo.getBusList();
            // A null list keeps the previous adapter on screen, but the placeholder logic below
            // still runs.
            if (merchantArrs != null) {
                merchantAdapter = new MerchantAdapter<>(merchantArrs, this, role);
                merchantList.setAdapter(merchantAdapter);
            }
            officeCount.setText(merchantInfo.getCountAgency() + "人");
            salesmanCount.setText(merchantInfo.getCountSaleMan() + "人");
        }

        if (merchantArrs != null && merchantArrs.size() > 0) {
            emptySpaceLayout.setVisibility(View.GONE);
            searchSpaceLayout.setVisibility(View.GONE);
        } else {
            // With no results and busName "", the prompt to go to review is shown. With no results
            // and busName "abc", the search-empty layout is shown instead.
            if (busName == null || busName.equals("")) {
                searchSpaceLayout.setVisibility(View.GONE);
                emptySpaceLayout.setVisibility(View.VISIBLE);
                emptyText.setText("暂无商户，前往审核添加商户");
                gotoButton.setText("前往审核");
            } else {
                searchSpaceLayout.setVisibility(View.VISIBLE);
                emptySpaceLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected View createContentView() {
        View view = layoutInflater.inflate(ResLayout.xm_activity_my_merchant_of_agent, null);
        // Called before the first query is posted.
        DialogHelper.show(this);
        merchantList = (XListView) view.findViewById(ViewIds.xl_merchant_list);
        searchInput = (EditText) view.findViewById(ViewIds.et_merchant_search);
        salesmanLayout = (RelativeLayout) view.findViewById(ViewIds.ll_my_salesman);
        salesmanCount = (TextView) view.findViewById(ViewIds.tv_salesman_num);
        officeCount = (TextView) view.findViewById(ViewIds.tv_office_num);
        officeLayout = (RelativeLayout) view.findViewById(ViewIds.ll_my_office);
        searchSpaceLayout = (LinearLayout) view.findViewById(ViewIds.ll_space_search);
        emptySpaceLayout = (LinearLayout) view.findViewById(ViewIds.ll_space);
        emptyIcon = (ImageView) view.findViewById(ViewIds.iv_space_info);
        emptyText = (TextView) view.findViewById(ViewIds.tv_space_info);
        gotoButton = (Button) view.findViewById(ViewIds.btn_goto);
        gotoButton.setOnClickListener(this);
        salesmanLayout.setOnClickListener(this);
        officeLayout.setOnClickListener(this);
        // The list listener is set before any data is requested.
        initViews();
        loadSubordinates(queryType);
        // Text changes in the search box are passed to MyMerchantSearchListener.
        DialogHelper.watchText(searchInput, new MyMerchantSearchListener(this));
        return view;
    }

    @Override
    protected void setupTitleBar(ImageView backIcon, TextView titleText, ImageView rightIcon, TextView rightText, TextView extraText) {
        titleText.setText("我的商户");
        rightText.setText("分配");
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(this);
        // Kept as a View reference; onClick recognises this control by its id bar_right_tv.
        rightView = rightText;
    }

    @Override
    protected void loadData() {
        loadSubordinates(queryType);
    }


    protected void initViews() {
        /*设置Xlist*/
        merchantList.setRefreshTime(DateUtil.formatTime(System.currentTimeMillis()));
        // Both pull-to-load and pull-to-refresh are turned off, even though a listener is set
        // below.
        merchantList.setPullLoadEnable(false);
        merchantList.setPullRefreshEnable(false);
        merchantList.setXListViewListener(new MyMerchantRefreshListener(this));

    }

    @Override
    public void onClick(View v) {
        // Each target screen gets an actType extra naming where it was opened from; the review
        // screen gets none.
        if (v.getId() == ViewIds.bar_right_tv) {
            Intent intent = new Intent(this, DistributionMerchantActivity.class);
            intent.putExtra("actType", "agent_merchant");
            startWithAnim(intent);
        }
        if (v.getId() == ViewIds.ll_my_salesman) {
            Intent intent = new Intent(this, MySalemanActivity.class);
            intent.putExtra("actType", "agent_saleman");
            startWithAnim(intent);
        }
        if (v.getId() == ViewIds.ll_my_office) {
            Intent intent = new Intent(this, MyOfficeActivity.class);
            intent.putExtra("actType", "agent_office");
            startWithAnim(intent);
        }

        if(v.getId()==ViewIds.btn_goto)
        {
            Intent intent = new Intent(this, CheckMerchantActivity.class);
            startWithAnim(intent);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads with the current queryType and busName, so changes made on the opened screens
        // show up on return.
        loadSubordinates(queryType);
    }

}

/*
 * Shows the merchant's own shop details and a pull-to-refresh staff list. The header takes the
 * name and address from the first entry of the busList extra. queryBusInfo posts a
 * queryBusUpInfoById request under code 25 when the view is built and again on every onRestart.
 * The title-bar icon opens a three-entry menu, and the header row opens the staff screen. Search,
 * refresh and menu choices are handled by separate listener classes that each receive this
 * activity.
 */
package com.xm.agt.merchant;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbedor.publib.datepicker.CheckMenuPopup;
import com.zenbedor.publib.util.DateUtil;
import com.zenbedor.publib.util.DialogHelper;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.StaffListAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.StaffOfMerchantBean;
import com.xm.agt.temp.modle.pojo.HomeInfoVO;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.agt.temp.view.XListView;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;

public class MerchantMymanageActivity extends AgentBaseActivity
{
    private final int queryCode = 25;

    private final int clerkCode = 45;

    private final int removeCode = 46;

    View rootView;

    View titleView;

    View rightIconView;

    XListView listView;

    StaffListAdapter adapter;

    ArrayList<StaffOfMerchantBean.ShoperList> shoperList;

    String pullUpStr = "next";

    String pullDownStr = "next";

    private RelativeLayout radioLayout;

    private EditText searchEdit;

    private LinearLayout topLayout;

    private ImageView searchIcon;

    LinearLayout spaceSearchLayout;

    /**
     * Parallel to menuIcon: entry i of each array forms one row of the title-bar popup.
     */
    String[] menuStr = { "分配店员", "创建分店", "删除分店" };

    int[] menuIcon = { DrawableIds.xm01_agent_icon_list102, DrawableIds.xm01_agent_icon_small5,
            DrawableIds.xm01_agent_icon_small4 };

    String[] menuStrConvert = { "总店", "分店" };

    int[] menuIconConvert = { DrawableIds.xm01_agent_icon_list6, DrawableIds.xm01_agent_icon_list7 };

    private TextView addressView;

    ArrayList<HomeInfoVO.BusList> busList;

    private TextView nameView;

    Handler handler;

    public MerchantMymanageActivity()
    {
        // Created in the constructor so that the query sent from initViews already has a handler.
        handler = new MerchantManageHandler(this);
    }

    @Override
    protected View createContentView()
    {
        rootView = layoutInflater.inflate(ResLayout.xm_activity_merchant_my_manage, null);

        // Must run after rootView is assigned, because initViews looks up every view inside it.
        initViews();

        return rootView;
    }

    @Override
    protected void setupTitleBar(ImageView leftIv, TextView center, ImageView rightIv, TextView rightTv,
            TextView leftTv)
    {
        center.setText("我的管理");

        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(DrawableIds.xm01_agent_icon_small2);
        rightIv.setOnClickListener(this);

        rightIconView = rightIv;
        titleView = center;
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == ViewIds.bar_right_iv)
        {
            // The popup is anchored to the icon saved by setupTitleBar, and the chosen entry goes
            // to MerchantManageItemListener.
            new CheckMenuPopup().show(this, rightIconView, menuStr, menuIcon, new MerchantManageItemListener(this));
        }

        if (v.getId() == ViewIds.rl_radio_button)
        {
            // Sends the same extras as the home screen's no-clerk button: every id "0" and no
            // merchantName.
            Intent it = new Intent(MerchantMymanageActivity.this, MerchantStaffMessageActivity.class);
            it.putExtra("queryType", "0");
            it.putExtra("childCustId", "0");
            it.putExtra("busList", busList);
            it.putExtra("engId", "0");
            startWithAnim(it);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The first argument is sent under the key custMbl, not shopName. All four values are sent as
     * given, empty strings included.
     */
    public void queryBusInfo(String shopName, String queryType, String childCustId, String busName)
    {
        HashMap<String, Object> keyValues = new HashMap<String, Object>();
        keyValues.put("custMbl", shopName);
        keyValues.put("queryType", queryType);
        keyValues.put("childCustId", childCustId);
        keyValues.put("busName", busName);
        AgentApi.getInstance().postRequest(UrlPaths.queryBusUpInfoById, MerchantMymanageActivity.this, handler,
                queryCode, keyValues);
    }

    @Override
    protected void loadData()
    {}

    protected void initViews()
    {
        // Unchecked cast of the extra. It is null when the caller did not send busList.
        busList = (ArrayList<HomeInfoVO.BusList>) getIntent().getSerializableExtra("busList");

        listView = (XListView) rootView.findViewById(ViewIds.xl_merchant_list);

        searchEdit = (EditText) rootView.findViewById(ViewIds.et_merchant_search);

        addressView = (TextView) rootView.findViewById(ViewIds.tv_merchant_adress);

        nameView = (TextView) rootView.findViewById(ViewIds.tv_merchant_name);

        radioLayout = (RelativeLayout) rootView.findViewById(ViewIds.rl_radio_button);

        topLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_top);

        searchIcon = (ImageView) rootView.findViewById(ViewIds.iv_merchant_search);
        spaceSearchLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_space_search);

        radioLayout.setOnClickListener(this);

        DialogHelper.setSearchListener(searchEdit, new MerchantMymanageSearchListener(this));

        // Only the first bus entry fills the header. A missing or empty list puts a placeholder in
        // both fields.
        if (busList != null && busList.size() > 0)
        {
            addressView.setText(busList.get(0).getBusAddr());
            nameView.setText(busList.get(0).getBusName());
        }
        else
        {
            addressView.setText("商户信息解析异常");
            nameView.setText("商户信息解析异常");
        }

        shoperList = new ArrayList<StaffOfMerchantBean.ShoperList>();
        // Empty strings and "0" ids make up the unfiltered query, and onRestart repeats exactly
        // this call.
        queryBusInfo("", "0", "0", "");

        listView.setRefreshTime(DateUtil.formatTime(System.currentTimeMillis()));
        // Only pull-to-refresh is on; loading more at the bottom of the list is off.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);

        listView.setXListViewListener(new MerchantMymanageRefreshListener(this));

    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Runs when the activity comes back from the stopped state, for example after the staff
        // screen closes, so the data is fetched again.
        queryBusInfo("", "0", "0", "");
    }

}

/*
 * Lists the staff of one shop and lets the merchant change a cashier's role. initViews reads
 * queryType, childCustId, merchantName, busList and engId from the launching intent and posts a
 * queryBusUpInfoById request under code 25. loadData repeats that request with the same stored
 * ids, and so does any RESULT_OK from codes 87 or 98. The title-bar menu is rebuilt from staffList
 * on each tap. setClerkOrCashier posts a toBeClerkOrCashier request under code 45.
 */
package com.xm.agt.merchant;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbedor.publib.datepicker.CheckMenuPopup;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.StaffAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.StaffOfMerchantBean;
import com.xm.agt.temp.modle.pojo.HomeInfoVO;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;

public class MerchantStaffMessageActivity extends AgentBaseActivity
{
    private final int queryCode = 25;

    private final int setRoleCode = 45;

    private final int addCode = 87;

    private final int editCode = 98;

    LinearLayout searchLayout;

    ListView staffListView;

    private LinearLayout topLayout;

    StaffAdapter staffAdapter;

    ArrayList<StaffOfMerchantBean.DyList> staffList;

    String pullType = "next";

    View rightIconView;

    /**
     * Parallel to menuIcon. onClick replaces both arrays before each popup is shown.
     */
    String[] menuStr = { "设置收银员", "删除" };

    int[] menuIcon = { DrawableIds.xm01_agent_icon_list101, DrawableIds.xm01_agent_icon_small8 };

    String merchantName;

    /**
     * These "0" defaults are overwritten in initViews by the intent extras, which are null when
     * the caller leaves them out.
     */
    String queryType = "0";

    String childCustId = "0";

    String shoperId = "0";

    String engId = "0";

    ArrayList<HomeInfoVO.BusList> busList;

    Handler handler;

    public MerchantStaffMessageActivity()
    {
        // Created in the constructor so that the first query from initViews has a handler to pass.
        handler = new MerchantStaffMessageHandler(this);
    }

    @Override
    protected View createContentView()
    {
        View rootView = layoutInflater.inflate(ResLayout.xm_activity_merchant_msg, null);

        searchLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_space_search);
        staffListView = (ListView) rootView.findViewById(ViewIds.lv_staff_list);
        topLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_top);

        // Runs after the three views are bound. It reads the intent and sends the first query.
        initViews();

        return rootView;
    }

    @Override
    protected void setupTitleBar(ImageView leftIv, TextView center, ImageView rightIv, TextView rightTv,
            TextView leftTv)
    {
        // A null or empty merchantName falls back to the default title. This is the case for the
        // home and manage screens, which never send it.
        if (merchantName != null && !merchantName.equals(""))
        {
            center.setText(merchantName);
        }
        else
        {
            center.setText("我的总店");
        }

        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(DrawableIds.xm01_agent_icon_small2);
        rightIv.setOnClickListener(this);

        rightIconView = rightIv;
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == ViewIds.bar_right_iv)
        {
            // The first staff entry with custTp 6 switches the menu to its cashier-release form
            // and records that entry's custId as shoperId. Each tap starts again from the default
            // menu. An empty staffList keeps the default menu.
            shoperId = "0";
            menuStr = new String[] { "设置收银员", "删除" };
            menuIcon = new int[] { DrawableIds.xm01_agent_icon_list101, DrawableIds.xm01_agent_icon_small8 };
            for (int i = 0; i < staffList.size(); i++)
            {
                if (staffList.get(i).getCustTp() == 6)
                {
                    shoperId = staffList.get(i).getCustId() + "";
                    menuStr = new String[] { "解除收银员", "删除" };
                    menuIcon = new int[] { DrawableIds.xm01_agent_icon_list103, DrawableIds.xm01_agent_icon_small8 };
                    break;
                }
            }
            // The chosen entry is passed to MerchantStaffMessageItemListener, which receives this
            // activity.
            new CheckMenuPopup().show(this, rightIconView, menuStr, menuIcon, new MerchantStaffMessageItemListener(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Both result codes trigger the same refresh with the stored queryType and childCustId.
        // Other codes and cancelled results do nothing beyond the call to super.
        if (resultCode == RESULT_OK)
        {
            if (requestCode == addCode)
            {
                queryBusInfo("", queryType, childCustId, "");
            }

            if (requestCode == editCode)
            {
                queryBusInfo("", queryType, childCustId, "");
            }
        }

    }

    /**
     * The parameters shadow the fields of the same name, and callers in this class pass those
     * fields. shopName is sent under the key custMbl.
     */
    public void queryBusInfo(String shopName, String queryType, String childCustId, String busName)
    {
        HashMap<String, Object> keyValues = new HashMap<String, Object>();
        keyValues.put("custMbl", shopName);
        keyValues.put("queryType", queryType);
        keyValues.put("childCustId", childCustId);
        keyValues.put("busName", busName);
        AgentApi.getInstance().postRequest(UrlPaths.queryBusUpInfoById, MerchantStaffMessageActivity.this, handler,
                queryCode, keyValues);
    }

    /**
     * The first argument is sent under the key custTp, not custId. The request goes out under
     * setRoleCode (45).
     */
    public void setClerkOrCashier(String custId, String childCustId, String shoperId, String engId, String type)
    {
        HashMap<String, Object> keyValues = new HashMap<String, Object>();
        keyValues.put("custTp", custId);
        keyValues.put("childCustId", childCustId);
        keyValues.put("shoperId", shoperId);
        keyValues.put("engId", engId);
        keyValues.put("type", type);
        AgentApi.getInstance().postRequest(UrlPaths.toBeClerkOrCashier, MerchantStaffMessageActivity.this, handler,
                setRoleCode, keyValues);
    }

    @Override
    protected void loadData()
    {
        queryBusInfo("", queryType, childCustId, "");
    }

    protected void initViews()
    {
        queryType = getIntent().getStringExtra("queryType");
        childCustId = getIntent().getStringExtra("childCustId");
        merchantName = getIntent().getStringExtra("merchantName");
        // Unchecked cast of the Serializable extra. It is null if the caller sent none.
        busList = (ArrayList<HomeInfoVO.BusList>) getIntent().getSerializableExtra("busList");
        engId = getIntent().getStringExtra("engId");

        // Starts empty so that onClick can loop over it before any data has arrived.
        staffList = new ArrayList<StaffOfMerchantBean.DyList>();

        queryBusInfo("", queryType, childCustId, "");
    }

}

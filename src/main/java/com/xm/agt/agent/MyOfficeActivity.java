/*
 * Lists the offices under the agent, and also serves as an office picker when opened with one of
 * three "..._office" actType values. initViews, called from createContentView before the first
 * query, reads actType and an optional office id to leave out of the list. setupTitleBar then
 * switches to picker mode and reads the selected merchant ids. refreshView builds the list from
 * officeInfo, which this class does not assign, and assignToOffice posts the assignment of the
 * selected merchants to a chosen office. The title bar icon opens an add/delete menu, and the
 * empty-state button opens office creation.
 */
package com.xm.agt.agent;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbedor.publib.datepicker.CheckMenuPopup;
import com.xm.agt.merchant.CreateCherkbossOfficeActivity;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.AgencyListAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyOfficeActivity extends AgentBaseActivity {
    private ListView officeList;
    private LinearLayout emptyLayout;
    AgentMyMerchantVO officeInfo;  //我的办事处信息
    private AgencyListAdapter officeAdapter;

    private ImageView emptyIcon;
    private TextView emptyText;
    private Button gotoButton;
    private String nextTag = "next";
    private String actType = "";   //传入的页面类型
    /**
     * Paired by index with menuIcons, so both arrays must keep the same length and order.
     */
    String[] menuItems = {"添加办事处", "删除办事处"};
    int menuIcons[] = {DrawableIds.xm01_agent_icon_small5, DrawableIds.xm01_agent_icon_small8};
    View rightIcon2;
    private String queryType = "0";
    private String busName = "";
    private String childCustId = "0";
    private String officeChildCustId; //传进来代表该商户的办事处ID
    private final int requestCode = 101;
    private final int assignRequestCode = 102;
    /**
     * Forwarded unchanged as bCustIds; it is never null once setupTitleBar has run.
     */
    private String selectedIds = "";


    Handler handler2 = new MyOfficeHandler(this);

    /*加载下线*/
    private void loadSubordinates(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("busNm", busName);
        map.put("queryType", type);
        map.put("engSt", "2");
        if (type.equals("0")) {
            map.put("childCustId", "0");
        } else {
            map.put("childCustId", childCustId);
        }
        AgentApi.getInstance().postRequest(UrlPaths.queryAgentSubordinateInfo, this, handler2, requestCode, map);
    }

    final void refreshView() {
        ArrayList<AgentMyMerchantVO.Agency> agencyArrs = null;
        if (officeInfo != null) {
            agencyArrs = officeInfo.getAgencyList();
            if (agencyArrs != null) {
                // Removes only the first office whose custId equals the passed id, then stops.
                // Stopping there avoids skipping an entry after the index shift caused by remove.
                // The list obtained from officeInfo is modified in place.
                if(officeChildCustId!=null&&!officeChildCustId.equals("")){  //如果传入了办事处ID，从显示列表中移除
                    for(int i=0;i<agencyArrs.size();i++){
                        if(officeChildCustId.equals(agencyArrs.get(i).getCustId())){
                            agencyArrs.remove(i);
                            break;
                        }
                    }

                }
                officeAdapter = new AgencyListAdapter<>(agencyArrs, this, nextTag, actType);
                officeList.setAdapter(officeAdapter);
            }

        }

        // If the only office is the excluded one, the list ends up empty and the add-office
        // placeholder is shown.
        if (agencyArrs != null && agencyArrs.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyIcon.setImageResource(DrawableIds.xm_empty_status_banshichu_icon);
            emptyText.setText("暂无办事处，前往添加办事处");
            gotoButton.setText("添加办事处");
        }

    }


    @Override
    protected View createContentView() {
        View view = layoutInflater.inflate(ResLayout.xm_actvity_my_office, null);
        officeList = (ListView) view.findViewById(ViewIds.lv_office_list);
        emptyLayout = (LinearLayout) view.findViewById(ViewIds.ll_space);
        emptyIcon = (ImageView) view.findViewById(ViewIds.iv_space_info);
        emptyText = (TextView) view.findViewById(ViewIds.tv_space_info);
        gotoButton = (Button) view.findViewById(ViewIds.btn_goto);
        gotoButton.setOnClickListener(this);
        // Sets actType and officeChildCustId, which setupTitleBar and refreshView read.
        initViews();
        loadSubordinates(queryType);
        return view;
    }

    @Override
    protected void setupTitleBar(ImageView backIcon, TextView titleText, ImageView rightIcon, TextView rightText, TextView extraText) {
        titleText.setText("我的办事处");
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(DrawableIds.xm01_agent_icon_small2);
        rightIcon.setOnClickListener(this);
        rightIcon2 = rightIcon;

        /*作为选择办事处页面打开时*/
        if (actType.equals("agent_merchant_office")||actType.equals("agent_saleman_merchant_office")
                ||actType.equals("agent_office_merchant_office")) {
            rightIcon.setVisibility(View.GONE);
            titleText.setText("选择办事处");
            selectedIds = getIntent().getStringExtra("selectIds");

            Log.e("selectIds:",String.valueOf(selectedIds));
        }
        // Normalised so that assignToOffice never sends a null bCustIds.
        if (selectedIds == null) {
            selectedIds = "";
        }
    }

    //调用分配办事处方法
    public void assignToOffice(String childCustId, String serverType) {
        Map<String, Object> map = new HashMap<>();
        map.put("bCustIds", selectedIds); //之前选择的id
        map.put("oCustId", childCustId);   //新选择的id
        map.put("type", serverType);
        AgentApi.getInstance().postRequest(UrlPaths.businessToAssigned, this, handler2, assignRequestCode, map);
    }

    @Override
    protected void loadData() {
        loadSubordinates(queryType);
    }

    protected void initViews() {
        actType = getIntent().getStringExtra("actType");
        officeChildCustId= getIntent().getStringExtra("officeChildCustId");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.bar_right_iv) {
            // The popup is anchored to the title bar icon saved in setupTitleBar.
            new CheckMenuPopup().show(this, rightIcon2, menuItems, menuIcons, new MyOfficeActionListener(this));
        }

        if (v.getId() == ViewIds.btn_goto) {
            // The createRole extra tells the creation screen to create an office.
            Intent intent = new Intent(this, CreateCherkbossOfficeActivity.class);
            intent.putExtra("createRole", "office");
            startWithAnim(intent);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads so that an office added on the creation screen appears on return.
        loadSubordinates(queryType);
    }
}

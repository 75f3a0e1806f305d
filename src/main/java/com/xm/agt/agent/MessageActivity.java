/*
 * Shows the profile of an agent or merchant account, with its document photos in a grid that can
 * be collapsed to three items or expanded to all of them. createContentView binds the views, reads
 * the "actType" extra and posts the info query. setupTitleBar uses actType to pick the title and
 * to make one section visible: agent, merchant, or merchant plus status. agentInfo is not assigned
 * anywhere in this class, so it has to be filled in from outside before showAgentInfo fills the
 * text fields and calls initViews to rebuild the image lists. onClick then swaps the grid adapter
 * between the collapsed and full lists, and expandState records which one is shown.
 */
package com.xm.agt.agent;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.ImageTextAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.AgentIvTextBean;
import com.xm.agt.temp.modle.pojo.AgentInfoVO;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.leaf.view.NoScrollGridView;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MessageActivity extends AgentBaseActivity {
    View rootView;
    private TextView legalPersonName; //法人姓名
    private TextView merchantName; //商户名称
    private TextView merchantAddress; //商户地址
    private TextView agentCompanyName; //代理公司名称
    private TextView agentCompanyAddress; //代理公司地址
    private TextView agentBusinessLicenseNum; //代理营业执照号
    private TextView agentStaffNum; //代理员工人数
    private TextView agentContact; //代理负责人
    private TextView agentContactPhone; //代理负责人电话
    private TextView businessLicenseNum; //营业执照号
    private TextView businessLicenseArea; //经营面积
    private LinearLayout statusLayout; //状态描述布局
    private TextView employeeCount; //员工数量
    private TextView averageSales; //平均销售额
    private LinearLayout agentLayout; //代理商信息布局
    private LinearLayout merchantLayout; //商户信息布局
    private NoScrollGridView imageGrid; //图片列表
    private TextView packOpenText; //展开折叠图标文字
    private ImageView packOpenIcon;  //展开折叠图标
    private RelativeLayout packOpenLayout; //展开折叠布局
    private TextView checkStatusText; //审核状态文字
    private TextView typeText; //类型
    /**
     * Compared against "agent", "merchant" and "merchant_status". It is read in createContentView
     * and must be non-null before setupTitleBar or showAgentInfo call equals on it.
     */
    private String actType; //传入的参数，用来判断是机构，还是商户
    private TextView statusDescText; //状态描述
    AgentInfoVO.AgentInfo agentInfo; //代理商商户信息模型
    /**
     * Rebuilt on every initViews call. It stays null until the first call, and onClick checks for
     * that.
     */
    private ArrayList<AgentIvTextBean> allImages; //所有图片
    /**
     * Holds at most the first three entries of allImages, in the same order.
     */
    private ArrayList<AgentIvTextBean> collapsedImages; //要显示图片数据
    private ImageTextAdapter imageAdapter;
    private int expandState = 1;   //1折叠3张，2展开全部
    /**
     * Passed along with the info query to handler, together with the request parameters.
     */
    private final int queryRequestCode = 101;

    Handler handler = new MessageHandler(this);

    /**
     * Posts the info query with the single parameter busSt = "1" and returns nothing itself. It is
     * called both from createContentView and from loadData.
     */
    private void loadAgentInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("busSt", "1");
        AgentApi.getInstance().postRequest(UrlPaths.queryAgentInfo, this, handler, queryRequestCode, map);
    }

    /*显示数据*/
    final void showAgentInfo() {
        // A null agentInfo leaves every text field and the image grid as they were.
        if (agentInfo != null) {
            // Any actType other than "agent", including both merchant variants, fills the merchant
            // fields. Only the merchant branch sets the type, area and monthly sales texts.
            if (actType.equals("agent")) {
                legalPersonName.setText(agentInfo.getLegalName());
                agentCompanyName.setText(agentInfo.getBusName());
                agentCompanyAddress.setText(agentInfo.getBusAddr());
                agentBusinessLicenseNum.setText(agentInfo.getBusNum());
                // Units are appended as text, so a staff count of 12 shows as "12人".
                agentStaffNum.setText(agentInfo.getStaffNumber() + "人");
                agentContact.setText(agentInfo.getConPerson());
                agentContactPhone.setText(agentInfo.getConMbl());
            } else {
                legalPersonName.setText(agentInfo.getLegalName());
                merchantName.setText(agentInfo.getBusName());
                merchantAddress.setText(agentInfo.getBusAddr());
                businessLicenseNum.setText(agentInfo.getBusNum());
                businessLicenseArea.setText(agentInfo.getBusArea() + "平方米");
                employeeCount.setText(agentInfo.getStaffNumber() + "人");
                averageSales.setText(agentInfo.getMonSale() + "元");
                typeText.setText(agentInfo.getTypeName());
            }
            // Rebuilds the image lists after the text fields are set, which also resets the grid
            // to the collapsed state.
            initViews();
        }
    }

    @Override
    protected View createContentView() {
        // The layout holds both the agent and the merchant sections; setupTitleBar decides which
        // one becomes visible.
        rootView = layoutInflater.inflate(ResLayout.xm_activity_message, null);
        legalPersonName = (TextView) rootView.findViewById(ViewIds.tv_legal_person_name);
        merchantName = (TextView) rootView.findViewById(ViewIds.tv_merchant_name);
        merchantAddress = (TextView) rootView.findViewById(ViewIds.tv_merchant_adress);
        businessLicenseNum = (TextView) rootView.findViewById(ViewIds.tv_business_license_num);
        businessLicenseArea = (TextView) rootView.findViewById(ViewIds.tv_business_license_area);
        employeeCount = (TextView) rootView.findViewById(ViewIds.tv_number_of_employees);
        averageSales = (TextView) rootView.findViewById(ViewIds.tv_approximately_average_sales);
        imageGrid = (NoScrollGridView) rootView.findViewById(ViewIds.gv_legal_person_image);
        packOpenLayout = (RelativeLayout) rootView.findViewById(ViewIds.rl_pack_open);
        statusLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_status);
        packOpenText = (TextView) rootView.findViewById(ViewIds.tv_pack_open);
        checkStatusText = (TextView) rootView.findViewById(ViewIds.tv_check_status);
        statusDescText = (TextView) rootView.findViewById(ViewIds.tv_status_desc);
        agentLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_agent_layout);
        merchantLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_merchant_layout);
        agentCompanyName = (TextView) rootView.findViewById(ViewIds.tv_agent_company_name);
        agentCompanyAddress = (TextView) rootView.findViewById(ViewIds.tv_agent_company_adress);
        agentBusinessLicenseNum = (TextView) rootView.findViewById(ViewIds.tv_agent_business_license_num);
        agentStaffNum = (TextView) rootView.findViewById(ViewIds.tv_agent_staff_num);
        agentContact = (TextView) rootView.findViewById(ViewIds.tv_agent_contact);
        agentContactPhone = (TextView) rootView.findViewById(ViewIds.tv_agent_contact_phone);
        packOpenIcon = (ImageView) rootView.findViewById(ViewIds.iv_pack_open);
        typeText = (TextView) rootView.findViewById(ViewIds.tv_type);

        // Gives the collapsed look before any data arrives; initViews sets the same icon again
        // after each load.
        packOpenIcon.setBackgroundResource(DrawableIds.xm01_agent_personal_collapse_icon);
        // A fully transparent selector, so grid items show no highlight when pressed.
        imageGrid.setSelector(new ColorDrawable(0));

        // The activity itself is the listener, and onClick acts only on rl_pack_open.
        packOpenLayout.setOnClickListener(this);

        // Read before the query is posted and before the title bar uses it.
        actType = getIntent().getStringExtra("actType");
        loadAgentInfo();
        return rootView;
    }

    @Override
    protected void setupTitleBar(ImageView backIcon, TextView titleText, ImageView rightIcon, TextView rightText, TextView extraText) {
        // Reads views bound in createContentView, so that method has to have run first. An actType
        // matching none of the three values leaves both sections hidden and the title unchanged.
        if (actType.equals("agent")) {
            titleText.setText("机构信息");
            agentLayout.setVisibility(View.VISIBLE);
        } else {
            if (actType.equals("merchant")) {
                merchantLayout.setVisibility(View.VISIBLE);
                titleText.setText("商户信息");
            }
            if (actType.equals("merchant_status")) {
                titleText.setText("商户信息");
                merchantLayout.setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.VISIBLE);
            }
        }
        // All right-hand title bar controls are hidden, and the back icon is left as it is.
        extraText.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {
        // Re-posts the same query that createContentView sends.
        loadAgentInfo();
    }


    /**
     * Builds allImages from up to ten document image ids of agentInfo, in a fixed order, then
     * derives the collapsed list. It dereferences agentInfo directly, so it may only run when
     * agentInfo is non-null, as showAgentInfo ensures.
     */
    protected void initViews() {
        // Logs several image ids at error level; these calls do not affect the lists.
        Log.e("getCardHendId", String.valueOf(agentInfo.getCardHendId()));
        Log.e("getCardUpId", String.valueOf(agentInfo.getCardUpId()));
        Log.e("getLicenseId", String.valueOf(agentInfo.getLicenseId()));
        Log.e("getOrgCodeId", String.valueOf(agentInfo.getOrgCodeId()));
        Log.e("getTaxRegId", String.valueOf(agentInfo.getTaxRegId()));
        Log.e("getBnkAcId", String.valueOf(agentInfo.getBnkAcId()));
        allImages = new ArrayList<AgentIvTextBean>();
        collapsedImages = new ArrayList<AgentIvTextBean>();
        /*增加图片*/
        if (agentInfo.getCardId() != null && !agentInfo.getCardId().equals("")) {
            allImages.add(new AgentIvTextBean(agentInfo.getCardId(), "身份证正面"));
        }
        if (agentInfo.getCardUpId() != null && !agentInfo.getCardUpId().equals("")) {
            allImages.add(new AgentIvTextBean(agentInfo.getCardUpId(), "身份证反面"));
        }

        if (agentInfo.getLicenseId() != null && !agentInfo.getLicenseId().equals("")) {
            allImages.add(new AgentIvTextBean(agentInfo.getLicenseId(), "营业执照证"));
        }
        if (agentInfo.getOrgCodeId() != null && !agentInfo.getOrgCodeId().equals("")) {
            allImages.add(new AgentIvTextBean(agentInfo.getOrgCodeId(), "机构代码证"));
        }
        if (agentInfo.getTaxRegId() != null && !agentInfo.getTaxRegId().equals("")) {
            allImages.add(new AgentIvTextBean(agentInfo.getTaxRegId(), "税务登记证"));
        }
        if (agentInfo.getBnkAcId() != null && !agentInfo.getBnkAcId().equals("")) {
            allImages.add(new AgentIvTextBean(agentInfo.getBnkAcId(), "开户许可证"));
        }

        if (agentInfo.getDoorId() != null && !agentInfo.getDoorId().equals("")) {
            allImages.add(new AgentIvTextBean(agentInfo.getDoorId(), "商户门头照"));
        }

        if (agentInfo.getStoreId() != null && !agentInfo.getStoreId().equals("")) {
            allImages.add(new AgentIvTextBean(agentInfo.getStoreId(), "商户门面照"));
        }

        if (agentInfo.getZfhtsId() != null && !agentInfo.getZfhtsId().equals("")) {
            allImages.add(new AgentIvTextBean(agentInfo.getZfhtsId(), "租房合同(首页)"));
        }

        if (agentInfo.getZfhtwId() != null && !agentInfo.getZfhtwId().equals("")) {
            allImages.add(new AgentIvTextBean(agentInfo.getZfhtwId(), "租房合同(尾页)"));
        }
        /*折叠展示时图片表*/
        for (int i = 0; i < 3; i++) {
            if (allImages.size() > i) {
                collapsedImages.add(allImages.get(i));
            }
        }

        /*如果个数大于3，显示展开布局，否则不显示*/
        if (allImages != null && allImages.size() > 3) {
            packOpenLayout.setVisibility(View.VISIBLE);
        } else {
            packOpenLayout.setVisibility(View.GONE);
        }

        // After every reload the grid starts collapsed, whatever expandState was before, so the
        // state, text and icon are reset together.
        imageAdapter = new ImageTextAdapter<AgentIvTextBean>(collapsedImages, this);
        imageGrid.setAdapter(imageAdapter);
        expandState = 1;
        packOpenText.setText("展开");
        packOpenIcon.setBackgroundResource(DrawableIds.xm01_agent_personal_collapse_icon);
    }

    @Override
    public void onClick(View v) {
        // Only the toggle layout is handled; clicks on other views do nothing here.
        if (v.getId() == ViewIds.rl_pack_open) {
            // Ignores clicks before the first data load, when the lists do not exist yet.
            if (allImages == null) {
                return;
            }
            // A new adapter is built on each toggle instead of changing a list in place, so
            // allImages and collapsedImages themselves stay unchanged.
            if (expandState == 1) {
                expandState = 2;
                imageAdapter = new ImageTextAdapter<AgentIvTextBean>(allImages, this);
                imageGrid.setAdapter(imageAdapter);
                packOpenText.setText("收起");
                packOpenIcon.setBackgroundResource(DrawableIds.xm01_agent_personal_shouqi_icon);
                return;
            } else if (expandState == 2) {
                expandState = 1;
                imageAdapter = new ImageTextAdapter<AgentIvTextBean>(collapsedImages, this);
                imageGrid.setAdapter(imageAdapter);
                packOpenText.setText("展开");
                packOpenIcon.setBackgroundResource(DrawableIds.xm01_agent_personal_collapse_icon);
            }
        }

    }


}

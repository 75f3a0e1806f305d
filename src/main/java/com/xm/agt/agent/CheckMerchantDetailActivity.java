/*
 * Shows one merchant awaiting review and lets the reviewer accept or refuse it. createContentView
 * binds the views, reads the merchant id from the intent extra "_id" through initViews, and posts
 * a queryMoreBusInfo request. Once checkData holds the response, fillMerchantInfo takes the first
 * entry of its result list as the shared merchant field, fills the text views and builds the
 * document-image grid. Clicks do nothing until merchant is set: accept posts toBeEngagementInfo
 * with status "1", and refuse opens ClerkBossRefuseActivity. When the intent's actType is
 * "merchant_status", the title changes and packOpenLayout is hidden.
 */
package com.xm.agt.agent;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm.agt.clerkboss.ClerkBossRefuseActivity;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.ImageTextAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.AgentIvTextBean;
import com.xm.agt.temp.modle.pojo.AgentCheckVO.AgentCheckData;
import com.xm.agt.temp.modle.pojo.AgentCheckVO.CheckMerchant;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.leaf.view.NoScrollGridView;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CheckMerchantDetailActivity extends AgentBaseActivity {
    private TextView tvBelong, tvMonthSale, tvStatus, tvLegalName,
            tvMerchantName, tvMerchantAddress, tvLicenseNum,
            tvBusinessArea, tvStaffNumber, tvContactPerson,
            tvContactPhone, tvRefuse, tvAccept;
    private NoScrollGridView imageGrid;
    private RelativeLayout packOpenLayout;
    private ImageTextAdapter imageAdapter;
    private ArrayList<AgentIvTextBean> imageList;
    /**
     * Package-visible response holder; fillMerchantInfo reads it, and while it is null nothing on
     * the page is filled.
     */
    AgentCheckData checkData;
    private ArrayList<CheckMerchant> merchantList;
    /**
     * First entry of the latest result list; it stays null until a non-empty response arrives,
     * which is what onClick and initImageList check before acting.
     */
    private CheckMerchant merchant;
    private String actType = "";// 判断是工作流“商户审核”还是“记录-->商户状态”
    private String busId = ""; // 接上个页面传过来的商户id

    /**
     * Decision responses come back to the handler under 102; queryMerchantInfo passes the literal
     * 101, the same value as refuseRequestCode.
     */
    private final int refuseRequestCode = 101, engagementRequestCode = 102;
    Handler handler = new CheckMerchantDetailHandler(this);

    /**
     * Builds the toBeEngagementInfo body for the loaded merchant's engagement and posts it; the
     * result reaches handler under engagementRequestCode.
     */
    private void submitEngagement(String engSt) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("engSt", engSt);
        // Only an accept ("1") also sends the merchant's customer id and agentYrt "0"; any other
        // status sends just engSt, engId and an empty engMsg.
        if ("1".equals(engSt)) {
            map.put("bcustId", merchant.getCustId());// 客户id
            map.put("agentYrt", "0");
        }
        map.put("engId", merchant.getEngId());
        map.put("engMsg", "");

        AgentApi.getInstance().postRequest(UrlPaths.toBeEngagementInfo, this, handler, engagementRequestCode, map);
    }

    /**
     * 填充从服务器获取的商户信息
     */
    final void fillMerchantInfo() {
        // A null response or an empty result list leaves every view and the previous merchant
        // unchanged.
        if (checkData != null) {
            merchantList = checkData.getResultList();
            if (merchantList != null && merchantList.size() > 0) {
                merchant = merchantList.get(0);
                Log.e("resultList:", merchantList.size() + " ");
                // The three names are joined with no separator, so "A", "B", "C" shows as
                // "归属：ABC".
                tvBelong.setText("归属：" + merchant.getDlsNm() + merchant.getAgncyNm() + merchant.getSaleNm());
                tvMonthSale.setText("月均销售额：" + merchant.getMonthSale());
                // Maps the five known status codes to labels; any other code leaves the status
                // text as it was.
                if (merchant.getEngSt().equals("2")) {
                    tvStatus.setText("审核已通过");
                } else if (merchant.getEngSt().equals("-11")) {
                    tvStatus.setText("审核未通过");
                } else if (merchant.getEngSt().equals("-1")) {
                    tvStatus.setText("平台未通过");
                } else if (merchant.getEngSt().equals("0")) {
                    tvStatus.setText("待审核");
                } else if (merchant.getEngSt().equals("1")) {
                    tvStatus.setText("平台审核中");
                }
                tvContactPerson.setText(merchant.getContactPerson());
                tvContactPhone.setText(merchant.getContactPhone());
                tvLegalName.setText(merchant.getLegalName());
                tvMerchantName.setText(merchant.getBusName());
                tvMerchantAddress.setText(merchant.getBusAddr());
                tvLicenseNum.setText(merchant.getBusNum());
                // Units are appended as text, so an area of 120 shows as "120平方米" and 8 staff as
                // "8人".
                tvBusinessArea.setText(merchant.getBusinessArea()+"平方米");
                tvStaffNumber.setText(merchant.getStaffNumber()+"人");

                // Runs last because initImageList reads the merchant field just assigned above.
                initImageList();
            }
        }
    }

    /**
     * Asks for the merchant named by busId with busSt "0"; the reply goes to handler under request
     * code 101.
     */
    private void queryMerchantInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("busId", busId);
        map.put("busSt", "0");

        AgentApi.getInstance().postRequest(UrlPaths.queryMoreBusInfo, this, handler, 101, map);
    }

    @Override
    protected View createContentView() {
        View contentView = layoutInflater.inflate(ResLayout.xm_activity_check_merchant_detail, null);
        tvBelong = (TextView) contentView.findViewById(ViewIds.tv_item_cb_cc_adress);
        tvMonthSale = (TextView) contentView.findViewById(ViewIds.tv_money);
        tvStatus = (TextView) contentView.findViewById(ViewIds.tv_status);
        tvContactPerson = (TextView) contentView.findViewById(ViewIds.tv_agent_contact);
        tvContactPhone = (TextView) contentView.findViewById(ViewIds.tv_agent_contact_phone);
        tvRefuse = (TextView) contentView.findViewById(ViewIds.tv_refuse);
        tvAccept = (TextView) contentView.findViewById(ViewIds.tv_accept);
        tvLegalName = (TextView) contentView.findViewById(ViewIds.tv_legal_person_name);
        tvMerchantName = (TextView) contentView.findViewById(ViewIds.tv_merchant_name);
        tvMerchantAddress = (TextView) contentView.findViewById(ViewIds.tv_merchant_adress);
        tvLicenseNum = (TextView) contentView.findViewById(ViewIds.tv_business_license_num);
        tvBusinessArea = (TextView) contentView.findViewById(ViewIds.tv_business_license_area);
        tvStaffNumber = (TextView) contentView.findViewById(ViewIds.tv_number_of_employees);

        imageGrid = (NoScrollGridView) contentView.findViewById(ViewIds.gv_legal_person_image);
        packOpenLayout = (RelativeLayout) contentView.findViewById(ViewIds.rl_pack_open);
        tvContactPerson = (TextView) contentView.findViewById(ViewIds.tv_agent_contact);
        tvContactPhone = (TextView) contentView.findViewById(ViewIds.tv_agent_contact_phone);

        // A transparent selector removes the grid's default press highlight.
        imageGrid.setSelector(new ColorDrawable(0x00000000));
        tvRefuse.setOnClickListener(this);
        tvAccept.setOnClickListener(this);

        // Must run before queryMerchantInfo, because busId is only read from the intent there;
        // otherwise the request would send the empty default id.
        initViews();

        queryMerchantInfo();

        return contentView;
    }

    @Override
    protected void setupTitleBar(ImageView mTitleBarLeftImageView, TextView mTitleBarCenterTextView, ImageView mTitleBarRightImageView, TextView mTitleBarRightTextView, TextView mTitleBarRightNewTextView) {
        mTitleBarCenterTextView.setText("审核商户详情");

        mTitleBarRightNewTextView.setVisibility(View.GONE);
        mTitleBarRightTextView.setVisibility(View.GONE);
        mTitleBarRightImageView.setVisibility(View.GONE);

        /**
         * 获取传过来的actType，如果actType==merchant_status，title就改为商户详情
         */
        actType = getIntent().getStringExtra("actType");
        // A missing actType keeps the review title and leaves packOpenLayout visible.
        if (actType != null) {
            if (actType.equals("merchant_status")) {
                mTitleBarCenterTextView.setText("商户详情");
                // packOpenLayout is only assigned in createContentView, so this branch needs that
                // method to have run first.
                packOpenLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void loadData() {
        // Re-issues the same query, so a reload refetches the merchant by the busId already read.
        queryMerchantInfo();
    }

    /**
     * 初始化数据
     */
    protected void initViews() {
        // getStringExtra gives null when "_id" is absent, replacing the empty default, and that
        // null is then put into the query map.
        busId = getIntent().getStringExtra("_id");
    }

    /**
     * 构建图片gridview
     */
    public void initImageList() {
        // Nothing is built before a merchant has been loaded, so the grid keeps its earlier
        // adapter.
        if (merchant != null) {
            imageList = new ArrayList<>();
            // Tiles are added in this fixed order and only for non-null, non-empty ids; a merchant
            // with just a door photo and a licence gets two tiles, door photo first.
            if (merchant.getDoorId() != null && !merchant.getDoorId().equals("")) {
                imageList.add(new AgentIvTextBean(merchant.getDoorId(), "商户门头照"));
            }
            if (merchant.getStoreFrontId() != null && !merchant.getStoreFrontId().equals("")) {
                imageList.add(new AgentIvTextBean(merchant.getStoreFrontId(), "商户门面照"));
            }
            if (merchant.getCardId() != null && !merchant.getCardId().equals("")) {
                imageList.add(new AgentIvTextBean(merchant.getCardId(), "身份证正面照"));
            }
            if (merchant.getCardUpId() != null && !merchant.getCardUpId().equals("")) {
                imageList.add(new AgentIvTextBean(merchant.getCardUpId(), "身份证反面照"));
            }
            if (merchant.getLicenseId() != null && !merchant.getLicenseId().equals("")) {
                imageList.add(new AgentIvTextBean(merchant.getLicenseId(), "营业执照"));
            }
            if (merchant.getTheNewId() != null && !merchant.getTheNewId().equals("")) {
                imageList.add(new AgentIvTextBean(merchant.getTheNewId(), "营业执照(新证)"));
            }
            if (merchant.getOrgCodeId() != null && !merchant.getOrgCodeId().equals("")) {
                imageList.add(new AgentIvTextBean(merchant.getOrgCodeId(), "机构代码证"));
            }
            if (merchant.getZfhtsId() != null && !merchant.getZfhtsId().equals("")) {
                imageList.add(new AgentIvTextBean(merchant.getZfhtsId(), "租房合同(首页)"));
            }
            if (merchant.getZfhtwId() != null && !merchant.getZfhtwId().equals("")) {
                imageList.add(new AgentIvTextBean(merchant.getZfhtwId(), "租房合同(尾页)"));
            }
            if (merchant.getTaxRegId() != null && !merchant.getTaxRegId().equals("")) {
                imageList.add(new AgentIvTextBean(merchant.getTaxRegId(), "税务登记证"));
            }
            if (merchant.getBankAccountId() != null && !merchant.getBankAccountId().equals("")) {
                imageList.add(new AgentIvTextBean(merchant.getBankAccountId(), "开户许可证"));
            }

            // A new adapter is created on every call, replacing whatever the grid showed before.
            imageAdapter = new ImageTextAdapter<>(imageList, this);
            imageGrid.setAdapter(imageAdapter);

        }
    }

    @Override
    public void onClick(View view) {
        // Ignores both buttons until fillMerchantInfo has set a merchant, so no request goes out
        // without an engagement id.
        if (merchant == null) {
            return;
        }
        if (view.getId() == ViewIds.tv_refuse) {
            Intent intent = new Intent(this, ClerkBossRefuseActivity.class);
            // The refusal screen receives the engagement id to act on, together with the status
            // code below.
            intent.putExtra("engId", merchant.getEngId());
            intent.putExtra("engSt", "-1");// -1：表示服务器端的平台未通过
            startWithAnim(intent);
        }
        if (view.getId() == ViewIds.tv_accept) {
            // Accepting posts directly from this page with status "1"; no confirmation step
            // happens here.
            submitEngagement("1");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Any return to this activity after it was stopped, such as coming back from the refusal
        // screen, closes it rather than showing the earlier status.
        finish();
    }
}

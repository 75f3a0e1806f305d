/*
 * Menu screen from which the user opens office, salesman or merchant reviews. The actType extra
 * sets the mode: "check" opens the review screens and fetches counts, and "check_record" opens the
 * record screens and fetches nothing. In check mode the counts are requested again in onRestart,
 * so they are refreshed when the user comes back from a started screen.
 */
package com.xm.agt.agent;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.HashMap;

/**
 * 代理商审核模块部分，选择审核办事处、业务员或者商户
 *
 */
public class CheckRoleSelectActivity extends AgentBaseActivity {

    private RelativeLayout officeLayout;
    private RelativeLayout merchantLayout;
    private RelativeLayout salemanLayout;

    TextView officeNumText;

    TextView merchantNumText;

    TextView salemanNumText;

    private final int requestCode = 254;

    private String actType = "";

    private Handler handler = new CheckRoleHandler(this);

    @Override
    protected View createContentView() {
        contentView = layoutInflater.inflate(ResLayout.xm_activity_agent_role_select, null);

        initViews();

        return contentView;
    }

    @Override
    protected void setupTitleBar(ImageView leftImageView, TextView titleTextView, ImageView rightImageView, TextView rightTextView, TextView centerTextView) {
        titleTextView.setText("审核");
        rightImageView.setVisibility(View.GONE);

        // Read here, before any click, because onClick and onRestart both branch on it.
        actType = getIntent().getStringExtra("actType");

        if (actType.equals("check")) {
            loadCheckCount();
            titleTextView.setText("审核");
        } else if (actType.equals("check_record")) {
            titleTextView.setText("审核记录");
        }
    }

    /**
     * Left empty; counts load from setupTitleBar and onRestart, and only in check mode.
     */
    @Override
    protected void loadData() {

    }

    protected void initViews() {
        officeLayout = (RelativeLayout) contentView.findViewById(ViewIds.ll_my_office);
        merchantLayout = (RelativeLayout) contentView.findViewById(ViewIds.ll_my_merchant);
        salemanLayout = (RelativeLayout) contentView.findViewById(ViewIds.ll_my_salesman);

        officeNumText = (TextView) contentView.findViewById(ViewIds.tv_office_num);
        merchantNumText = (TextView) contentView.findViewById(ViewIds.tv_merchant_num);
        salemanNumText = (TextView) contentView.findViewById(ViewIds.tv_salesman_num);

        officeLayout.setOnClickListener(this);
        merchantLayout.setOnClickListener(this);
        salemanLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The office and salesman entries start the same class for the mode and differ only in the
        // actType extra, "office" or "saleman". CheckOfficeAndSaleRecordActivity uses that extra
        // to pick its title and status.
        if (v.getId() == ViewIds.ll_my_office) {
            Intent it = null;
            if (actType.equals("check")) {
                it = new Intent(this, CheckOfficeAndSaleActivity.class);
            } else if (actType.equals("check_record")) {
                it = new Intent(this, CheckOfficeAndSaleRecordActivity.class);
            }
            it.putExtra("actType", "office");
            startWithAnim(it);
        }

        if (v.getId() == ViewIds.ll_my_salesman) {
            Intent it = null;
            if (actType.equals("check")) {
                it = new Intent(this, CheckOfficeAndSaleActivity.class);
            } else if (actType.equals("check_record")) {
                it = new Intent(this, CheckOfficeAndSaleRecordActivity.class);
            }
            it.putExtra("actType", "saleman");
            startWithAnim(it);
        }

        // Merchant screens get no extra; the mode only selects which class is started.
        if (v.getId() == ViewIds.ll_my_merchant) {
            Intent it = null;
            if (actType.equals("check")) {
                it = new Intent(this, CheckMerchantActivity.class);
            } else if (actType.equals("check_record")) {
                it = new Intent(this, CheckMerchantRecordActivity.class);
            }
            startWithAnim(it);
        }
    }

    /**
     * Posts an empty parameter map; nothing in this method touches the count labels.
     */
    private void loadCheckCount() {
        HashMap<String, Object> param = new HashMap<>();

        AgentApi.getInstance().postRequest(UrlPaths.queryAgentCheckCountInfo, this, handler, requestCode, param);
    }

    /**
     * Runs when the user comes back to this screen from one it started.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (actType.equals("check")) {
            loadCheckCount();
        }
    }
}

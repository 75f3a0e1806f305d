/*
 * Profile screen for an office or a salesman, chosen by the required "actType" extra. The role
 * sets queryType ("0" office, "1" saleman, otherwise "-1"), which is posted to
 * queryAgencyAndSalesManInfo under code 101; the exit button posts the record's engId to
 * applyDismissalAgentInfo under code 102, both with OfficeMessageHandler as reply target.
 * initViews fills the text fields from salesmanDetail and the counts from salesmanInfo, and the
 * record's engSt decides whether the exit button and a status line appear.
 */
package com.xm.agt.office;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.pojo.OfficeSalemanVO;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.HashMap;
import java.util.Map;

public class OfficeMessageActivity extends AgentBaseActivity {

    private TextView tv_role_tellphone;
    private TextView tv_role_name;
    private TextView tv_role_accout;
    private TextView tv_the_adress;
    private TextView tv_the_merchant_num;
    private TextView tv_the_saleman_num;
    private TextView tv_apply_time;
    private TextView tv_join_time;
    private LinearLayout ll_saleman_num;
    private TextView tv_text_exit;
    private Button btn_exit_agent;

    /**
     * The two codes let one handler tell the profile reply from the exit-request reply.
     */
    private final int queryCode = 101;
    private final int applyCode = 102;

    private String actType;
    String queryType = "-1";
    /**
     * initViews checks only salesmanDetail, so salesmanInfo and its result must be set whenever
     * salesmanDetail is.
     */
    OfficeSalemanVO salesmanInfo;
    OfficeSalemanVO.OfficeSaleman salesmanDetail;

    Handler handler = new OfficeMessageHandler(this);

    @Override
    protected View createContentView() {
        View rootView = layoutInflater.inflate(ResLayout.xm_activity_office_message, null);
        tv_role_tellphone = (TextView) rootView.findViewById(ViewIds.tv_role_tellphone);
        tv_role_name = (TextView) rootView.findViewById(ViewIds.tv_role_name);
        tv_role_accout = (TextView) rootView.findViewById(ViewIds.tv_role_accout);
        tv_the_adress = (TextView) rootView.findViewById(ViewIds.tv_the_adress);
        tv_the_merchant_num = (TextView) rootView.findViewById(ViewIds.tv_the_merchant_num);
        tv_the_saleman_num = (TextView) rootView.findViewById(ViewIds.tv_the_saleman_num);
        tv_apply_time = (TextView) rootView.findViewById(ViewIds.tv_apply_time);
        tv_join_time = (TextView) rootView.findViewById(ViewIds.tv_join_time);
        ll_saleman_num = (LinearLayout) rootView.findViewById(ViewIds.ll_saleman_num);
        tv_text_exit = (TextView) rootView.findViewById(ViewIds.tv_text_exit);
        btn_exit_agent = (Button) rootView.findViewById(ViewIds.btn_exit_agent);
        btn_exit_agent.setOnClickListener(this);

        actType = getIntent().getStringExtra("actType");
        // The salesman-count row is shown only for an office; an absent "actType" extra makes
        // these equals calls throw.
        if(actType.equals("office")){
            queryType = "0";
            ll_saleman_num.setVisibility(View.VISIBLE);
        }
        if(actType.equals("saleman")){
            queryType = "1";
            ll_saleman_num.setVisibility(View.GONE);
        }

        loadInfo(queryType);
        return rootView;
    }

    @Override
    protected void setupTitleBar(ImageView iv_bar_back, TextView iv_bar_title, ImageView iv_bar_right_img, TextView iv_bar_right_tv, TextView iv_bar_right_tvshape) {
        iv_bar_title.setText("个人信息");
    }

    @Override
    protected void loadData() {
        loadInfo(queryType);
    }

    /**
     * Uses its argument, which shadows the queryType field.
     */
    void loadInfo(String queryType) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("queryType", queryType);
        AgentApi.getInstance().postRequest(UrlPaths.queryAgencyAndSalesManInfo, this, handler, queryCode, params);
    }

    private void applyDismissal(String engId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("engId", engId);
        AgentApi.getInstance().postRequest(UrlPaths.applyDismissalAgentInfo, this, handler, applyCode, params);
    }
    final void initViews() {
        if(salesmanDetail != null) {
            tv_role_name.setText(salesmanDetail.getRnmNm());
            tv_role_tellphone.setText(salesmanDetail.getCustMbl());
            tv_role_accout.setText(salesmanDetail.getBusName());
            // The address line always reads "无" whatever the record holds.
            tv_the_adress.setText("无");
            tv_apply_time.setText(salesmanDetail.getCrtTm());
            tv_join_time.setText(salesmanDetail.getLmfTm());
            tv_the_merchant_num.setText(salesmanInfo.getResult().getBusCount());
            tv_the_saleman_num.setText(salesmanInfo.getResult().getSaleCount());

            // engSt picks one of four states: "4" or "5" hide the button and show the under-review
            // line; "-3" or "-6" show the button and the rejected, apply-again line; "3" or "6"
            // hide the button and show the approved line; any other value shows only the button.
            if (salesmanDetail.getEngSt().equals("4") || salesmanDetail.getEngSt().equals("5")){
                btn_exit_agent.setVisibility(View.GONE);
                tv_text_exit.setVisibility(View.VISIBLE);
                tv_text_exit.setText("退出申请审核中，请等待");
            }else if(salesmanDetail.getEngSt().equals("-3") || salesmanDetail.getEngSt().equals("-6")){
                btn_exit_agent.setVisibility(View.VISIBLE);
                tv_text_exit.setVisibility(View.VISIBLE);
                tv_text_exit.setText("退出申请不通过，请重新申请");
            }else if(salesmanDetail.getEngSt().equals("3") || salesmanDetail.getEngSt().equals("6")){
                btn_exit_agent.setVisibility(View.GONE);
                tv_text_exit.setVisibility(View.VISIBLE);
                tv_text_exit.setText("退出申请已通过");
            }else {
                btn_exit_agent.setVisibility(View.VISIBLE);
                tv_text_exit.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == ViewIds.btn_exit_agent){
            // Taps before the profile has loaded do nothing, since there is no engId to send.
            if (salesmanDetail != null){
                applyDismissal(salesmanDetail.getEngId());
            }
        }
    }
}

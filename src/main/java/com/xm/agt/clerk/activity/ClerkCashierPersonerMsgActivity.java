/*
 * Personal info screen for a clerk, cashier or shop manager. When the "role" extra equals
 * "shoper", it shows the shop name and staff-count rows, hides the exit controls and queries the
 * shop manager info. Otherwise it queries the cashier and shop info. initViews renders
 * clerkCashier and data, and the exit button posts a leave request built from clerkCashier.
 */
package com.xm.agt.clerk.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.pojo.ClerkCashierVO;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.HashMap;
import java.util.Map;

/***** 店员信息界面 *****/
public class ClerkCashierPersonerMsgActivity extends AgentBaseActivity {

    private TextView roleText;
    private TextView roleNameText;
    private TextView accountText;
    private TextView merchantRoleText;
    private TextView addressText;
    private TextView exitText;
    private LinearLayout shoperNameLayout;
    private LinearLayout shoperNumLayout;
    private TextView shoperNameText;
    private TextView shoperNumText;
    ClerkCashierVO.ClerkCashier clerkCashier;
    ClerkCashierVO.Data data;

    /**
     * Request codes for the two queries and the leave request, passed with each post to the shared
     * handler.
     */
    private final int queryCaerRequest = 101;
    private final int queryShoperRequest = 102;
    private final int toBeClerkRequest = 103;

    Handler handler = new ClerkCashierMsgHandler(this);
    private Button exitButton;
    private String role;

    @Override
    protected View createContentView() {
        View rootView = layoutInflater.inflate(ResLayout.xm_activity_clerk_cashier_personer_msg, null);
        roleText = (TextView) rootView.findViewById(ViewIds.tv_role);
        roleNameText = (TextView) rootView.findViewById(ViewIds.tv_role_name);
        accountText = (TextView) rootView.findViewById(ViewIds.tv_role_accout);
        merchantRoleText = (TextView) rootView.findViewById(ViewIds.tv_the_merchant_role);
        addressText = (TextView) rootView.findViewById(ViewIds.tv_msg_adress);
        exitText = (TextView) rootView.findViewById(ViewIds.tv_text_exit);

        shoperNameText = (TextView) rootView.findViewById(ViewIds.tv_shoper_name);
        shoperNumText = (TextView) rootView.findViewById(ViewIds.tv_shoper_num);
        shoperNameLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_shoper_name);
        shoperNumLayout = (LinearLayout)rootView.findViewById(ViewIds.ll_shoper_num);

        exitButton = (Button) rootView.findViewById(ViewIds.btn_exit_merchant);
        exitButton.setOnClickListener(this);
        role = getIntent().getStringExtra("role");
        // The null check is the one that matters here; equals("shoper") already rejects the empty
        // string.
        if (role != null && !role.equals("") && role.equals("shoper")){
            shoperNameLayout.setVisibility(View.VISIBLE);
            shoperNumLayout.setVisibility(View.VISIBLE);
            exitButton.setVisibility(View.GONE);
            exitText.setVisibility(View.GONE);
            loadShoperInfo();
        }else {
            loadCashierAndShop();
        }

        return rootView;
    }

    @Override
    protected void setupTitleBar(ImageView backIcon, TextView titleText, ImageView rightIcon, TextView rightText,
                                 TextView coustomText) {
        titleText.setText("个人信息");
    }

    /**
     * Posts with no parameters; the server is asked for the current user's own record.
     */
    final void loadCashierAndShop() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        AgentApi.getInstance().postRequest(UrlPaths.queryCaersihAndShopInfo, this, handler, queryCaerRequest, params);
    }

    /****查询店长信息的请求*****/
    private void loadShoperInfo(){
        HashMap<String, Object> params = new HashMap<String, Object>();
        AgentApi.getInstance().postRequest(UrlPaths.queryShoperInfo, this, handler, queryShoperRequest, params);
    }

    /**
     * data must be set whenever clerkCashier is, because the staff count is read from it
     * unconditionally.
     */
    final void initViews() {
        if (clerkCashier != null) {
            // custTp "5" means clerk, "6" cashier (which also hides the exit button) and "9" shop
            // manager. Any other value leaves the role text from the layout. Comparing from the
            // constant side accepts a null custTp.
            if (String.valueOf(5).equals(clerkCashier.getCustTp())) {
                roleText.setText("店员");
            } else if (String.valueOf(6).equals(clerkCashier.getCustTp())) {
                roleText.setText("收银员");
                exitButton.setVisibility(View.GONE);
            } else if (String.valueOf(9).equals(clerkCashier.getCustTp())) {
                roleText.setText("店长");
            }
            roleNameText.setText(clerkCashier.getRnmNm());
            accountText.setText(clerkCashier.getCustMbl());
            merchantRoleText.setText(clerkCashier.getBusName());
            addressText.setText(clerkCashier.getBusAddr());
            shoperNameText.setText(clerkCashier.getBusName());
            shoperNumText.setText(new StringBuilder(String.valueOf(data.getDyCount())).append("人").toString());
            Log.e("EngSt:", clerkCashier.getEngSt());
            // engSt must not be null here. "2", "-3" and "-6" show the exit button, while "4" and
            // "5" show the pending-review text instead. Because this runs after the custTp check,
            // engSt "2" shows the button even for a cashier.
            if (role == null || role.equals("") || !role.equals("shoper")) {
                if (clerkCashier.getEngSt().equals("2")) {
                    exitButton.setVisibility(View.VISIBLE);
                    exitText.setVisibility(View.GONE);
                } else if (clerkCashier.getEngSt().equals("4")
                        || clerkCashier.getEngSt().equals("5")) {
                    exitButton.setVisibility(View.GONE);
                    exitText.setVisibility(View.VISIBLE);
                    exitText.setText("解聘申请审核中,请及时联系所属商户");
                } else if (clerkCashier.getEngSt().equals("-3")
                        || clerkCashier.getEngSt().equals("-6")) {
                    exitButton.setVisibility(View.VISIBLE);
                    exitText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * custTp and type are always sent as "0".
     */
    public void applyClerkOrCashier(String childCustId, String shoperId, String engId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("custTp", "0");
        params.put("childCustId", childCustId);
        params.put("shoperId", shoperId);
        params.put("engId", engId);
        params.put("type", "0");
        AgentApi.getInstance().postRequest(UrlPaths.toBeClerkOrCashier, this, handler, toBeClerkRequest, params);
    }

    @Override
    protected void loadData() {
        /***** 加载数据 *****/
        if (role != null && !role.equals("") && role.equals("shoper")){
            shoperNameLayout.setVisibility(View.VISIBLE);
            shoperNumLayout.setVisibility(View.VISIBLE);
            loadShoperInfo();
        }else {
            loadCashierAndShop();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btn_exit_merchant) {
            // Needs clerkCashier to be loaded, and passes its custId as both childCustId and
            // shoperId.
            applyClerkOrCashier(clerkCashier.getCustId(), clerkCashier.getCustId(), clerkCashier.getEngId());
        }

    }

}

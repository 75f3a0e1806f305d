/*
 * Home screen that shows the user's city and role-dependent entry labels, and routes clicks to the
 * credit, QR code, agent, account and city-picker actions. Most actions depend on two shared
 * values in MyApplication: the user bean's custRnmSt, where anything but "yes" logs the user out,
 * and creditState, whose creditpem decides whether a credit flow starts or a message is shown. The
 * fragment is registered with EventBus from onCreate to onDestroy, and each AuthEvent in that time
 * refreshes the credit state through HomeCreditStateCallback.
 */
package com.leaf.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.leaf.account.AccountActivity;
import com.leaf.activity.CityChooseActivity;
import com.leaf.activity.HomeActivity;
import com.leaf.bean.CreditStateBean;
import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.AppUtils;
import com.leaf.util.DensityUtils;
import com.leaf.util.ServerUrls;
import com.zenbedor.publib.net.HttpClient;
import com.zenbedor.publib.util.StatusBarUtils;
import com.xm.agt.temp.callback.ActivityStack;
import com.xm.agt.temp.callback.AgentCreditFlow;
import com.xm.auth.AuthEvent;
import com.xm.credit.flow.CreditFlow;
import com.yx.CreditMate.R;

import de.greenrobot.event.EventBus;

public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView from getActivity(), so it is null before the view exists. It is the
     * context for alerts, logout and the city picker.
     */
    HomeActivity homeActivity;

    private View rootView;
    private TextView addrView;
    private ImageView scanButton;
    private Button shouxinButton;
    private ImageView scanCodeButton;
    /**
     * Snapshot of creditState taken in initViews, or "-1" when no state exists. The click handlers
     * read MyApplication.creditState afresh.
     */
    private String creditpem;
    /**
     * Time in milliseconds of the last accepted click, used by onClick to drop taps that come less
     * than one second apart.
     */
    long lastClickTime = 0;

    private static TextView typeTitleView;

    private static TextView typeDescView;

    /**
     * Maps the numeric user type to the title and description labels, and does nothing if no user
     * is loaded or either view is missing. getType() must parse as an int, or Integer.parseInt
     * throws NumberFormatException. Type 0 and any unlisted value, such as 1 or 2, show the same
     * labels as the default.
     */
    public static void updateTypeTitle() {
        if (MyApplication.loadUserBean() != null && typeTitleView != null && typeDescView != null) {
            switch (Integer.parseInt(MyApplication.loadUserBean().getType())) {
                case 0:
                    typeTitleView.setText("加入汇达");
                    typeDescView.setText("代理商、店员入口");
                    break;
                case 3:
                    typeTitleView.setText("我是代理商");
                    typeDescView.setText("代理商入口");
                    break;
                case 4:
                    typeTitleView.setText("我是商户");
                    typeDescView.setText("商户入口");
                    break;
                case 5:
                    typeTitleView.setText("我是店员");
                    typeDescView.setText("店员入口");
                    break;
                case 6:
                    typeTitleView.setText("我是收银员");
                    typeDescView.setText("收银员入口");
                    break;
                case 7:
                    typeTitleView.setText("我是业务员");
                    typeDescView.setText("业务员入口");
                    break;
                case 8:
                    typeTitleView.setText("我是办事处");
                    typeDescView.setText("办事处入口");
                    break;
                case 9:
                    typeTitleView.setText("我是店长");
                    typeDescView.setText("店长入口");
                    break;
                default:
                    typeTitleView.setText("加入汇达");
                    typeDescView.setText("代理商、店员入口");
                    break;
            }
        }
    }

    private void initViews() {
        shouxinButton = (Button) rootView.findViewById(R.id.home_shouxin);
        shouxinButton.setOnClickListener(this);
        addrView = (TextView) rootView.findViewById(R.id.home_choseAddr);
        scanButton = (ImageView) rootView.findViewById(R.id.home_saoyisao);
        scanCodeButton = (ImageView) rootView.findViewById(R.id.home_saoma);
        typeDescView = (TextView) rootView.findViewById(R.id.tv_desc);
        addrView.setOnClickListener(this);
        scanButton.setOnClickListener(this);
        scanCodeButton.setOnClickListener(this);

        // Above API 18, the QR code button is moved down by the status bar height and pinned to
        // the parent's right edge, with 5dp padding converted to pixels.
        if (Build.VERSION.SDK_INT > 18) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//相对父布局右对齐

            int padding = DensityUtils.dip2px(getActivity(), 5.0F);
            scanCodeButton.setPadding(padding, padding, padding, padding);
            scanCodeButton.setLayoutParams(layoutParams);
        }
        if (MyApplication.location != null) {
            addrView.setText(MyApplication.location.getCity());
        }

        if (MyApplication.loadUserBean() != null) {
            String type = MyApplication.loadUserBean().getType();
            // contains() matches any substring of "456", so "4", "5", "6", "45", "56" and "456"
            // keep the scan button, while null, empty and other types hide it.
            if (type != null && !type.equals("") && "456".contains(type)) {//商户,店员,收银员

            } else {
                scanButton.setVisibility(View.GONE);
            }
        }
        if (MyApplication.creditState != null) {
            creditpem = MyApplication.creditState.getCreditpem();
        } else {
            creditpem = "-1";
        }
        typeTitleView = (TextView) rootView.findViewById(R.id.tv_01);
        typeTitleView.setOnClickListener(this);
        rootView.findViewById(R.id.tv_02).setOnClickListener(this);
        // Runs after both label views are assigned, because updateTypeTitle skips everything while
        // either is null.
        updateTypeTitle();
    }

    private void requestPayCode() {
        HttpClient.request(ServerUrls.createQrcodeUrl, new PayCodeCallback(this));
    }

    @Override
    public void onActivityResult(int i, int j, Intent intent) {
        // Request code 100 matches the city picker launched from home_choseAddr. The city is read
        // from MyApplication.location, not from the result intent.
        if (i == 100 && MyApplication.location != null) {
            addrView.setText(MyApplication.location.getCity());
        }
    }

    @Override
    public void onClick(View v) {
        // 禁止按钮颤抖
        if (System.currentTimeMillis() - lastClickTime >= 1000) {
            lastClickTime = System.currentTimeMillis();
        } else {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_01: {
                // Verified users get the agent entry started with their type, location, card ids
                // and bank details, and unverified users are logged out. This branch requires
                // MyApplication.location to be non-null.
                if (MyApplication.loadUserBean().getCustRnmSt().equals("yes")) {
                    ActivityStack.init("http://www.service-host.example:8080", Integer.parseInt(MyApplication.loadUserBean().getType()));
                    ActivityStack.setLocation(MyApplication.location.getLongitude(),
                            MyApplication.location.getLatitude(), MyApplication.location.getCity(),
                            MyApplication.location.getProvince(), MyApplication.loadUserBean().getCardUpId(),
                            MyApplication.loadUserBean().getCardDownId(), MyApplication.bankName,
                            MyApplication.bankCardNo, MyApplication.location);
                    ActivityStack.start(getActivity(), MyApplication.loadUserBean().getCustId(), MyApplication.loadUserBean().getToken());
                } else {
                    AppUtils.logout(homeActivity);
                }
                // After that, for any type other than "0", a verified user whose creditState
                // exists and whose creditpem is not -1001, -1005 or -1008 also gets the agent
                // credit flow configured and shown. A null creditState shows nothing.
                if (!MyApplication.loadUserBean().getType().equals("0")) {
                    if (MyApplication.loadUserBean().getCustRnmSt().equals("yes")) {
                        CreditStateBean creditState = MyApplication.creditState;
                        if (creditState != null && !"-1001".equals(creditState.getCreditpem()) &&
                                !"-1005".equals(creditState.getCreditpem()) && !"-1008".equals(creditState.getCreditpem())) {// 显示综合授信页面
                            AgentCreditFlow.setCoordinates(getActivity(), "http://www.service-host.example:8080",
                                    creditState.getCallBackURL(),
                                    MyApplication.location.getLatitude(), MyApplication.location.getLongitude());
                            // 开启综合授信
                            AgentCreditFlow.startCreditFlow(getActivity(), creditState.getPlatNo(), creditState.getRnmNm(), 0,
                                    creditState.getRnmCno(), creditState.getCustMbl(), MyApplication.loadUserBean().getType(),
                                    creditState.getBnkNo());

                            AgentCreditFlow.show(getActivity());


                        }
                    } else {
                        AppUtils.logout(homeActivity);
                    }
                }
                break;
            }
            case R.id.tv_02: {
                startActivity(new Intent(getActivity(), AccountActivity.class));
                break;
            }
            case R.id.home_shouxin://我要授信
                // Checks run in order: an unverified user is logged out, a missing creditState
                // does nothing, -1001 and -1005 show the stored server message, -1008 logs out,
                // and every other code, including 0 and -1, starts CreditFlow with the stored
                // connection fields.
                if (MyApplication.loadUserBean().getCustRnmSt().equals("yes")) {
                    CreditStateBean creditState = MyApplication.creditState;
                    if (creditState != null) {
                        if ("-1001".equals(creditState.getCreditpem())) {
                            AppUtils.showAlert(homeActivity, creditState.getMsgpem1001());
                            return;
                        } else if ("-1005".equals(creditState.getCreditpem())) {
                            AppUtils.showAlert(homeActivity, creditState.getMsgpem1005());
                            return;
                        }
                        if ("-1008".equals(creditState.getCreditpem())) {
                            AppUtils.logout(homeActivity);
                            return;
                        }

                        CreditFlow.setCoordinates(getActivity(), "http://www.service-host.example:8080", creditState.getCallBackURL(),
                                MyApplication.location.getLatitude(), MyApplication.location.getLongitude());

                        CreditFlow.startCreditFlow(getActivity(), creditState.getPlatNo(), creditState.getRnmNm(), 0,
                                creditState.getRnmCno(), creditState.getCustMbl(), MyApplication.loadUserBean().getType(),
                                creditState.getBnkNo());
                    }
                } else {
                    AppUtils.logout(homeActivity);
                }
                break;
            case R.id.home_choseAddr://地址
                Intent intent = new Intent();
                intent.setClass(homeActivity, CityChooseActivity.class);
                // The result comes back to onActivityResult under request code 100.
                startActivityForResult(intent, 100);
                break;

            case R.id.home_saoma://二维码
                // Only verified users may request a pay code. PayCodeCallback opens
                // TwoPayCodeActivity when the server answers with resCode 0.
                if (MyApplication.loadUserBean().getCustRnmSt().equals("yes")) {
                    requestPayCode();
                } else {
                    AppUtils.logout(homeActivity);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than in onCreateView, so AuthEvents are still received while the
        // view is destroyed, until onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        homeActivity = (HomeActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_home_new, container, false);
        initViews();
        return rootView;
    }

    /**
     * 服务监听授权结果
     */
    public void onEventMainThread(AuthEvent event) {
        HttpClient.request(ServerUrls.creditCallBackUrl, new HomeCreditStateCallback(this), true);
    }

    @Override
    public void onDestroyView() {
        // Cleared so the static fields do not hold views of a destroyed layout. updateTypeTitle
        // then does nothing until the next initViews.
        typeTitleView = null;
        typeDescView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

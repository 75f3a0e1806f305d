/*
 * Builds the user profile tab: an avatar, a nickname and a role label from the cached user bean,
 * plus rows that open other screens. onCreateView looks up the views, fills the avatar and role
 * labels, then wires the clicks. onResume refreshes the nickname and role text each time the tab
 * shows. It reloads the avatar only while HomeActivity.isForeground is set. All clicks go to one
 * onClick that switches on the view id.
 */
package com.leaf.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.leaf.account.AccountActivity;
import com.leaf.activity.HomeActivity;
import com.leaf.activity.MessageHomeActivity;
import com.leaf.activity.OrderRecordActivity;
import com.leaf.activity.PersonalSpaceActivity;
import com.leaf.activity.Personal_Information_Activity;
import com.leaf.activity.SettingActivity;
import com.leaf.huafei.HuafeiActivity;
import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.AppUtils;
import com.leaf.util.DensityUtils;
import com.leaf.view.CircularImage;
import com.zenbedor.publib.util.StatusBarUtils;
import com.zenbedor.publib.net.ImageLoader;
import com.xm.agt.temp.callback.ActivityStack;
import com.yx.CreditMate.R;

public class UserFragment extends Fragment implements View.OnClickListener {

    /**
     * 统一管理用户界面变量
     */
    private CircularImage avatarView;
    private TextView nicknameView;
    private TextView accountTypeView;
    private TextView entryTextView;
    private View rootView;
    /**
     * Captured in onCreateView and used as the context for some intents and dialogs; other
     * branches use getActivity() or the application context.
     */
    private Activity activity;

    /**
     * Does nothing when no user bean is loaded, so the layout keeps its defaults.
     */
    private void refreshProfile() {

        if(MyApplication.loadUserBean() != null){
            loadAvatar();
            updateRoleLabels();
        }

    }

    private void loadAvatar() {
        String avatarId = null;
        if (MyApplication.loadUserBean() != null) {
            avatarId = MyApplication.loadUserBean().getDocId();
            // A docId of "0" selects the bundled new_tou drawable; any other id goes to
            // ImageLoader.loadImage, which also receives that drawable.
            if ("0".equals(avatarId)) {
                ImageLoader.loadResource(avatarView, R.drawable.new_tou);
            } else {
                ImageLoader.loadImage(avatarView, MyApplication.loadUserBean().getDocId(), R.drawable.new_tou);
            }
        }
    }

    private void setupViews() {
        ImageView msgView = (ImageView) rootView.findViewById(R.id.iv_msg);
        msgView.setOnClickListener(this);
        rootView.findViewById(R.id.user_touxiang).setOnClickListener(this);

        rootView.findViewById(R.id.rl_01).setOnClickListener(this);
        rootView.findViewById(R.id.rl_02).setOnClickListener(this);
        rootView.findViewById(R.id.rl_03).setOnClickListener(this);
        rootView.findViewById(R.id.rl_04).setOnClickListener(this);
        rootView.findViewById(R.id.rl_05).setOnClickListener(this);
        rootView.findViewById(R.id.rl_06).setOnClickListener(this);
        // On API 19 and above, the message icon is laid out again: its top margin equals the
        // status bar height, it stays on the right edge, and it gets 12dp of padding on each side,
        // converted to pixels.
        if (android.os.Build.VERSION.SDK_INT > 18) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, StatusBarUtils.getStatusBarHeight(getActivity()), 10, 0);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            int dp12 = DensityUtils.dip2px(getActivity(), 12.0F);
            msgView.setPadding(dp12, dp12, dp12, dp12);
            msgView.setLayoutParams(lp);
        }
    }

    public void updateRoleLabels() {
        if (MyApplication.loadUserBean() != null) {
            // The type string is parsed as an integer. Each value from 3 to 9 has its own label
            // pair, and any other number gets the default pair. A non-numeric type makes parseInt
            // throw NumberFormatException.
            switch (Integer.parseInt(MyApplication.loadUserBean().getType())) {
                case 3:
                    accountTypeView.setText("我是代理商");
                    entryTextView.setText("代理商入口");
                    break;
                case 4:
                    accountTypeView.setText("我是商户");
                    entryTextView.setText("商户入口");
                    break;
                case 5:
                    accountTypeView.setText("我是店员");
                    entryTextView.setText("店员入口");
                    break;
                case 6:
                    accountTypeView.setText("我是收银员");
                    entryTextView.setText("收银员入口");
                    break;
                case 7:
                    accountTypeView.setText("我是业务员");
                    entryTextView.setText("业务员入口");
                    break;
                case 8:
                    accountTypeView.setText("我是办事处");
                    entryTextView.setText("办事处入口");
                    break;
                case 9:
                    accountTypeView.setText("我是店长");
                    entryTextView.setText("店长入口");
                    break;
                default:
                    accountTypeView.setText("加入示例公司");
                    entryTextView.setText("代理商、店员入口");
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user, container, false);
        activity = getActivity();
        avatarView = (CircularImage) rootView.findViewById(R.id.user_touxiang);
        nicknameView = (TextView) rootView.findViewById(R.id.nickname);
        accountTypeView = (TextView) rootView.findViewById(R.id.tv030);
        entryTextView = (TextView) rootView.findViewById(R.id.tv031);

        // Runs after the findViewById calls above, because loadAvatar and updateRoleLabels write
        // into those views.
        refreshProfile();
        setupViews();

        return rootView;
    }

    @Override
    public void onResume() {
        if (MyApplication.loadUserBean() != null) {
            // While HomeActivity.isForeground is set, the avatar is reloaded and tabCounter set to
            // 1. If selectedTab is also 1, all three HomeActivity statics are reset, so later
            // resumes skip the reload until the flag is set again.
            if (HomeActivity.isForeground) {
                HomeActivity.tabCounter = 1;
                loadAvatar();
                if (HomeActivity.selectedTab == 1) {
                    HomeActivity.selectedTab = 0;
                    HomeActivity.tabCounter = 0;
                    HomeActivity.isForeground = false;
                }
            }
            // A cached nickname, such as the one ChangeNameCallback stores after a successful
            // change, takes precedence over custNnm.
            if (!TextUtils.isEmpty(MyApplication.loadUserBean().getNickname())) {
                nicknameView.setText(MyApplication.loadUserBean().getNickname());
            } else {
                nicknameView.setText(MyApplication.loadUserBean().getCustNnm());
            }
        }
        // Sits outside the null check; updateRoleLabels does its own user-bean check.
        updateRoleLabels();
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_msg:
                Intent messageIntent = new Intent(MyApplication.appContext, MessageHomeActivity.class);
                messageIntent.putExtra("accoutn_tag", "0");
                startActivity(messageIntent);
                break;

            case R.id.user_touxiang:
                Intent intent = new Intent(activity, Personal_Information_Activity.class);
                startActivity(intent);
                break;

            case R.id.rl_01:
                startActivity(new Intent(getActivity(),AccountActivity.class));
                break;

            case R.id.rl_02://我的订单
                Intent my_order_intent = new Intent(MyApplication.appContext, OrderRecordActivity.class);
                startActivity(my_order_intent);
                break;

            case R.id.rl_03:
                // Only a customer whose custRnmSt is "yes" enters the ActivityStack flow; anyone
                // else gets AppUtils' real-name dialog. The flow is set up in three steps: base
                // URL and parsed user type, then location, card and bank details from
                // MyApplication, then a start with the customer id and token.
                if (MyApplication.loadUserBean().getCustRnmSt().equals("yes")) {
                    ActivityStack.setBaseUrl("http://www.sample.example:8080", Integer.parseInt(MyApplication.loadUserBean().getType()));
                    ActivityStack.setUserInfo(MyApplication.location.getLongitude(), MyApplication.location.getLatitude(), MyApplication.location.getCity(), MyApplication.location.getProvince(), MyApplication.loadUserBean().getCardUpId(), MyApplication.loadUserBean().getCardDownId(), MyApplication.bankName, MyApplication.bankCardNo, MyApplication.location);
                    ActivityStack.start(getActivity(), MyApplication.loadUserBean().getCustId(), MyApplication.loadUserBean().getToken());
                } else {
                    AppUtils.showRealNameDialog(activity);
                }
                break;

            case R.id.rl_04:
                startActivity(new Intent(getActivity(),HuafeiActivity.class));
                break;

            case R.id.rl_06://我的圈子
                Intent space_intent = new Intent(activity, PersonalSpaceActivity.class);
                space_intent.putExtra("custId", MyApplication.loadUserBean().getCustId());
                startActivity(space_intent);
                break;

            case R.id.rl_05://设置
                Intent setting_intent = new Intent(activity, SettingActivity.class);
                startActivity(setting_intent);
                break;
        }
    }

}

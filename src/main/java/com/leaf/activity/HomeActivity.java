/*
 * Main screen with two tabs. onCreate colours the status bar and registers the activity in
 * MyApplication.activities. When a user is loaded, it passes the stored customer id and token to
 * ImageLoader and ApiRequest. It may open the gesture-password editor, then runs initViews, which
 * builds the FragmentSwitcher, logs in to the Openfire (XMPP) server and sets the shared
 * HttpClient parameters. Pressing back twice within two seconds logs out.
 */
package com.leaf.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.leaf.fragment.HomeFragment;
import com.leaf.fragment.UserFragment;
import com.leaf.login.GestureEditActivity;
import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.ApiRequest;
import com.leaf.util.AppUtils;
import com.leaf.util.FragmentSwitcher;
import com.leaf.util.ServerUrls;
import com.leaf.util.ToastUtils;
import com.leaf.connection.ConnectionManager;
import com.zenbedor.publib.net.ImageLoader;
import com.zenbedor.publib.net.HttpClient;
import com.zenbedor.publib.utils.DeviceUtils;
import com.zenbedor.publib.utils.StatusBarUtils;
import com.yx.CreditMate.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jivesoftware.smack.Roster;

public class HomeActivity extends FragmentActivity {

	private boolean forgetGesture = false;

	private RadioGroup tabGroup;

	private int frameContainerId;

	private FragmentSwitcher tabSwitcher;

	Fragment homeFragment = new HomeFragment();

	private Fragment messageFragment = new UserFragment();

	public static int selectedTab = 0;
	public static int tabCounter = 0;
	public static boolean isForeground = false;

	private static String changeDataKey = "change_data";

	/**Smack api提供的roster类，可以通过这个类获得好友信息等等*/
	Roster roster;

	String pendingAccount;

	String pushMessage;

	private void initViews() {
		tabGroup = (RadioGroup) findViewById(R.id.radiogroup);
		frameContainerId = R.id.framelayout_container;

		// List order is what the switcher receives: homeFragment first, then messageFragment,
		// which is a UserFragment.
		List<Fragment> fragmentList = new ArrayList<Fragment>();
		fragmentList.add(homeFragment);
		fragmentList.add(messageFragment);

		tabSwitcher = new FragmentSwitcher(
				tabGroup,
				frameContainerId, getSupportFragmentManager(), fragmentList);
        //建立openfire连接
		connectOpenfire();
		
		// 定位及设备参数
		HashMap<String, Object> httpParams = new HashMap<String, Object>();
		// Device id and client type are always sent; without a location, longitude, latitude and
		// address are sent as empty strings.
		if(MyApplication.location != null){
			httpParams.put("longitude", MyApplication.location.getLongitude() +"");// 经度
			httpParams.put("latitude", MyApplication.location.getLatitude() +"");// 纬度
			httpParams.put("devId", DeviceUtils.getDeviceId(this)+ "");// 设备唯一标识
			httpParams.put("devType", "android");// 客户端类型
			httpParams.put("gpsAddr", MyApplication.location.getDetailAddr() + "");
			HttpClient.setCommonParams(httpParams);
		}else{
			httpParams.put("longitude", "");// 经度
			httpParams.put("latitude", "");// 纬度
			httpParams.put("devId", DeviceUtils.getDeviceId(this)+ "");// 设备唯一标识
			httpParams.put("devType", "android");// 客户端类型
			httpParams.put("gpsAddr", "");
			HttpClient.setCommonParams(httpParams);
		}
	}
	
	/**建立连接*/
	private void connectOpenfire(){
		// Nothing happens without a loaded user; a user missing either Openfire credential gets a
		// toast asking them to log in again.
		if(MyApplication.loadUserBean() != null){
			final String account = MyApplication.loadUserBean().getOpenfireId();
			final String password = MyApplication.loadUserBean().getOpenfirePwd();
            if(!TextUtils.isEmpty(account)&&!TextUtils.isEmpty(password)) {
                ConnectionManager.getInstance().login(account, password, new OpenfireConnectionCallback(this));
            }else{
                ToastUtils.showShortToast("获取状态信息失败，请重新登录");
            }
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//沉浸式状态栏
        StatusBarUtils.setStatusBarColor( this, true, Color.parseColor("#1369b2") );
		
		setContentView(R.layout.activity_home);

        MyApplication.activities.add(this);

		//设置用户参数
		if(MyApplication.loadUserBean() != null){
			ImageLoader.init(ServerUrls.newDownloadUrl, 
				MyApplication.loadUserBean().getCustId(), MyApplication.loadUserBean().getToken());
			
			ApiRequest.putAuthParams(MyApplication.loadUserBean().getCustId(), MyApplication.loadUserBean().getToken());
		}

		// The "forget_gesture" extra defaults to false, so the gesture editor opens only when a
		// caller sets it.
		forgetGesture = getIntent().getBooleanExtra("forget_gesture", false);
		if (forgetGesture) {
			Intent intent = new Intent(this,
					GestureEditActivity.class);
			startActivity(intent);
		}

		initViews();
	}

	private long lastBackPressTime = 0;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
	    boolean consumed;
	    // The assignment means back is always consumed here; other keys fall through to the
	    // superclass.
	    if ( ( consumed = (keyCode == KeyEvent.KEYCODE_BACK) ) ) {
	    	// lastBackPressTime starts at 0, so the first press always shows the toast. A press
	    	// 1500 ms after the previous one logs out; a press 2500 ms later only shows the toast
	    	// again and restarts the window.
	    	if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				lastBackPressTime = System.currentTimeMillis();
				ToastUtils.showShortToast("再按一次退出程序");
			} else {
				if(MyApplication.xmppConnection != null){
					// The XMPP disconnect starts on its own thread, and only when a connection
					// exists; logout goes ahead without waiting for it.
					new DisconnectThread(this).start();
				}
				AppUtils.logout(this);
			}
	    } else {
	    	consumed = super.onKeyDown(keyCode, event);	
	    }
	    return consumed;
	}
	
	/**
	 * Created when the activity object is constructed, before onCreate runs.
	 */
	Handler handler = new PushMessageHandler(this);
}

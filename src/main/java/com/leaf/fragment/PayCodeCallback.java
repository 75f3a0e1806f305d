/*
 * Requests a payment QR code for HomeFragment: initParams sends the customer id and token,
 * payOrcollectQrcode "0", the device type, and the device id read through the fragment's activity.
 * On resCode "0" it opens TwoPayCodeActivity from the home activity, and failures are shown as an
 * alert.
 */
package com.leaf.fragment;

import android.content.Intent;

import com.leaf.activity.TwoPayCodeActivity;
import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.AppUtils;
import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.util.DeviceUtils;

import java.util.Map;

import org.json.JSONObject;

class PayCodeCallback implements JsonCallback{

	final HomeFragment homeFragment;
	
    PayCodeCallback(HomeFragment homeFragment)
    {
        this.homeFragment = homeFragment;
    }
	
	@Override
	public void initParams(Map<String, Object> RequestParams,Map<String, Object> extraParams){
		RequestParams.put("custId", MyApplication.loadUserBean().getCustId());
		RequestParams.put("token", MyApplication.loadUserBean().getToken());
		extraParams.put("payOrcollectQrcode", "0");
		extraParams.put("deviceType", "android");
		extraParams.put("deviceId", DeviceUtils.getDeviceId(homeFragment.getActivity()));
	}
	
	@Override
	public void onFailure(String response) {
		AppUtils.showAlert(homeFragment.getActivity(), response);
	}

	@Override
	public void onSuccess(JSONObject json) throws Exception {
		if(json.getString("resCode").equals("0")){	
			homeFragment.startActivity(new Intent(homeFragment.homeActivity, TwoPayCodeActivity.class));
		}else{
			// Any other resCode is signalled by throwing, and the caller of onSuccess decides how
			// it is reported.
			throw new Exception("msg");
		}
	}
}

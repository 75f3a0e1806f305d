/*
 * Fetches a payment QR code for TwoPayCodeActivity, sending the user's id and token together with
 * the device id. A successful reply is joined into one string and drawn as a 500×500 QR bitmap in
 * the activity's image view. A failed request shows a long toast and closes the activity two
 * seconds later.
 */
package com.leaf.activity;

import android.graphics.Bitmap;
import android.os.Handler;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.util.DeviceUtils;
import com.xm.zxing.scan.QrCodeEncoder;

import java.util.Map;

import org.json.JSONObject;

class PayCodeCallback implements JsonCallback {

	final TwoPayCodeActivity activity;
	
	PayCodeCallback(TwoPayCodeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void initParams(Map<String, Object> headers,
			Map<String, Object> params) {
		headers.put("custId", MyApplication.loadUserBean().getCustId());
		headers.put("token", MyApplication.loadUserBean().getToken());
		params.put("payOrcollectQrcode", "0");
		params.put("deviceType", "android");
		params.put("deviceId", DeviceUtils.getDeviceId(activity));
	}

	@Override
	public void onFailure(String error) {
		ToastUtils.showLongToast(error);
		// new Handler() binds to the calling thread's Looper, so this method must run on a thread
		// that has one, such as the main thread.
		new Handler().postDelayed(new PayCodeFinishRunnable(this), 2000);
	}

	@Override
	public void onSuccess(JSONObject result) throws Exception {
		if(!result.getString("resCode").equals("0")){
			throw new Exception("msg");
		}else{
			String paycode = result.getString("content");
			String codeId = result.getString("qrcodeId");
			String time = result.getString("crtTm");
			// Example: content P1, qrcodeId 42 and crtTm 0930 encode as "P1&42&0930", with & as
			// the separator.
			String str = paycode+"&"+codeId+"&"+time;
			// Each successful request replaces the bitmap shown in qrCodeImage.
			Bitmap mBitmap = QrCodeEncoder.createQrBitmap(str, 500, 500);
			activity.qrCodeImage.setImageBitmap(mBitmap);
		}
	}
}

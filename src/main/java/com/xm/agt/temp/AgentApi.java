/*
 * Holds the logged-in custId and token in one shared instance and sends HTTP posts to BASE_HOST
 * plus a path. Each method hands HttpClient a JsonCallback that fills the cust map with custId and
 * token and the data map with the request fields, and results come back through that callback.
 * postRequest relays JSON results to a Handler, the upload methods return an objId through
 * ObjIdListener, and loadImage builds a download URL that carries custId, token and the object id.
 * Requests made before setCustId and setToken send empty strings.
 */
package com.xm.agt.temp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zenbedor.publib.net.HttpClient;
import com.zenbedor.publib.net.ImageLoader;
import com.zenbedor.publib.util.Base64Utils;
import com.zenbedor.publib.util.LoadingUtils;
import com.xm.agt.temp.modle.url.UrlPaths;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * 功能：接口调用
 */
public class AgentApi {

	String custId = "";
	String token = "";
	private static AgentApi instance;

	private AgentApi() {
	}

	public static AgentApi getInstance() {
		if (instance == null) {
			if (instance == null) {
				synchronized (AgentApi.class) {
					instance = new AgentApi();
				}
			}
		}
		return instance;
	}

	/**
	 * Shows the loader, compresses the bitmap to JPEG at quality 90, Base64-encodes the bytes and
	 * posts them. ImageUploadCallback later dismisses the loader and passes the returned objId to
	 * callback.
	 */
	public void uploadBitmap(Activity ctx, Bitmap bitmap, ObjIdListener callback) {
		LoadingUtils.show(ctx);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
		byte[] bitmapBytes = baos.toByteArray();
		baos.reset();
		String base64Data = Base64Utils.encode(bitmapBytes);
		HttpClient.post(UrlPaths.BASE_HOST + UrlPaths.saveImageForApp,
				new ImageUploadCallback(this, callback,ctx, base64Data));
	}

	public void sendScanOrder(Activity ctx, final String flowNo) {
		HttpClient.post(UrlPaths.BASE_HOST + UrlPaths.scanOrdOrcode,
				new ScanCallback(this, ctx, flowNo));
	}

	/**
	 * Encodes the text's bytes in the platform default charset and posts them to the same save
	 * endpoint as images, through UploadCallback and without a loader.
	 */
	public void uploadText(Activity ctx, String text, ObjIdListener callback) {
		String base64Data = Base64Utils.encode(text.getBytes());
		HttpClient.post(UrlPaths.BASE_HOST + UrlPaths.saveImageForApp,
				new UploadCallback(this, callback, base64Data));
	}

	public void loadImage(ImageView imageView, String iconUrl, int errorImage) {
		// An empty or "0" id means there is no image. The fallback resource is shown unless
		// errorImage is -1, and no request is made.
		if (TextUtils.isEmpty(iconUrl) || "0".equals(iconUrl)) {
			if (errorImage != -1) {
				ImageLoader.load(imageView, errorImage);
			}
			return;
		}
		// The params query value is a JSON object built by concatenation. For example, id abc
		// gives
		// ?params={"custInfo":{"custId":"<custId>","token":"<token>"},"content":{"objId":"abc"}}.
		String url = UrlPaths.BASE_HOST
				+ UrlPaths.downDocInfoNew
				+ "?params={\"custInfo\":{\"custId\":\"" + custId
				+ "\",\"token\":\"" + token
				+ "\"},\"content\":{\"objId\":\"" + iconUrl + "\"}}";
		ImageLoader.load(imageView, url, errorImage);
	}

	public void setCustId(String custId) {

		this.custId = custId;
	}

	/**
	 * Shows the loader before posting. ApiCallback dismisses it, and it sends requestCode as
	 * msg.what on success or -101 on failure.
	 */
	public void postRequest(final String methodName, Context context,
			Handler handler, final int requestCode, final Map<String, Object> params) {

		LoadingUtils.show(context);

		HttpClient.post(UrlPaths.BASE_HOST + methodName, new ApiCallback(this, requestCode, handler, context, params));
	}

	public String getCustId() {
		return custId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}

}

/*
 * Handles the response to uploadBitmap. It sends the Base64 image with type ".jpg", plus the
 * shared custId and token, and dismisses the loader on either outcome. On resCode "0", it passes
 * the first result entry's objId to the ObjIdListener. Failure shows a retry toast. Any other
 * resCode, or a missing field, raises an exception carrying the server's msg when one is present.
 */
package com.xm.agt.temp;

import android.app.Activity;

import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.ToastHelper;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class ImageUploadCallback  implements JsonCallback{

	final AgentApi api;

	private final Activity activity;
	private final String imageData;
	private final ObjIdListener callback;

	ImageUploadCallback(AgentApi api, ObjIdListener callback, 
			Activity activity, String imageData) {
		this.api = api;
		this.callback = callback;
		this.activity = activity;
		this.imageData = imageData;
	
	} 

	@Override
	public void initParams(Map<String, Object> cust, Map<String, Object> data) {
		cust.put("custId", api.custId);
		cust.put("token", api.token);
		data.put("data", imageData);
		data.put("type", ".jpg");
	}

	@Override
	public void onFailure(String msg) {
		LoadingUtils.dismiss();
		ToastHelper.show(activity, "上传失败，请重新上传");
	}

	@Override
	public void onSuccess(final JSONObject response)  {

		try {
			LoadingUtils.dismiss();
			// resCode is read with getString, so a numeric 0 in the JSON also matches "0".
			if (response.getString("resCode").equals("0")) {
				JSONArray result = response.getJSONArray("result");
				String objId = result.getJSONObject(0).getString("objId");
				callback.onObjIdReceived(objId);
			} else {
				throw new Exception(response.has("msg") ? response
						.getString("msg") : "上传失败，请重新上传");
			}
		} catch (Exception e) {
			// Rethrows the checked exception unchanged through onSuccess, which declares no throws
			// clause.
			throw sneakyThrow(e);
		}
	}

	// rethrows the exception unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}

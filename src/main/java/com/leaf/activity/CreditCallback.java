/*
 * Network callback that submits one credit item with the user's id and token, then reports the
 * returned document id to the web page. On a success code it scans the activity's credit map and
 * calls the page's JavaScript test function for each credit whose who value equals the activity's
 * requestBase.
 */
package com.leaf.activity;

import com.leaf.bean.Credit;
import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.AppUtils;
import com.zenbedor.publib.net.JsonCallback;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

class CreditCallback implements JsonCallback {

	final BaseWebActivity activity;
	
	private final String data;
	private final String type;
	
	CreditCallback(BaseWebActivity activity, String data, String type) {
		this.activity = activity;
		this.data = data;
		this.type = type;
	}
	
	@Override
	public void initParams(Map<String, Object> headers,
			Map<String, Object> params) {
		headers.put("custId",MyApplication.loadUserBean().getCustId());
		headers.put("token",MyApplication.loadUserBean().getToken());
		params.put("data", data);
		params.put("type", type);
		// datCd is taken from the activity's text field at the moment the request is built.
		params.put("datCd", activity.text);
	}

	@Override
	public void onFailure(String error) {
		AppUtils.showAlert(activity, error);
	}

	@Override
	public void onSuccess(JSONObject result) throws Exception {
		// Any resCode other than "0" is reported by throwing from onSuccess.
		if(result.getString("resCode").equals("0")){
			JSONArray array = result.getJSONArray("result");
			// Only the first element of result is read; an empty array makes getJSONObject throw.
			JSONObject object = array.getJSONObject(0);
			final String docId = object.getString("docId");
			Set<String> keyset = activity.creditMap.keySet();
			for (Iterator<String> it = keyset
					.iterator(); it.hasNext();) {
				Credit credit = null;
				String key = it.next();
				credit = activity.creditMap.get(key);
				// Several matching entries each trigger their own JavaScript call with the same
				// docId.
				if (activity.requestBase == credit.getWho()) {
					String attrCode=credit.getAttrCode();
					// Builds a javascript: URL such as test('A1','D9') from the credit's attrCode
					// and the docId.
					activity.webView.loadUrl("javascript:test('"+attrCode+"','"+docId+"')");
				}
			}
		}else{
			throw new Exception("msg");
		}
	}

}

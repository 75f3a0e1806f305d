/*
 * Submits the email binding for EmailBindFragment: initParams sends the customer id and token, the
 * typed verification code, the fixed key set_mal_pwd and the email captured at click time. A
 * resCode of "0" stores the email on the user bean and closes the host activity, while failures
 * are shown as a toast.
 */
package com.leaf.fragment;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.JsonCallback;

import java.util.Map;

import org.json.JSONObject;

class BindEmailCallback implements JsonCallback {

	final EmailBindFragment fragment;
    private final String email;

    BindEmailCallback(EmailBindFragment fragment,String email)
    {
        this.fragment = fragment;
        this.email = email;
    }
	
	@Override
	public void initParams(Map<String, Object> RequestParams,Map<String, Object> extraParams){
		RequestParams.put("custId", MyApplication.loadUserBean().getCustId());
		RequestParams.put("token", MyApplication.loadUserBean().getToken());
		extraParams.put("sendCode", fragment.codeInput.getText().toString());
		extraParams.put("key", "set_mal_pwd");
		extraParams.put("custMal", email);
	}
	
	@Override
	public void onFailure(String response) {
		ToastUtils.showShortToast(response);
	}

	@Override
	public void onSuccess(JSONObject json) throws Exception {
		if(json.getString("resCode").equals("0")){	
			ToastUtils.showShortToast("绑定邮箱成功");
			MyApplication.loadUserBean().setCustMal(email);
			fragment.getActivity().finish();
		}else{
			// Any other resCode is signalled by throwing, and the caller of onSuccess decides how
			// to report it.
			throw new Exception("msg");
		}
	}
}

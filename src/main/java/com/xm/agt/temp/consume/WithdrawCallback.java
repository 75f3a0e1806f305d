/*
 * Sends the withdrawal request and handles its reply. initParams combines the password captured at
 * construction with the amount still in the fragment's input. Both reply paths dismiss the loading
 * indicator that requestWithdrawal showed, and a successful reply closes the activity.
 */
package com.xm.agt.temp.consume;

import android.util.Log;
import android.widget.Toast;

import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.EncryptUtils;
import com.xm.agt.temp.callback.ActivityStack;

import java.util.Map;

import org.json.JSONObject;

class WithdrawCallback implements JsonCallback {
	@Override
	public void initParams(Map<String, Object> headerParams,
			Map<String, Object> bodyParams) {
		headerParams.put("custId", ActivityStack.custId);
		headerParams.put("token", ActivityStack.token);
		// The amount is re-read from the input at request time and sent in hundredths, e.g.
		// "12.34" becomes "1234"; any smaller fraction is rounded to the nearest hundredth.
		bodyParams.put(
				"money",
				"" + Math.round(Double.parseDouble(fragment.amountInput.getText()
						.toString()) * 100.0));
		// The password goes through EncryptUtils before it is put in the body.
		bodyParams.put("trancePwd", EncryptUtils
				.encrypt(password));
		bodyParams.put("ltmId", "0");
		// Prefixing with "" turns the city value into text whatever its type.
		bodyParams.put("city", "" + ActivityStack.city);
		// Sent as one "longitude,latitude" string, e.g. "120.1,30.2".
		bodyParams.put("place", ActivityStack.longitude + ","
				+ ActivityStack.latitude);
	}

	@Override
	public void onFailure(String msg) {
		Toast.makeText(fragment.getActivity(),
				msg, Toast.LENGTH_SHORT).show();
		LoadingUtils.dismiss();
	}

	@Override
	public void onSuccess(final JSONObject response) throws Exception {
		Log.e("提现：", response.toString());
		// Android's org.json getString coerces a numeric resCode, so both 0 and "0" compare equal
		// to "0".
		final String resCode = response.getString("resCode");
		// Dismissed before the check, so the indicator is gone on both the success path and the
		// exception path.
		LoadingUtils.dismiss();
		if (!resCode.equals("0"))
			throw new Exception("msg");
		else {
			// Shows the server's msg when the reply has one, otherwise the fixed success text.
			Toast.makeText(
					fragment.getActivity(),
					response.has("msg") ? response
							.getString("msg") : "提现"
							+ "成功", Toast.LENGTH_SHORT)
					.show();
			fragment.getActivity().finish();
		}
	}

	final WithdrawFragment fragment;
	private final String password;

	WithdrawCallback(final WithdrawFragment fragment,
			final String password) {
		this.fragment = fragment;
		this.password = password;
	}
}

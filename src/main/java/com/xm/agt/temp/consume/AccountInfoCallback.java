/*
 * Fetches the account balances for WithdrawFragment and shows them. initParams adds the session
 * credentials from ActivityStack as headers, and onSuccess stores both balances on the fragment,
 * where submitWithdrawal later checks the typed amount against the available one.
 */
package com.xm.agt.temp.consume;

import android.widget.Toast;

import com.zenbedor.publib.net.JsonCallback;
import com.xm.agt.temp.callback.ActivityStack;

import java.util.Map;

import org.json.JSONObject;

class AccountInfoCallback implements JsonCallback {
	@Override
	public void initParams(Map<String, Object> headerParams,
			Map<String, Object> bodyParams) {
		headerParams.put("custId", ActivityStack.custId);
		headerParams.put("token", ActivityStack.token);
	}

	@Override
	public void onFailure(String msg) {
		Toast.makeText(fragment.getActivity(),
				msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(JSONObject response) throws Exception {
		// Any resCode other than 0 leaves the stored balances at their earlier values and ends in
		// an exception.
		if (response.getInt("resCode") == 0) {
			JSONObject result = response.getJSONObject("result");
			fragment.availableBalance = result.getInt("acctAvlBal");
			fragment.totalBalance = result.getInt("acctTolBal");
			// Balances arrive in hundredths: 12345 shows as "123.45元", and 12300 as "123.0元",
			// since float concatenation keeps one decimal.
			fragment.totalBalanceText.setText(fragment
					.totalBalance / 100.0f + "元");
			fragment.availableBalanceText.setText(fragment
					.availableBalance / 100.0f + "元");
		} else
			throw new Exception("msg");
	}

	private final WithdrawFragment fragment;

	AccountInfoCallback(final WithdrawFragment fragment) {
		this.fragment = fragment;
	}
}

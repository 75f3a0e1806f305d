/*
 * Fills the first step's two bank arrays from the bank-list reply that arrives with code 452. If a
 * picker request is pending, it then opens the bank picker once. Other codes are ignored.
 */
package com.xm.agt.agent;

import android.os.Handler;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ApplyAgentBankHandler extends Handler {
	final ApplyAgentStep1 owner;
	ApplyAgentBankHandler(ApplyAgentStep1 owner) {
		this.owner = owner;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 452 :
				try {
					JSONObject object = new JSONObject(msg.obj.toString());
					JSONObject result = object.getJSONObject("result");
					JSONArray array = result.getJSONArray("resultList");
					// Both arrays are sized to the list, so index i refers to the same entry in
					// each.
					owner.bankTypeNames = new String[array.length()];
					owner.bankTypeValues = new String[array.length()];
					for (int i = 0; i < array.length(); i++) {
						owner.bankTypeNames[i] = array.getJSONObject(i).getString("bnkCd");
						owner.bankTypeValues[i] = array.getJSONObject(i).getString("bnkNm");
					}
					// The flag is cleared before the picker opens, so a later reply does not open
					// it again. An empty list leaves the flag set.
					if (owner.needLoadBanks && owner.bankTypeValues != null && owner.bankTypeValues.length > 0) {

						owner.needLoadBanks = false;
						owner.showBankTypePicker("银行卡类型", owner.bankTypeValues, owner.bankTypeNames);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

		}

	}

}

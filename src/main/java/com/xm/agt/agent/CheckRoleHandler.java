/*
 * Handles message 254 for the role selection screen by parsing the JSON reply. When resCode is 0,
 * it writes the agency, merchant and salesman counts into the activity's three text views. Any
 * other resCode shows the server's msg, or a default error text, as a toast.
 */
package com.xm.agt.agent;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

class CheckRoleHandler extends Handler{
	final CheckRoleSelectActivity activity;
	CheckRoleHandler(CheckRoleSelectActivity activity){
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 254: {
				try {
					JSONObject object = new JSONObject(msg.obj.toString().trim());
					// A reply without resCode, or a success reply without result, leaves the views
					// unchanged.
					if (object.has("resCode")) {
						int resCode = object.getInt("resCode");
						if (resCode == 0) { // 成功
							if (object.has("result")) {
								JSONObject result = object.getJSONObject("result");
								// All three counts are read before any view is set, so a missing
								// key throws before any view changes; the exception is only
								// printed.
								int countBus = result.getInt("countBus");
								int countAgency = result.getInt("countAgency");
								int countSaleMan = result.getInt("countSaleMan");
								// Each count is padded with three spaces; for example, 5 becomes
								// "5   ".
								activity.officeNumText.setText(new StringBuilder().append(countAgency).append("   ").toString());
								activity.merchantNumText.setText(new StringBuilder().append(countBus).append("   ").toString());
								activity.salemanNumText.setText(new StringBuilder().append(countSaleMan).append("   ").toString());
							}
						}else{
							String msgT = "数据错误！";
							if (object.has("msg")) {
								msgT = object.getString("msg");
							}
							ToastHelper.show(activity, msgT);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}
}

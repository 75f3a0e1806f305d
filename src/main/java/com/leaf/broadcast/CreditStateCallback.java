/*
 * Turns the server's credit-state reply into a new CreditStateBean and stores it in the shared
 * MyApplication.creditState, which HomeFragment reads to decide what its credit buttons do.
 * SDKConnectRecerver creates one for each authBack broadcast. initParams supplies the logged-in
 * customer's id and token, and a failed request leaves the previous shared state untouched.
 */
package com.leaf.broadcast;

import com.leaf.bean.CreditStateBean;
import com.leaf.myleaffinance.MyApplication;
import com.zenbedor.publib.net.JsonCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class CreditStateCallback implements JsonCallback{

	final SDKConnectRecerver receiver;
	
    CreditStateCallback(SDKConnectRecerver sdkconnectrecerver)
    {
        receiver = sdkconnectrecerver;
    }
	
	@Override
	public void initParams(Map<String, Object> RequestParams,Map<String, Object> extraParams){
		RequestParams.put("custId", MyApplication.loadUserBean().getCustId());
		RequestParams.put("token", MyApplication.loadUserBean().getToken());
	}
	
	@Override
	public void onSuccess(JSONObject json) throws JSONException
    {
		// A missing creditpem key is recorded as "-1". "0" copies the seven connection fields,
		// "-1005" and "-1001" each keep the server msg in their own slot, and any other code
		// stores only the code.
		CreditStateBean creditState=new CreditStateBean();
          if(!json.has("creditpem")){
			creditState.setCreditpem("-1");
			}else{
			  creditState.setCreditpem(json.getString("creditpem"));
			  if("0".equals(json.getString("creditpem"))){
							creditState.setCallBackURL(json.getString("callBackURL"));
							creditState.setPwd(json.getString("pwd"));
							creditState.setCustMbl(json.getString("custMbl"));
							creditState.setBnkNo(json.getString("bnkNo"));
							creditState.setRnmNm(json.getString("rnmNm"));
							creditState.setPlatNo(json.getString("platNo"));
							creditState.setRnmCno(json.getString("rnmCno"));
			  }else if("-1005".equals(json.getString("creditpem"))){
							creditState.setMsgpem1005(json.getString("msg"));
			  }else if("-1001".equals(json.getString("creditpem"))){
						    creditState.setMsgpem1001(json.getString("msg"));
			  }
		  }
          // Assigned only after every getString has succeeded, so a missing key throws
          // JSONException first and the old state stays in place.
          MyApplication.creditState=creditState;
	}

	@Override
	public void onFailure(String response) {

	}
}

/*
 * Fetches the account detail list for the activity's current fpdList entry and shows it.
 * initParams sends the stored user's custId and token plus that entry's fpdId, and onSuccess
 * parses the whole response into the activity's accountBeans, then builds a fresh adapter and
 * binds it to its listView. Failures only show a toast.
 */
package com.leaf.account;

import com.leaf.bean.AccountDeatilsBean;
import com.leaf.myleaffinance.MyApplication;
import com.leaf.records.AccountDetailAdapter;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.util.JsonUtils;

import java.util.Map;

import org.json.JSONObject;

class AccountDetailCallback implements JsonCallback {
	final AccountDetailActivity activity;

	AccountDetailCallback(AccountDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void initParams(Map<String, Object> authParams, Map<String, Object> params) {
		authParams.put("custId", MyApplication.loadUserBean().getCustId());
		authParams.put("token", MyApplication.loadUserBean().getToken());
		params.put("fpdId", activity.fpdList.getFpdId() + "");
	}

	@Override
	public void onFailure(String msg) {
		ToastUtils.showShortToast(activity.getApplication(), msg);
	}

	@Override
	public void onSuccess(JSONObject json) throws Exception {
		// Any nonzero resCode throws before accountBeans or the adapter are touched, so the list
		// keeps its previous content.
		if (json.getInt("resCode") != 0)
			throw new Exception("msg");
		// 获取解析后的数据

		activity.accountBeans = JsonUtils.toBean(json.toString(), AccountDeatilsBean.class);
		activity.loader = new AccountDetailAdapter(activity.getApplication(), activity.accountBeans.getFpdList());
		activity.listView.setAdapter(activity.loader);
		activity.loader.notifyDataSetChanged();
	}
}

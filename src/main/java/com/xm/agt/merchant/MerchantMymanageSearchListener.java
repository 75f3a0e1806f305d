/*
 * Runs a merchant search on MerchantMymanageActivity. A null or empty term is sent as "", so
 * queryBusInfo never gets null, and the other arguments stay "", "0", "0".
 */
package com.xm.agt.merchant;

import com.zenbedor.publib.util.SearchCallback;

class MerchantMymanageSearchListener implements SearchCallback {
	final MerchantMymanageActivity activity;

	MerchantMymanageSearchListener(MerchantMymanageActivity c) {
		activity = c;
	}

	@Override
	public void onSearch(String s) {
		if (s == null || s.equals("")) {
			activity.queryBusInfo("", "0", "0", "");
		} else {
			activity.queryBusInfo("", "0", "0", s);
		}
	}

}

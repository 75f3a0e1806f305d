/*
 * Receives the reply to the bank-card query that WithdrawFragment posts with code 875. It copies
 * the first card's bank name and number into ActivityStack and redraws the card row.
 */
package com.xm.agt.temp.consume;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtils;
import com.xm.agt.temp.callback.ActivityStack;
import com.xm.agt.temp.modle.BankCardBean;

class BankCardInfoHandler extends Handler {
	final WithdrawFragment fragment;

	BankCardInfoHandler(final WithdrawFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(final Message msg) {
		// msg.obj is expected to hold the raw JSON text; messages with other what codes are
		// ignored.
		final String str = (String) msg.obj;
		switch (msg.what) {
		case 875:
			BankCardBean bean = JsonUtils.fromJson(
					str, BankCardBean.class);
			// A null parse result or an empty list leaves ActivityStack and the card row as they
			// were.
			if (bean != null && bean.getResult() != null
					&& bean.getResult().size() > 0) {
				ActivityStack.bankName = bean.getResult().get(0)
						.getBnkName();
				ActivityStack.cardNo = bean.getResult().get(0)
						.getCardNo();
				fragment.refreshBankCard();
			}
			break;
		}
	}
}

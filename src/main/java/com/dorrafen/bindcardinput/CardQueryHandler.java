/*
 * Runs the fragment's delayed card lookups: a what=0 message whose string has nine or more
 * characters calls requestBankInfo while the fragment is still reachable.
 */
package com.dorrafen.bindcardinput;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class CardQueryHandler extends Handler {
	/**
	 * Held weakly so queued messages don't keep a destroyed fragment alive.
	 */
	private final WeakReference<BankCardInputFragment> fragmentRef;

	public CardQueryHandler(BankCardInputFragment fragment) {
		this.fragmentRef = new WeakReference<BankCardInputFragment>(fragment);
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			if (msg.what == 0) {
				if (fragmentRef.get() != null) {// 确定Fragment是否被回收
					String testNumber = (String) msg.obj;
					if (testNumber != null && testNumber.length() >= 9) {
						fragmentRef.get().requestBankInfo(testNumber);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}

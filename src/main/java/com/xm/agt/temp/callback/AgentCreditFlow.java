/*
 * Gives the agent module a static entry point into the inherited CreditFlow; each call stores the
 * platform number, real name and ID number via saveIdentity.
 */
package com.xm.agt.temp.callback;

import android.app.Activity;

import com.xm.credit.flow.CreditFlow;

/**
 * 代理模块的综合授信: 与 CreditFlow 是同一个流程。
 * startCreditFlow 只保存身份信息, show 打开授信页面。
 */
public class AgentCreditFlow extends CreditFlow {

	public static void startCreditFlow(Activity activity, String platNo, String rnmNm, int cardType, String rnmCno,
			String custMbl, String userType, String bnkNo) {
		saveIdentity(activity, platNo, rnmNm, rnmCno);
	}
}

package com.xm.agt.clerkboss;

/**
 * 审核记录列表：审核店员的行，不带通过/拒绝按钮。
 */
public class CheckRecordAdapter extends CheckClerkAdapter {

	public CheckRecordAdapter(ClerkBossCheckRecordActivity activity) {
		super(activity, true);
	}
}

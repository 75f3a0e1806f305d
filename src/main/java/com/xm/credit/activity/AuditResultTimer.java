/*
 * The Runnable that the audit polling posts to the activity's handler; each run sends one new
 * status request.
 */
package com.xm.credit.activity;

/**
 * 审核中时定时查询审核结果
 */
class AuditResultTimer implements Runnable {
	final CreditAuditResultActivity activity;

	AuditResultTimer(CreditAuditResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.requestAuditStatus();
	}
}

/*
 * Runnable that, when run, asks the refresh listener's activity to load its data again.
 */
package com.xm.agt.agent;

class AgentStepRunnable implements Runnable {
	final MyMerchantRefreshListener owner;
	AgentStepRunnable(MyMerchantRefreshListener owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		owner.activity.loadData();
	}
}

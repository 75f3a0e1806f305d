/*
 * Runnable that makes a SwipeBackActivity's content container fully transparent and then finishes
 * that activity.
 */
package com.leaf.activity;

class BackFinishRunnable implements Runnable {

	final SwipeBackActivity activity;
	
	BackFinishRunnable(SwipeBackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.contentContainer.setBackgroundColor(0x00000000);
		activity.finish();
	}
}

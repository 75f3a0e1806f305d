/*
 * Keeps the activity's own fragment stack in step with the support back stack. After each change
 * it pops entries until the stack is no larger than the back-stack count. A null stack is left
 * alone.
 */
package com.dorrafen.superpayment.ui.activities;

import android.support.v4.app.FragmentManager;

import com.dorrafen.log.Logger;

class BackStackListener implements FragmentManager.OnBackStackChangedListener {
	final BaseActivity activity;

	BackStackListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBackStackChanged() {
		Logger.debug("BaseActivity", "onBackStackChanged: ------>" + activity.getSupportFragmentManager().getBackStackEntryCount());
		if (activity.fragmentStack != null) {
			while (activity.fragmentStack.size() > 0
				&& activity.fragmentStack.size() > activity.getSupportFragmentManager().getBackStackEntryCount()) {
				activity.fragmentStack.pop();
			}
		}
	}
}

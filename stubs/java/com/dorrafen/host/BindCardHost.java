package com.dorrafen.host;

import android.support.v4.app.Fragment;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the activity that shows its bind-card pages.
 */
public interface BindCardHost {

	void showFragment(Fragment fragment);
}

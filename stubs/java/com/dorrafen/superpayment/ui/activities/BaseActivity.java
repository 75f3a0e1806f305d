package com.dorrafen.superpayment.ui.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dorrafen.host.BindCardHost;

import java.util.Stack;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the base of its activities.
 * Shows fragments one above the other in the content view; fragmentStack follows the back stack (BackStackListener),
 * and the back key goes to the top fragment first.
 */
public class BaseActivity extends FragmentActivity implements BindCardHost {
	protected Stack<Fragment> fragmentStack = new Stack<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportFragmentManager().addOnBackStackChangedListener(new BackStackListener(this));
	}

	@Override
	public void showFragment(Fragment fragment) {
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit();
		fragmentStack.push(fragment);
	}

	/** 返回上一页, 已是第一页时关闭 */
	public void goBack() {
		if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
			finish();
		} else {
			getSupportFragmentManager().popBackStack();
		}
	}

	@Override
	public void onBackPressed() {
		if (!fragmentStack.isEmpty() && fragmentStack.peek() instanceof BaseFragment
				&& ((BaseFragment) fragmentStack.peek()).onBackPressed()) {
			return;
		}
		goBack();
	}
}

/*
 * Hosts one editing fragment chosen by the int extra "flag": 1 picks the name fragment, and 2
 * picks the email-bind fragment when the stored email is empty, or the email-change fragment
 * otherwise.
 */
package com.leaf.activity;

import android.app.FragmentTransaction;
import android.os.Bundle;

import com.leaf.fragment.EmailBindFragment;
import com.leaf.fragment.ChangeEmailFragment;
import com.leaf.fragment.ChangeNameFragment;
import com.leaf.myleaffinance.MyApplication;
import com.yx.CreditMate.R;

public class Personal_DataActivity extends SwipeBackActivity{
	/**
	 * -1 means no flag was passed.
	 */
	private int fragmentFlag = -1;
	
	private void showFragment() {
		FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();
		switch (fragmentFlag) {
		case 1:
			beginTransaction.replace(R.id.person_data_contains, new ChangeNameFragment());
			break;
		case 2:
			// Requires getCustMal() to be non-null; only an exact empty string counts as unbound.
			if (MyApplication.loadUserBean().getCustMal().equals("")) {
				beginTransaction.replace(R.id.person_data_contains, new EmailBindFragment());
			}else {
				beginTransaction.replace(R.id.person_data_contains, new ChangeEmailFragment());
			}
			break;
		}
		// For a flag other than 1 or 2, an empty transaction is committed.
		beginTransaction.commit();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragmentFlag = getIntent().getIntExtra("flag", -1);
		// Without a flag, no layout is set and no fragment is shown.
		if (fragmentFlag != -1) {
			setContentView(R.layout.activity_personal__data);
			showFragment();
		}
	}

	
}

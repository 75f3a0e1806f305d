/*
 * Hosts the withdrawal screen as one activity whose layout holds a container that receives a
 * single WithdrawFragment.
 */
package com.xm.agt.temp.consume;

import android.app.Activity;
import android.os.Bundle;

import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

/**
 * 提现页面：放置 WithdrawFragment
 */
public class CzTxFragmentActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResLayout.xm_activity_tixian);
		// The fragment is added only on first creation. After a restore, the fragment manager
		// re-attaches the one it saved, so adding it again would stack a second copy.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
					.add(ViewIds.rl_replace_fragment, new WithdrawFragment()).commit();
		}
	}
}

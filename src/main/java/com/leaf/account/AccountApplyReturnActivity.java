/*
 * Hosts one fragment in fl_ac_apply_return, chosen by applyType at creation. The value "1" adds
 * ApplyReturnFragment, and "2" and "3" both add ApplyResultFragment.
 */
package com.leaf.account;

import android.app.FragmentTransaction;
import android.os.Bundle;

import com.leaf.activity.SwipeBackActivity;
import com.yx.CreditMate.R;

public class AccountApplyReturnActivity extends SwipeBackActivity {

  private FragmentTransaction transaction;
  /**
   * The field is fixed at "1", so creation always adds ApplyReturnFragment.
   */
  private String applyType = "1";

  private void addFragment() {
    transaction = getFragmentManager().beginTransaction();
    if ("1".equals(applyType)) {
      ApplyReturnFragment fragment1 = new ApplyReturnFragment();
      transaction.add(R.id.fl_ac_apply_return, fragment1);
    } else if ("2".equals(applyType)) {
      ApplyResultFragment fragment2 = new ApplyResultFragment();
      transaction.add(R.id.fl_ac_apply_return, fragment2);
    } else if ("3".equals(applyType)) {
      ApplyResultFragment fragment3 = new ApplyResultFragment();
      transaction.add(R.id.fl_ac_apply_return, fragment3);
    }
    // Any other value commits an empty transaction and leaves the container blank.
    transaction.commit();
  }

  private void initViews() {

  }

  private void initListeners() {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_account_applyreturn);
    // The fragment is added right after setContentView, because that call provides the container.
    addFragment();
    initViews();
    initListeners();
  }

}

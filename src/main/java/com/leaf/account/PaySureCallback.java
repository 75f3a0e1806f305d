/*
 * Receives the entered trade password, stores it in the activity's pendingPayName, then finds the
 * pay code whose id in payTypeMap equals the selected pay id and calls the request method chosen
 * for that code. The password is stored before either request method is called.
 */
package com.leaf.account;

import com.zenbedor.publib.datepicker.PasswordCallback;

// 交易密码回调
class PaySureCallback implements PasswordCallback {
    final AccountChoicePayActivity activity;

    PaySureCallback(AccountChoicePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void sure(String payPassword) {
        activity.pendingPayName = payPassword;
        // Every key is scanned, so if several codes map to the selected id, each match starts its
        // own request.
        for (String payTypeKey : activity.payTypeMap.keySet()) {
            if (activity.payTypeMap.get(payTypeKey).equals(activity.selectedPayName)) {
                if ("CJ00".contains(payTypeKey)) {
                    activity.requestRepayInfo();
                } else if ("WX01".contains(payTypeKey)) {
                    activity.requestCjRepayInfo();
                }
            }
        }
    }

}

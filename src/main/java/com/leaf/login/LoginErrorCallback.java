/*
 * Passes an id received from an upload to the login screen's reportError, ignoring null or empty
 * ids.
 */
package com.leaf.login;

import com.xm.agt.temp.ObjIdListener;

class LoginErrorCallback implements ObjIdListener {
    final PasswordLoginCallback owner;

    LoginErrorCallback(PasswordLoginCallback passwordloginerrorcallback) {
        owner = passwordloginerrorcallback;
    }

    @Override
    public void onObjIdReceived(String s) {
        if (s != null && !s.equals("")) {
            owner.activity.reportError(s);
        }
    }
}

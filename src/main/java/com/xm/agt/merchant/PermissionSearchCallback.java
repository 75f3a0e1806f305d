/*
 * A null or empty query loads the default list through loadPersionJurisdiction. Any other text is
 * passed to loadUserJurisdiction.
 */
package com.xm.agt.merchant;

import com.zenbedor.publib.util.SearchCallback;

class PermissionSearchCallback implements SearchCallback {

    final PermissionDistrubutionActivity activity;

    PermissionSearchCallback(PermissionDistrubutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String q) {
        if (q == null || q.equals("")) {
            activity.loadPersionJurisdiction();
        } else {
            activity.loadUserJurisdiction(q);
        }
    }
}

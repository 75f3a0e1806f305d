/*
 * Acts on the assignment menu of the staff screen using the ids picked in staffAdapter, so that
 * adapter must exist before the menu is used.
 */
package com.xm.agt.merchant;

import android.content.Intent;

import com.zenbedor.publib.datepicker.IconMenuCallback;
import com.xm.res.AnimIds;

class StaffSelectDialogListener implements IconMenuCallback {

    final SelectStaffActivity activity;

    StaffSelectDialogListener(SelectStaffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void sure(String content, int tag) {
        if (content.equals("总店")) {
            // The selected staff go to the first store in busList, with type "4".
            activity.assignBusinessToOwner(activity.staffAdapter.getSelectedIds(), activity.busList.get(0).getCustId(), "4");
        }
        if (content.equals("分店")) {
            // For a branch, the store picker opens with request code 142 and receives the selected
            // ids, with childCustId passed as ownerCustId.
            Intent intent = new Intent(activity, SelectMerchantActivity.class);
            intent.putExtra("actType", "finish");
            intent.putExtra("bCustIds", activity.staffAdapter.getSelectedIds());
            intent.putExtra("ownerCustId", activity.childCustId);
            activity.startActivityForResult(intent, 142);
            activity.overridePendingTransition(AnimIds.agent_trans_in_right, AnimIds.agent_trans_out_left);
        }
    }
}

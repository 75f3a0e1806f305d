/*
 * Opens a screen from the office action menu by position. Index 0 starts the create screen with
 * createRole "office", and index 1 starts the delete screen with deleteRole "office". Any other
 * index does nothing, and the value label is not read.
 */
package com.xm.agt.agent;

import android.content.Intent;

import com.zenbedor.publib.datepicker.CheckMenuCallback;
import com.xm.agt.merchant.CreateCherkbossOfficeActivity;
import com.xm.agt.merchant.DeleteStaffAndOfficeActivity;

class MyOfficeActionListener implements CheckMenuCallback {

    final MyOfficeActivity owner;

    MyOfficeActionListener(MyOfficeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(String value, int index) {
        if (index == 0) {
            Intent intent = new Intent(owner, CreateCherkbossOfficeActivity.class);
            intent.putExtra("createRole", "office");
            owner.startWithAnim(intent);
        }
        if (index == 1) {
            Intent intent = new Intent(owner, DeleteStaffAndOfficeActivity.class);
            intent.putExtra("deleteRole", "office");
            owner.startWithAnim(intent);
        }

    }
}

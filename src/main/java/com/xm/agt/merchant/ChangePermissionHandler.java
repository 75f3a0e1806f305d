/*
 * Fills the permission change screen. Message 145 carries a permission list as JSON, and its
 * result list is bound to the list view through a new RolePermissionAdapter that also receives the
 * activity's current selections.
 */
package com.xm.agt.merchant;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.GsonUtil;
import com.xm.agt.temp.adapter.RolePermissionAdapter;
import com.xm.agt.temp.modle.PermissionListBean;

class ChangePermissionHandler extends Handler {

    final ChangePermissionActivity activity;

    ChangePermissionHandler(ChangePermissionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 145:
                PermissionListBean listBean = GsonUtil.fromJson(msg.obj.toString(), PermissionListBean.class);
                // A missing bean, result or result list leaves the previous list and adapter in
                // place.
                if (listBean != null && listBean.getResult() != null && listBean.getResult().getResultList() != null) {
                    activity.changePemList = listBean.getResult().getResultList();
                    activity.permission表 = new RolePermissionAdapter<>(activity.changePemList, activity.selectPemList, activity);
                    activity.permissionList.setAdapter(activity.permission表);
                }
                break;

        }
    }
}

/*
 * Builds the permission distribution list from two kinds of reply: 452 holds role groups and 453
 * holds a single person's permissions. Each case sets the activity's keyword before creating a new
 * PermissionDistributionAdapter, because the adapter is given that keyword along with the group
 * list and distrubutionTag.
 */
package com.xm.agt.merchant;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.GsonUtil;
import com.xm.agt.temp.adapter.PermissionDistributionAdapter;
import com.xm.agt.temp.modle.PersonerPerssionBean;
import com.xm.agt.temp.modle.RolePerssionBean;

import java.util.ArrayList;

class PermissionRoleHandler extends Handler {

    final PermissionDistrubutionActivity activity;

    PermissionRoleHandler(PermissionDistrubutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 452:
                activity.keyword = "role";
                // The bean and its result are used without null checks, so the reply must contain
                // a result.
                RolePerssionBean bean = GsonUtil.fromJson(msg.obj.toString(), RolePerssionBean.class);
                activity.grpList = bean.getResult().getGrpList();
                activity.adapter = new PermissionDistributionAdapter<>(activity.grpList, activity, activity.distrubutionTag, activity.keyword);
                activity.staffListView.setAdapter(activity.adapter);
                break;
            case 453:
                activity.keyword = "personer";
                // The list is created anew on each reply, so it holds at most this one person.
                activity.grpList = new ArrayList<>();
                PersonerPerssionBean perssion = GsonUtil.fromJson(msg.obj.toString(), PersonerPerssionBean.class);
                PersonerPerssionBean.PersonerPerssionResult resultBean = perssion.getResult();
                if (resultBean != null) {
                    // The person's fields are copied into one GrpList entry so both reply kinds
                    // can share the same adapter type.
                    RolePerssionBean.GrpList list = new RolePerssionBean().new GrpList();
                    list.setBusNmme(resultBean.getBusNmme());
                    list.setCustIds(resultBean.getCustIds());
                    list.setCustTp(resultBean.getCustTp());
                    list.setDyName(resultBean.getDyName());
                    list.setShopName(resultBean.getShopName());
                    list.setPemList(resultBean.getPemList());
                    activity.grpList.add(0, list);
                }
                // A reply with no result still installs an adapter, over an empty list.
                activity.adapter = new PermissionDistributionAdapter<>(activity.grpList, activity, activity.distrubutionTag, activity.keyword);
                activity.staffListView.setAdapter(activity.adapter);
                break;
        }
    }
}

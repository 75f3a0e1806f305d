/*
 * Opens the permission-change screen for one permission group row when its distribute button is
 * tapped, handing over that group's permission list.
 */
package com.xm.agt.temp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.xm.agt.merchant.ChangePermissionActivity;
import com.xm.agt.temp.modle.RolePerssionBean.GrpList;
import com.xm.res.AnimIds;
import com.xm.res.ViewIds;

class PermissionButtonListener implements View.OnClickListener{

	final PermissionDistributionAdapter adapter;
	int position;
	
	public PermissionButtonListener(PermissionDistributionAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
             if(v.getId()==ViewIds.btn_distrubution_perminssion){
            	 // The item is read from the adapter at tap time, by the position fixed at bind,
            	 // and must be a GrpList.
            	 GrpList grpListVo=(GrpList) adapter.items.get(position);
            	 //修改权限
    			 Intent intent=new Intent(adapter.context, ChangePermissionActivity.class);
    			 intent.putExtra("selectPemList", grpListVo.getPemList());
    			 // The adapter's context must be an Activity for the slide transition that
    			 // follows.
    			 adapter.context.startActivity(intent);
    			 ((Activity) adapter.context).overridePendingTransition(AnimIds.agent_trans_in_right,
    						AnimIds.agent_trans_out_left);
             }
	}

}

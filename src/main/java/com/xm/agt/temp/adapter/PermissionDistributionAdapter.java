/*
 * Shows permission rows in one of two layouts, chosen by type. In "distrubution" each item is a
 * GrpList whose name, icon and description depend on roleType, "role" or "personer". Its
 * permission names are laid out in a nested grid through PermissionNameAdapter, and its button is
 * handled by PermissionButtonListener, which opens the change-permission screen. In "record" the
 * button is hidden, the last-edit view is shown, and the grid gets this adapter's whole item list.
 */
package com.xm.agt.temp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.agt.temp.modle.RolePerssionBean;
import com.xm.agt.temp.modle.RolePerssionBean.GrpList;
import com.xm.agt.temp.modle.RolePerssionBean.RolePemList;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

//权限分配适配器
public class PermissionDistributionAdapter<T> extends BaseAdapter{
	Context context;
	ArrayList<T> items;
	private String type;
	private String roleType;

	/**
	 * Leaves roleType null. The distrubution branch of getView reads roleType, so that type needs
	 * the four-argument constructor.
	 */
	public PermissionDistributionAdapter(ArrayList<T> items,Context context,String type){
		this.context=context;
		this.items=items;
		this.type=type;
	}
	public PermissionDistributionAdapter(ArrayList<T> items,Context context,String type,String roleType){
		this.context=context;
		this.items=items;
		this.type=type;
		this.roleType=roleType;
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PermissionDistributionHolder holder=null;
		
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(ResLayout.xm_item_permission_distribution, null);
			holder=new PermissionDistributionHolder(this);
			holder.nameView=(TextView) convertView.findViewById(ViewIds.tv_staff_name);
			holder.permissionGrid=(GridView) convertView.findViewById(ViewIds.gv_permission);
			// A transparent selector keeps grid cells from showing a highlight when touched.
			holder.permissionGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
			holder.distributeButton=(Button) convertView.findViewById(ViewIds.btn_distrubution_perminssion);
			holder.lastEditView=(TextView) convertView.findViewById(ViewIds.tv_last_edit_time);
			holder.descView=(TextView) convertView.findViewById(ViewIds.tv_staff_desc);
			holder.roleIcon=(ImageView) convertView.findViewById(ViewIds.iv_role_type);
			convertView.setTag(holder);
		}else{
			holder=(PermissionDistributionHolder) convertView.getTag();
		}
		
		if(type.equals("distrubution")){
			holder.distributeButton.setVisibility(View.VISIBLE);
			holder.lastEditView.setVisibility(View.GONE);
			RolePerssionBean.GrpList distrubtionVo=(GrpList) items.get(position);
			// Role rows show the group name at size 18 and pick an icon by matching the name
			// against three fixed group names.
			if(roleType.equals("role")){
				holder.descView.setVisibility(View.GONE);
				holder.nameView.setText(distrubtionVo.getGrpNm());
				holder.nameView.setTextSize(18);
				if(distrubtionVo.getGrpNm().equals("店长")){
				   holder.roleIcon.setBackgroundResource(DrawableIds.xm01_agent_icon_dainzhang_big);
				}
				if(distrubtionVo.getGrpNm().equals("收银员")){
					   holder.roleIcon.setBackgroundResource(DrawableIds.xm01_agent_icon_shoyinyuan_big);
					}
				if(distrubtionVo.getGrpNm().equals("店员")){
					   holder.roleIcon.setBackgroundResource(DrawableIds.xm01_agent_icon_dainyuan_big);
					}
			}
			// Person rows show the person's name and one fixed icon. The description is busNmme
			// alone, or "busNmme/shopName" when shopName is non-empty, for example "A/B".
			if(roleType.equals("personer")){
				holder.descView.setVisibility(View.VISIBLE);
				holder.nameView.setText(distrubtionVo.getDyName());
				holder.roleIcon.setBackgroundResource(DrawableIds.xm01_agent_icon_dainzhang_big);
				if(distrubtionVo.getShopName()!=null && !distrubtionVo.getShopName().equals("")){
					holder.descView.setText(distrubtionVo.getBusNmme()+"/"+distrubtionVo.getShopName());
				}else{
					holder.descView.setText(distrubtionVo.getBusNmme());
				}
			}
			
			// Each bind builds a new grid adapter over this group's permission list, so a recycled
			// row never keeps the previous group's names.
			PermissionNameAdapter<RolePemList> adapter=new PermissionNameAdapter<RolePemList>(distrubtionVo.getPemList(),context);
			holder.permissionGrid.setAdapter(adapter);
		}
		if(type.equals("record")){
			holder.distributeButton.setVisibility(View.GONE);
			holder.lastEditView.setVisibility(View.VISIBLE);
			
			// Every record row's grid shows the full item list, not one item.
			PermissionNameAdapter adapter=new PermissionNameAdapter(items,context);
			holder.permissionGrid.setAdapter(adapter);
		}
		
		// The listener is rebound on every call so the button always reports the row's current
		// position.
		holder.distributeButton.setOnClickListener(new PermissionButtonListener(this, position));
		
		return convertView;
	}

}

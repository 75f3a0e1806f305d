/*
 * List adapter for message rows. Each row shows an unread-count badge only when the count is
 * positive, plus the content, date, title and a head image chosen by the item's document id. A tap
 * on a row's click view is forwarded by position to the ItemClickListener set through
 * setItemClickListener.
 */
package com.leaf.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.leaf.bean.PushMessageHomeBean;
import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.ServerUrls;
import com.zenbedor.publib.net.ImageLoader;
import com.yx.CreditMate.R;

import java.util.List;

public class MessageAdapter extends BaseListAdapter<PushMessageHomeBean> {

	public MessageAdapter(Context context,List<PushMessageHomeBean> list){
		super(context,list);
	}
	
	@Override
	public View getItemView(int pos, View convertView, ViewGroup parent) {
		// Recycled rows keep their MessageViewHolder in the tag, so the view lookups run only when
		// a row is first inflated.
		if(convertView==null){
			convertView=inflater.inflate(R.layout.list_item_message_home, parent,false);
			convertView.setTag(new MessageViewHolder(convertView));		
		}
		MessageViewHolder holder=(MessageViewHolder)convertView.getTag();
		PushMessageHomeBean bean = list.get(pos);
		// Visibility is set in both branches because a recycled row may still show the previous
		// item's badge.
		if (bean.getMsgCount()>0){
			holder.countView.setText(bean.getMsgCount()+"");
			holder.countView.setVisibility(View.VISIBLE);
		}else{
			holder.countView.setVisibility(View.GONE);
		}
		holder.contentView.setText(bean.getMsgContent());
		holder.dateView.setText(bean.getMsgDate());
		holder.titleView.setText(bean.getMsgTitle());
		// A fresh listener on each bind captures the current position, so a recycled row never
		// reports its old one.
		holder.clickView.setOnClickListener(new PositionClickListener(this,pos));
		//图
		holder.headImage.setImageResource(R.drawable.newgt_tou);
		// A positive id loads from the download endpoint and shows the default image meanwhile.
		// Zero uses the app icon, and a negative id keeps the default image set just above.
		if (bean.getDocId() > 0) {
			String url = ServerUrls.newDownloadUrl+"?params={\"custInfo\":{\"custId\":\""+MyApplication.loadUserBean().getCustId()+"\",\"token\":\""
					+MyApplication.loadUserBean().getToken()+"\"},\"content\":{\"objId\":\""
					+bean.getDocId()+"\"}}";
			// the full url carries the session token, so only the image id is logged
			Log.e("getImage","头像地址："+ServerUrls.newDownloadUrl+" objId="+bean.getDocId());
			ImageLoader.display(holder.headImage,(Object) url,R.drawable.newgt_tou);
		}else if (bean.getDocId() == 0){
			holder.headImage.setImageResource(R.drawable.icon);
		}
		return convertView;
	}
	
	/**
	 * Read by PositionClickListener at click time; while it is null, taps do nothing.
	 */
	public ItemClickListener itemClickListener;
	
	public void setItemClickListener(ItemClickListener clickListener){
		this.itemClickListener=clickListener;
	}
	
}

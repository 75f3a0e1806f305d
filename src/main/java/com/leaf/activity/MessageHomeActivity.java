/*
 * Message centre list. onCreate sets up the title, a list that slides from the right and the
 * empty-state text. It then starts loading page 1 of 20 and binds a MessageAdapter to the messages
 * list. Tapping a row opens PushMessageDetailActivity for a result; if that screen reports a
 * deletion, every message with the same sender and receiver open ids is removed here. The
 * adapter's second item callback posts a delete request for that position, and tapping the empty
 * text reloads.
 */
package com.leaf.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.leaf.bean.PushMessageHomeBean;
import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.ApiRequest;
import com.leaf.util.ServerUrls;
import com.leaf.view.ItemClickListener;
import com.leaf.view.SlideListView;
import com.zenbedor.publib.utils.LoadingUtils;
import com.zenbedor.publib.utils.StatusBarUtils;
import com.yx.CreditMate.R;

import java.util.ArrayList;

public class MessageHomeActivity extends Activity implements
		AdapterView.OnItemClickListener, View.OnClickListener,ItemClickListener {
	protected com.leaf.view.MessageAdapter messageAdapter;
	
	protected SlideListView listView;
	
	TextView emptyText;
	
	View noDetailView;
	
	int pageIndex = 1;
	
	int pageSize = 20;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//设置沉浸式状态栏
	    StatusBarUtils.setStatusBarColor( this, false, Color.parseColor("#1369b2") );
		
		setContentView(R.layout.com_leaf_activity_message_home);
		
		final TextView title = (TextView) findViewById(R.id.backtitletext_title);
		title.setText("消息中心");
		findViewById(R.id.backtitletext_text).setVisibility(View.GONE);//隐藏返回文字
		
		noDetailView = findViewById(R.id.no_detail);
		listView = (SlideListView) findViewById(R.id.message_home_listview);
		listView.setMode(SlideListView.MODE_RIGHT);
		emptyText = (TextView) findViewById(R.id.home_nointent);
		emptyText.setOnClickListener(this);
		findViewById(R.id.backtitletext_image).setOnClickListener(
				new BackClickListener(this));
		loadMessages(pageIndex, pageSize);
		messageAdapter = new com.leaf.view.MessageAdapter(this, messages);
		messageAdapter.setItemClickListener(this);
		listView.setAdapter(messageAdapter);
		listView.setOnItemClickListener(this);//监听列表点击事件
		
	}

	/**
	 * Initialised at construction, so it already exists when onCreate builds the adapter on this
	 * same list instance.
	 */
	protected ArrayList<PushMessageHomeBean> messages = new ArrayList<PushMessageHomeBean>();

	public void loadMessages(int pageIndex, int pageSize) {
		// Loads only when the user has an Openfire id; otherwise nothing is hidden and no request
		// is made.
		if(!TextUtils.isEmpty(MyApplication.loadUserBean().getOpenfireId())){
			// The list and the empty text are both hidden, and a loading indicator is shown,
			// before the request goes out.
			listView.setVisibility(View.GONE);
			emptyText.setVisibility(View.GONE);
			LoadingUtils.show(this);
			new ApiRequest().post(this,
					ServerUrls.queryMessRltByOpenIdUrl,
					new MessageListCallback(this,pageIndex,pageSize));
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes messages directly, since this list has no header.
		Intent intent = new Intent(this, PushMessageDetailActivity.class);
		intent.putExtra("title", messages.get(position).getMsgTitle());
		intent.putExtra("sopenId", messages.get(position).getSopenId());
		intent.putExtra("ropenId", messages.get(position).getRopenId());
		// Request code 1 is the value onActivityResult checks for.
		startActivityForResult(intent, 1);
	}

	@Override
	public void onItemClick2(int position) {
		// 删除该条消息
		new ApiRequest().post(this, 
				ServerUrls.deleteMessRltByOpenIdUrl,new DeleteMessageCallback(this, position));
			
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			boolean deleteParented = data.getBooleanExtra("deleteParented", false);
			String ropenId = data.getStringExtra("ropenId");
			String sopenId = data.getStringExtra("sopenId");
			if (deleteParented && !TextUtils.isEmpty(ropenId)
					&& !TextUtils.isEmpty(sopenId) && messages!=null) {
				// i-- cancels the loop's increment after a removal, so the element that slid into
				// slot i is still checked. With [A, B, A'] where A and A' match, A is removed at
				// i=0, B is then checked at 0, and A' is removed at 1.
				for(int i = 0; i<messages.size(); i++){
					PushMessageHomeBean messageBean= messages.get(i);
					if(messageBean!=null&&messageBean.getRopenId()!=null &&messageBean.getSopenId() !=null
							&&ropenId.equals(messageBean.getRopenId())&&sopenId.equals(messageBean.getSopenId())){
                        messages.remove(messageBean);
                        i--;
					}
				}
				messageAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_nointent:
			// Reloads with the field values, which stay at 1 and 20 in this class.
			loadMessages( pageIndex, pageSize);
			break;
		
		default:
			break;
		}

	}

}

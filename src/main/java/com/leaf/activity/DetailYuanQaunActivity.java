/*
 * Shows the detail of one post, identified by the "comId" intent extra. Each onResume calls
 * refresh, which empties yuanQuanList and the container and posts comId with OkHttp, passing this
 * activity to the response callback. renderDetail reads the first result of the first entry in
 * yuanQuanList and builds a FriendCircleView from it: author, time, praise count, images,
 * comments, address and content. It then adds the view's root to the container.
 */
package com.leaf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.leaf.bean.YuanQuanBean;
import com.leaf.util.ServerUrls;
import com.leaf.view.FriendCircleView;
import com.yx.CreditMate.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DetailYuanQaunActivity extends SwipeBackActivity implements View.OnClickListener{
	private LinearLayout container;

	private ImageView backButton;

	List<YuanQuanBean> yuanQuanList = new ArrayList<YuanQuanBean>();
	private FriendCircleView detailView;
	private String comId;

	DetailYuanQaunHandler handler;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_detailyuanquan_back);
		backButton.setOnClickListener(this);
		container = (LinearLayout) findViewById(R.id.ll_detailyuanquan);
		// comId is read once here, and every request uses this value.
		comId = getIntent().getStringExtra("comId");
		handler = new DetailYuanQaunHandler(this);

	}


	/**
	 * 请求数据
	 */
	private void requestDetail() {
		OkHttpUtils.post().url(ServerUrls.businessComplaintDetailsUrl).addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
				.addParams("comId", comId).build().execute(new YuanQuanDetailCallback(this));

	}

	/**
	 * 使用获取的数据进行渲染
	 */
	final void renderDetail() {
		// Requires yuanQuanList to hold an entry whose result list is non-empty; both are read at
		// index 0 throughout.
		detailView = new FriendCircleView(this,handler);
		String logoUrl = yuanQuanList.get(0).getResultList().get(0).getRegImgId();
		detailView.setPraise(yuanQuanList.get(0).getResultList().get(0).getComCount(), "0");
		detailView.setUserInfo(logoUrl,yuanQuanList.get(0).getResultList().get(0).getCustNnm(), formatTime(yuanQuanList.get(0).getResultList().get(0).getCrtTm()));
		detailView.limitComments(2);//行数过多以更多形式显示
		List<String> imgList = new ArrayList<String>();
		// docId holds comma-separated image ids: "a,b,c" yields three images, and an empty string
		// yields none.
		if(!"".equals(yuanQuanList.get(0).getResultList().get(0).getDocId())){
			String docIds = yuanQuanList.get(0).getResultList().get(0).getDocId();
			String[] docId = docIds.split(",");
			for(int i = 0; i<docId.length;i++){
				imgList.add(docId[i]);//注意，数据由服务器获取
			}
		}
		detailView.setImages(imgList);
		// Each item in the result's comment list becomes one comment, in the order received.
		if(yuanQuanList.get(0).getResultList().get(0).getZresultList().size()!= 0){
			for(int i =0; i<yuanQuanList.get(0).getResultList().get(0).getZresultList().size();i++){
				detailView.addComment(yuanQuanList.get(0).getResultList().get(0).getZresultList().get(i).getComContent(), yuanQuanList.get(0).getResultList().get(0).getZresultList().get(i).getCustNnm(), yuanQuanList.get(0).getResultList().get(0).getZresultList().get(i).getCustId(), yuanQuanList.get(0).getResultList().get(0).getZresultList().get(i).getComId());
			}
		}
		detailView.setComId(yuanQuanList.get(0).getResultList().get(0).getComId());
		detailView.setCustId(yuanQuanList.get(0).getResultList().get(0).getCustId());
		detailView.setAddress(yuanQuanList.get(0).getResultList().get(0).getAddress());
		detailView.setContent(yuanQuanList.get(0).getResultList().get(0).getComContent());
		container.addView(detailView.getRootView());

	}
	/**
	 * 重新获取数据
	 */
	final void refresh() {
		// Runs on every resume, so returning to this screen reloads the post; clearing first stops
		// the container from showing the old view beside the new one.
		if(yuanQuanList.size()!=0){
			yuanQuanList.clear();
			container.removeAllViews();
		}
		requestDetail();
	}

	/**
	 * The input must match yyyy-MM-dd HH:mm:ss. The output keeps month, day, hour and minute in
	 * the MM月dd日  HH:mm layout and drops the year and seconds.
	 */
	public String formatTime(String str) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = format.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		SimpleDateFormat s = new SimpleDateFormat("MM月dd日  HH:mm");
		String string = s.format(date);
		return string;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.iv_detailyuanquan_back:
				finish();
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detailyuanquan);
		initViews();

	}

	@Override
	protected void onResume() {
		refresh();
		super.onResume();
	}

}

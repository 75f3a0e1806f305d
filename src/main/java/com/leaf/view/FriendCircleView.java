/*
 * Builds and fills one post card: the constructor inflates the layout and wires clicks, then
 * callers fill it through the setters and add comment rows one at a time. The avatar, comment and
 * image views open other activities. A praise tap posts a request through PraiseCallback, and
 * delete taps post a request through DeleteCommentCallback. Results reach the caller through the
 * Handler passed in: PraiseRunnable is posted to it and a successful delete sends message 1.
 * setComId must be called before praise, comment or delete actions, since each request carries
 * comId.
 */
package com.leaf.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.leaf.activity.PersonalSpaceActivity;
import com.leaf.activity.PingLunActivity;
import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.DensityUtils;
import com.leaf.util.ServerUrls;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.HttpClient;
import com.zenbedor.publib.net.ImageLoader;
import com.yx.CreditMate.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FriendCircleView implements View.OnClickListener {

	private TextView timeView, nameView;// 时间 昵称
	private TextView monthView, dayView;// 月份 日期
	private TextView addressView;
	private TextView praiseView;// 赞
	private TextView shareView;// 分享
	private TextView commentView;// 评论
	private TextView contentView;//内容
	/**
	 * Id of the post, read by the praise, delete and comment clicks and by GridImageClickListener;
	 * null until setComId.
	 */
	String comId;
	/**
	 * Shared slot for the last intent built; every click handler that starts an activity
	 * overwrites it, including the listener classes that reach into this field.
	 */
	Intent intent;
	/**
	 * custId is the poster's id from setCustId; docId keeps the avatar string from setUserInfo and
	 * is sent as an extra on avatar taps.
	 */
	private String custId,docId;
	private View headerLayout, placeholderView;
	private Button deleteButton;
	private CircularImage avatarView;//圆形头像
	Activity activity;
	private String userName;
	/**
	 * When true, tapping a grid image opens the post detail screen instead of the preview popup.
	 */
	boolean isJoined;
	private LinearLayout commentContainer;
	private View rootView;
	private NoScrollGridView imageGrid; // 图片
	/**
	 * Supplied by the caller; PraiseRunnable is posted to it and a successful delete sends it
	 * message 1.
	 */
	Handler handler;
	/**
	 * Last count parsed by setPraise; PraiseRunnable shows this value plus one after a successful
	 * praise.
	 */
	int praiseCount;
	private boolean deleteEnabled;
	/**
	 * setPraise only ever sets this to true and never clears it, so once praised, onClick ignores
	 * further praise taps for this instance.
	 */
	private boolean praised = false;
	/**
	 * Incremented once per row added, in both the own-comment and other-comment branches.
	 */
	private int commentCount;
	/**
	 * Maps each comment's receiverId to its commentId; a later comment with the same receiverId
	 * replaces the earlier entry.
	 */
	private Map<String, String> replyIdMap = new TreeMap<String, String>();

	/**
	 * The layout is inflated without a parent, so the caller must attach getRootView() to its own
	 * container.
	 */
	public FriendCircleView(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
		this.rootView = View.inflate(activity, R.layout.view_friendcircle, null);
		commentViews = new ArrayList<TextView>();
		initViews();
	}

	/**
	 * Every comment TextView in the order added, including those wrapped with a delete button;
	 * limitComments walks this list.
	 */
	private List<TextView> commentViews;

	/**
	 * PraiseCallback fills in comId and the current user's token and custId, and bumps the shown
	 * count on success.
	 */
	private void sendPraise(){
		HttpClient.request(ServerUrls.updateCountInfoUrl, new PraiseCallback(this));
	}

	/**
	 * Looks up each child once; the avatar, praise, share, comment and delete views all route taps
	 * to this object's onClick.
	 */
	private void initViews() {

		headerLayout = rootView.findViewById(R.id.round);//头像及用户信息
		avatarView = (CircularImage) rootView.findViewById(R.id.round_iv);//圆形头像
		avatarView.setOnClickListener(this);//点击头像
		nameView = (TextView) rootView.findViewById(R.id.round_name);//用户昵称
		timeView = (TextView) rootView.findViewById(R.id.round_time);//时间

		placeholderView = rootView.findViewById(R.id.round_no);//占位
		dayView = (TextView) rootView.findViewById(R.id.round_no_day);//日期
		monthView = (TextView) rootView.findViewById(R.id.round_no_month);//月份

		praiseView = (TextView) rootView.findViewById(R.id.des_zan);//赞
		praiseView.setOnClickListener(this);
		imageGrid = (NoScrollGridView) rootView.findViewById(R.id.gv_noScrollgridview);//图片
		contentView = (TextView) rootView.findViewById(R.id.tv_content);//内容Tv
		addressView = (TextView) rootView.findViewById(R.id.des_addr);//地点
		shareView = (TextView) rootView.findViewById(R.id.des_fenxiang);//分享
		commentView = (TextView) rootView.findViewById(R.id.des_pinlun);//评论
		deleteButton = (Button) rootView.findViewById(R.id.bt_clean_tc);
		deleteButton.setOnClickListener(this);

		shareView.setOnClickListener(this);
		commentView.setOnClickListener(this);
		commentContainer = (LinearLayout) rootView.findViewById(R.id.yuan_comment);//评论
	}


	/**
	 * Posts a form-encoded request whose single params field is a JSON string built by
	 * concatenation. commentId is inserted unquoted, as a bare JSON value, while token and custId
	 * are quoted. DeleteCommentCallback also gets commentId so it can compare it with comId.
	 */
	final void deleteComment(final String commentId) {
		OkHttpUtils.post()
				.url(ServerUrls.deleteBusinessComplaintsUrl)
				.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
				.addParams("params", "{\"content\":{\"comId\":" + commentId + "},\"custInfo\":{\"token\":\"" + MyApplication.loadUserBean().getToken() + "\",\"custId\":\"" + MyApplication.loadUserBean().getCustId() + "\"}}")
				.build()
				.execute(new DeleteCommentCallback(this, commentId));
	}

	public View getRootView() {
		return rootView;
	}

	/**
	 * Shows the first limit rows and hides the rest. Example: five comments with limit 3 leave
	 * rows 0–2 visible and rows 3–4 GONE; a limit above the size shows all; zero or a negative
	 * limit hides all.
	 */
	public void limitComments(int limit) {
		if (commentViews.size() < limit) {
			limit = commentViews.size();
		}
		for (int i = 0; i < commentViews.size(); i++) {
			TextView tv = commentViews.get(i);
			// Rows for the current user's comments were wrapped in a RelativeLayout, so the
			// wrapper is toggled to hide the delete button together with the text.
			View row = tv.getParent() instanceof RelativeLayout ? (View) tv.getParent() : tv;
			if (i < limit) {
				row.setVisibility(View.VISIBLE);
			} else {
				row.setVisibility(View.GONE);
			}
		}
	}

	public void onDeleted(String receiverId) {

	}

	/**
	 * praiseCount must be a decimal integer string, or parseInt throws. An isPraised of "1" marks
	 * the post praised, and any other value keeps the earlier state. Example: ("4","0") shows 4
	 * with the plain icon; a successful praise then calls ("5","1"), which switches to the
	 * selected icon.
	 */
	public void setPraise(String praiseCount, String isPraised) {
		this.praiseCount = Integer.parseInt(praiseCount);
		if (isPraised.equals("1")) {
			praised = true;
		}
		praiseView.setText(" 赞" + praiseCount);
		Drawable drawable = null;
		if (praised) {
			drawable = activity.getResources().getDrawable(R.drawable.xm_icon_praise_selected);
		} else {
			drawable = activity.getResources().getDrawable(R.drawable.xm_icon_praise);
		}
		// setCompoundDrawables draws with the drawable's own bounds, so they must be set or the
		// icon has zero size.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		praiseView.setCompoundDrawables(drawable, null, null, null);
	}


	/**
	 * Switches the header from the date placeholder to avatar and name. An avatar of "0" loads the
	 * bundled default image, and any other value is loaded with that image as placeholder. An
	 * empty or null name falls back to the default name, which is stored in userName for the
	 * avatar-tap extra.
	 */
	public void setUserInfo(String avatar, String name,
	                        String time) {
		docId=avatar;
		headerLayout.setVisibility(View.VISIBLE);//头像及用户信息
		placeholderView.setVisibility(View.GONE);//占位
		if("0".equals(avatar)){
			ImageLoader.load(avatarView, Integer.valueOf(R.drawable.new_tou));
		}else {
			ImageLoader.display(avatarView, avatar, R.drawable.new_tou);//加载本地还是网络图片
		}
		if(name!=null && !"".equals(name)){
			userName = name;
			nameView.setText(name);
		}else{
			userName = "小助手";
			nameView.setText("小助手");
		}
		timeView.setText(time);
	}

	/**
	 * Adds a plain comment with no reply part. content becomes the comment text, rec becomes the
	 * name before the colon (default name when empty), id becomes the author id and commentId
	 * becomes the delete id.
	 */
	public void addComment(String content, String rec,
	                       String id, String commentId) {
		if(rec!=null && !"".equals(rec)){
			addCommentView(content, "", rec, id, commentId);
		}else{
			addCommentView(content, "", "小助手", id, commentId);
		}
	}

	/**
	 * Going by use: receiverNickName is the comment text, replyNickName is the first speaker in a
	 * reply, replyId is the name before the colon, and receiverId is the author's customer id. The
	 * row reads replyNickName回复replyId：text, or just replyId：text when replyNickName is empty. A
	 * null text hides the whole container and adds no row.
	 */
	public void addCommentView(String receiverNickName, String replyNickName,
	                           String replyId, final String receiverId, final String commentId) {
		replyIdMap.put(receiverId, commentId);
		if (receiverNickName != null) {
			// Set again on every added row; it gives the container vertical padding once any
			// comment exists.
			commentContainer.setPadding(0, 20, 0, 20);
			SpannableStringBuilder sb = new SpannableStringBuilder();
			SpannableString spannableReceiver = new SpannableString(replyNickName);
			SpannableString spannableReply = new SpannableString(replyId + "：");
			SpannableString returnString = new SpannableString("回复");
			SpannableString spContent  = new SpannableString(receiverNickName);//评论内容
			
			returnString.setSpan(new ForegroundColorSpan(0xff666666), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spContent.setSpan(new ForegroundColorSpan(0xff666666), 0, receiverNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			NameClickSpan receiverSpan = new NameClickSpan(this, replyNickName);
			NameClickSpan replySpan = new NameClickSpan(this, replyId);
			// replyNickName and replyId must be non-null even when empty, because their lengths
			// bound the name spans.
			spannableReceiver.setSpan(receiverSpan, 0, replyNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableReply.setSpan(replySpan, 0, replyId.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			TextView tv = new TextView(activity);
			tv.setLineSpacing(0, 1.2f);
			tv.setTextSize(12);
			tv.setPadding(DensityUtils.dip2px(activity, 10), DensityUtils.dip2px(activity, 2), 0, DensityUtils.dip2px(activity, 2));
			// A tap on the row outside a name span opens the author's personal space, with replyId
			// sent as the name.
			tv.setOnClickListener(new OpenSpaceClickListener(this, receiverId, replyId));

			if (!TextUtils.isEmpty(replyNickName)) {
				tv.append(spannableReceiver);
				tv.append(returnString);
			}
			tv.append(spannableReply);
			tv.append(spContent);
			// LinkMovementMethod is what lets the NameClickSpan regions receive taps.
			tv.setMovementMethod(LinkMovementMethod.getInstance());

			commentViews.add(tv);
			// Only the current user's own comments get a delete button, placed at the right with
			// the text laid out to its left.
			if (receiverId.equals(MyApplication.loadUserBean().getCustId())) {
				commentCount += 1;
				RelativeLayout layout = new RelativeLayout(activity);
				Button deleteTextView = new Button(activity);
				// The fixed id lets the text's LEFT_OF rule point at this button; it only has to
				// be unique inside this small RelativeLayout.
				deleteTextView.setId(1234);
				deleteTextView.setTextSize(10);
				deleteTextView.setPadding(0, 0, 0, 0);
				deleteTextView.setText("删除");
				deleteTextView.setTextColor(Color.rgb(0x90, 0x90, 0x90));
				deleteTextView.setOnClickListener(new DeleteClickListener(this, commentId));
				deleteTextView.setBackgroundColor(Color.argb(0, 0, 0, 0));
				deleteTextView.setPadding(DensityUtils.dip2px(activity, 0), DensityUtils.dip2px(activity, 0), DensityUtils.dip2px(activity, 0), DensityUtils.dip2px(activity, 0));
				RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(activity, 40), DensityUtils.dip2px(activity, 15));
				deleteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				layout.addView(deleteTextView, deleteParams);
				RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				textParams.addRule(RelativeLayout.LEFT_OF, 1234);
				layout.addView(tv, textParams);
				commentContainer.addView(layout);
			} else {
				commentCount += 1;
				commentContainer.addView(tv);
			}
		} else {
			commentContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * An empty list hides the grid, otherwise a new adapter is set; images must be non-null.
	 */
	public void setImages(List<String> images) {
		if (images.size() == 0) {
			imageGrid.setVisibility(View.GONE);
		} else {
			imageGrid.setAdapter(new ImageGridAdapter(this, images));
		}
	}

	public void setAddress(String address) {
		addressView.setText("  "+address);
	}

	/**
	 * Whitespace-only content hides the text view; content must be non-null.
	 */
	public void setContent(String content) {
		if (content.trim().isEmpty()) {
			contentView.setVisibility(View.GONE);
		} else {
			contentView.setText(content);//内容
		}

	}

	public void setComId(String comId) {
		this.comId = comId;

	}

	/**
	 * The id is kept for the avatar-tap extra; a null custId throws on equals.
	 */
	public void setCustId(String custId) {
		this.custId = custId;
		// The delete button appears when custId is the current user's id, and only while
		// deleteEnabled is false.
		if (custId.equals(MyApplication.loadUserBean().getCustId())) {
			if (!deleteEnabled) {
				deleteButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Dispatches on the ids wired in initViews. The post delete button sends comId through the
	 * same request used for single comments, so DeleteCommentCallback tells the two cases apart by
	 * comparing ids.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.round_iv:
				intent = new Intent(activity, PersonalSpaceActivity.class);
				intent.putExtra("custId", custId);
				intent.putExtra("docId", docId);
				intent.putExtra("name", userName);
				activity.startActivity(intent);
				break;
			case R.id.bt_clean_tc:
				deleteComment(comId);
				break;
			case R.id.des_fenxiang:
				ToastUtils.showShortToast("分享啦");
				break;
			case R.id.des_zan:
				// 已赞过则不再提交
				if (!praised) {
					sendPraise();
				}
				break;
			case R.id.des_pinlun:
				// Opens the comment screen for this post, identified only by comId.
				intent = new Intent(activity, PingLunActivity.class);
				intent.putExtra("comId", comId);
				activity.startActivity(intent);
				break;
			default:
				break;
		}
	}

}

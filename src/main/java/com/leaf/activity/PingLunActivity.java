/*
 * Lets the user type a reply and send it. A TextWatcher copies the text into replyText, the send
 * button rejects null or blank text with a toast, and otherwise one post is made through
 * ApiRequest with CommentPostCallback. commentId comes from the "comId" intent extra.
 */
package com.leaf.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.leaf.util.ApiRequest;
import com.leaf.util.ServerUrls;
import com.leaf.util.ToastUtils;
import com.yx.CreditMate.R;

public class PingLunActivity extends SwipeBackActivity implements View.OnClickListener{
	private TextView cancelButton;
	private TextView sendButton;
	EditText replyEdit;
	
	String commentId,replyText;
	
	/**
	 * Set to true before the post; nothing in this class sets it back.
	 */
	boolean sending = false;
	
	private void initViews() {
		cancelButton = (TextView)findViewById(R.id.tv_cancel_pinglun);
		sendButton = (TextView)findViewById(R.id.tv_send_pinglun);
		replyEdit = (EditText)findViewById(R.id.et_huifu_pinglun);
	}
	
	private void setListeners() {
		cancelButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		replyEdit.addTextChangedListener(textWatcher);
	}
	
	/**
	 * Passes no text or id itself; replyText and commentId are package-visible fields.
	 */
	private void sendComment() {
		new ApiRequest().post(this, ServerUrls.addBusinessComplaintsUrl, new CommentPostCallback(this));
	}
	
	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Stores the whole current text on every change, so replyText stays null until the
			// first edit.
			replyText = s.toString();
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancel_pinglun:
			finish();
			break;
		case R.id.tv_send_pinglun:
			// Null means nothing was ever typed; text such as "   " trims to empty and gets the
			// same prompt.
			if (replyText == null) {
				ToastUtils.showShortToast("请输入你想说的...");
			}else if (replyText.trim().isEmpty()) {
				ToastUtils.showShortToast("请输入你想说的...");
			}else {
				// Once a post is sent, later taps do nothing.
				if (!sending) {
					sending = true;
					sendComment();
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pinglun);
		commentId = getIntent().getStringExtra("comId");
		initViews();
		setListeners();
	}
	
	
}

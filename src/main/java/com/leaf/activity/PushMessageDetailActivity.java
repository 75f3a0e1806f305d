/*
 * Lists the push messages between two open ids and lets the user select some for deletion. The
 * title and both ids come from the launching intent. The query is posted only when both ids are
 * present, but the adapter is bound to the messages list either way. Tapping the header text
 * enters edit mode, where the adapter shows selection and the delete bar appears. Chosen ids come
 * back through onSelectionChanged, which asks for confirmation before DeleteAllConfirmListener
 * receives them.
 */
package com.leaf.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.leaf.bean.PushMessageHomeBean;
import com.leaf.dialog.ProgressDialogHelper;
import com.leaf.util.ApiRequest;
import com.leaf.util.ServerUrls;
import com.leaf.view.MessageDialog;
import com.leaf.view.PushMessageAdapter;
import com.leaf.view.SelectionCallback;
import com.yx.CreditMate.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PushMessageDetailActivity extends SwipeBackActivity implements OnClickListener, AdapterView.OnItemClickListener, SelectionCallback {
	int page = 1;
	int pageSize = 20;

	ImageView backImage;
	TextView backText, titleText;
	Button cancelSelectAllButton, deleteAllButton;
	ListView messageListView;
	View deleteView, noDetailView;
	ImageView deleteSelectedImage;
	/**
	 * Receiver and sender open ids. They stay null unless the intent carries non-empty values, and
	 * either one being null blocks the initial query.
	 */
	String ropenId;
	String sopenId;
	PushMessageAdapter adapter;

	Dialog loadingDialog;
	ApiRequest requestHelper;
	/**
	 * editMode mirrors what was last passed to adapter.setEditMode; selectAll flips on each tap of
	 * the select-all button.
	 */
	boolean editMode = false;
	boolean selectAll = false;
	boolean loading = false;

	List<PushMessageHomeBean> messages = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push_message_detail);

		initViews();
		initData();
	}

	public void initViews() {
		backImage = (ImageView) findViewById(R.id.backtitletext_image);
		backText = (TextView) findViewById(R.id.backtitletext_text);
		titleText = (TextView) findViewById(R.id.backtitletext_title);
		cancelSelectAllButton = (Button) findViewById(R.id.message_cancel_selectall);
		deleteAllButton = (Button) findViewById(R.id.message_deleteall_selected);
		messageListView = (ListView) findViewById(R.id.message_detail_listview);
		deleteView = findViewById(R.id.delete_view);
		deleteSelectedImage = (ImageView) deleteView.findViewById(R.id.message_detail_delete_selected);
		deleteSelectedImage.setOnClickListener(this);
		loadingDialog = new ProgressDialogHelper().createDialog(this, "");

		backText.setOnClickListener(this);
		cancelSelectAllButton.setOnClickListener(this);
		deleteAllButton.setOnClickListener(this);

		noDetailView = findViewById(R.id.no_detail);
		PushMessageCloseListener listener = new PushMessageCloseListener(this);
		// The back arrow closes the screen through PushMessageCloseListener, while the back text
		// acts as the edit-mode switch handled in onClick.
		backImage.setOnClickListener(listener);

		Intent intent = getIntent();
		if (intent != null) {
			String title = intent.getStringExtra("title");
			// A missing or empty title clears the text rather than keeping whatever the layout
			// set.
			if (!TextUtils.isEmpty(title)) {
				titleText.setText(title);
			} else {
				titleText.setText("");
			}

			String rOpenId = intent.getStringExtra("ropenId");
			String sOpenId = intent.getStringExtra("sopenId");
			// Empty extras are ignored, so the field keeps its previous value, which is null on
			// first creation.
			if (!TextUtils.isEmpty(rOpenId)) {
				ropenId = rOpenId;
			}
			if (!TextUtils.isEmpty(sOpenId)) {
				sopenId = sOpenId;
			}
		} else {
			titleText.setText("");
		}

		requestHelper = new ApiRequest();
	}

	public void initData() {
		// Both ids are required; if either is missing, no request is sent.
		if (!TextUtils.isEmpty(sopenId) && !TextUtils.isEmpty(ropenId)) {
			requestHelper.post(this, ServerUrls.queryMessByOpenIdUrl, new PushMessageLoadCallback(this));
		}

		adapter = new PushMessageAdapter(this, messages);
		// Registering this activity as the selection listener routes the adapter's selection
		// reports to onSelectionChanged.
		adapter.setOnSelectionListener(this);
		this.messageListView.setOnItemClickListener(this);
		this.messageListView.setAdapter(adapter);
	}

	/**
	 * Posts to the delete-by-open-id URL rather than a query URL; the reply goes to
	 * DeleteParentedCallback.
	 */
	public void requestMessages() {
		requestHelper.post(this, ServerUrls.deleteMessRltByOpenIdUrl, new DeleteParentedCallback(this));
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// 删除选中项
			case R.id.message_detail_delete_selected:
				// Nothing is deleted here; the adapter is only notified, and deletion goes through
				// the confirmation shown in onSelectionChanged.
				adapter.notifySelectionChanged();
				break;
			// 取消编辑模式
			case R.id.message_cancel_selectall:
				// Restores the normal header, the reverse of the edit-mode branch below: back
				// controls become visible, and the select-all button, cancel button and delete bar
				// are hidden.
				editMode = false;
				adapter.setEditMode(editMode);
				backImage.setVisibility(View.VISIBLE);
				backText.setVisibility(View.VISIBLE);
				cancelSelectAllButton.setVisibility(View.GONE);
				deleteAllButton.setVisibility(View.GONE);
				deleteView.setVisibility(View.GONE);
				break;
			// 全选或者取消全选
			case R.id.message_deleteall_selected:
				// The first tap selects all items and the next tap clears them. Leaving edit mode
				// does not reset this flag, so the next toggle continues from its last value.
				selectAll = !selectAll;
				adapter.selectAll(  selectAll);
				break;
			// 进入编辑模式
			case R.id.backtitletext_text:
				editMode = true;
				adapter.setEditMode(editMode);
				deleteView.setVisibility(View.VISIBLE);
				backImage.setVisibility(View.GONE);
				backText.setVisibility(View.GONE);
				cancelSelectAllButton.setVisibility(View.VISIBLE);
				deleteAllButton.setVisibility(View.VISIBLE);
				break;
		}
	}

	@Override
	public void onSelectionChanged(Set<String> mesIds) {
		// An empty set is ignored and no dialog appears.
		if (mesIds.size() > 0) {
			MessageDialog dialog = new MessageDialog(this, "\u7eef\u8364\u7cba\u93bb\u612e\u305a", "");
			dialog.setCancelButton("取消", new DialogDismissListener(this));
			// The reported id set goes to the confirm listener, so deletion acts on exactly these
			// ids; cancel goes to DialogDismissListener.
			dialog.setConfirmButton("确定", new DeleteAllConfirmListener(this, mesIds));
			dialog.enableConfirm();
			dialog.showWithWidth();
		}
	}
}

/*
 * Composes a post from text plus up to nine pictures and sends it. Picture choices live in
 * PictureSelection's static lists. Camera shots are appended there, and the grid adapter is
 * refreshed on creation and on every restart. publish first posts to the image-upload URL,
 * carrying the text inside ImageUploadCallback, while submitContent posts to the complaints URL.
 * onDestroy clears the local path lists and PictureSelection's static image cache.
 */
package com.leaf.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.testpic.PictureSelection;
import com.leaf.util.ApiRequest;
import com.leaf.util.ServerUrls;
import com.leaf.util.AppUtils;
import com.zenbedor.publib.util.LoadingDialogUtils;
import com.yx.CreditMate.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SendYuanQaunActivity extends SwipeBackActivity {
	GridView gridView;
	EditText contentEdit;
	SendYuanQaunHandler pictureHelper;

	StringBuilder contentBuilder = new StringBuilder();
	TextView sendButton;
	String content;
	/**
	 * Only imagePaths is initialised here; paths stays null until something assigns it, hence the
	 * null check in onDestroy.
	 */
	List<String> paths, imagePaths = new ArrayList<String>();
	PublishGridAdapter imageAdapter;

	private ApiRequest requestHelper;
	/**
	 * Path of the pending camera shot. openCamera sets it and onActivityResult reads it.
	 */
	private String capturePath = "";
	private ImageView backButton;

	private TextWatcher textWatcher = new CommentTextWatcher(this);

	/**
	 * Compresses the bitmap to JPEG at quality 90 and returns the bytes as text through
	 * AppUtils.toHexString.
	 */
	String convertIconToString(Bitmap bitmap) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
		byte[] bitmapBytes = bos.toByteArray();
		bos.reset();
		return AppUtils.toHexString(bitmapBytes);
	}

	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectimg);
		initViews();
	}

	@Override
	protected void onRestart() {
		// Refreshes the grid each time the activity returns from the stopped state.
		this.imageAdapter.refresh();
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		if (this.paths != null) {
			this.paths.clear();
		}
		if (this.imagePaths != null) {
			this.imagePaths.clear();
		}
		// cachedImages is static and outlives this activity, so it is emptied explicitly here.
		if (PictureSelection.cachedImages.size() != 0) {
			PictureSelection.cachedImages.clear();
		}
		super.onDestroy();
	}

	final void submitContent() {
		requestHelper.post(this, ServerUrls.addBusinessComplaintsUrl,
				new SendPostCallback(this));
	}

	public void initViews() {
		pictureHelper = new SendYuanQaunHandler(this);
		requestHelper = new ApiRequest();
		backButton = (ImageView) findViewById(R.id.iv_sendyuanquan_back);

		contentEdit = (EditText) findViewById(R.id.et_tucao);
		contentEdit.addTextChangedListener(this.textWatcher);

		this.gridView = (GridView) findViewById(R.id.noScrollgridview);
		this.gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		this.imageAdapter = new PublishGridAdapter(this, this);
		this.imageAdapter.refresh();
		this.gridView.setAdapter(this.imageAdapter);
		this.gridView.setOnItemClickListener(new PhotoGridItemClickListener(
				this));

		backButton.setOnClickListener(new SendCloseListener(this));

		sendButton = (TextView) findViewById(R.id.activity_selectimg_send);
		sendButton.setOnClickListener(new SendClickListener(this));
	}

	protected void publish(String content) {
		// The loading dialog is shown before the upload request. The text does not go in this
		// request; ImageUploadCallback carries it.
		LoadingDialogUtils.show(this);
		requestHelper
				.post(this, ServerUrls.uploadImgUrl, new ImageUploadCallback(this, content));
	}

	public void openCamera() {
		Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		i.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		StringBuffer fileUrl = new StringBuffer();
		// Without mounted external storage, the folder is placed under the system root directory
		// instead.
		if (isSdCardMounted()) {
			fileUrl.append(Environment.getExternalStorageDirectory()
					+ "/MyPicture/");
		} else {
			fileUrl.append(Environment.getRootDirectory().getPath()
					+ "/MyPicture/");
		}
		File f = new File(fileUrl.toString());
		if (!f.exists()) {
			f.mkdirs();
		}
		// The file is named by the current time in milliseconds plus ".jpg", so successive
		// captures get separate files.
		f = new File(f, String.valueOf(System.currentTimeMillis()) + ".jpg");
		capturePath = f.getPath();
		i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
		// onActivityResult matches on request code 0.
		startActivityForResult(i, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			// The shot is added only on RESULT_OK while fewer than nine paths are selected. With
			// eight chosen, the capture becomes the ninth; with nine, it is dropped.
			if (PictureSelection.selectedPaths.size() < 9 && resultCode == RESULT_OK) {
				PictureSelection.selectedPaths.add(capturePath);
			}
			break;
		}
	}
}

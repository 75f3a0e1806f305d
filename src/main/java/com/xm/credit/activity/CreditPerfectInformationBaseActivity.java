/*
 * Base screen for one item of the profile-completion flow. onCreate binds the shared item layout,
 * wires the back, photo and submit clicks, then hands off to the subclass through showLayout and
 * then setupPage. Submit only calls the subclass's submit. Tapping the group photo opens an action
 * popup: one choice starts the gallery picker with request code 2, the other starts the camera
 * with request code 1, so result handling tells them apart by that code. The view fields are
 * package-visible, so subclasses and callbacks in this package can read them, such as the shop
 * assistant account.
 */
package com.xm.credit.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.leaf.view.ActionPopupWindow;
import com.zenbedor.publib.util.StatusBarUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.credit.CreditLayoutIds;
import com.xm.credit.CreditViewIds;

import java.io.File;

/**
 * 完善信息的单项页面 (activity_perfect_information_item)。子类在 showLayout 中决定显示哪一部分,
 * 在 setupPage 中初始化, 点击提交时 submit。合影图片: 1 拍照 (存到 temp/temp1111), 2 相册。
 */
public abstract class CreditPerfectInformationBaseActivity extends Activity implements View.OnClickListener {

	/**
	 * Set by subclasses; nothing in this base class reads it.
	 */
	int contactType;//信息项类型
	TextView itemTitle;
	EditText shopAssistantAccount;//店员帐号
	/**
	 * Sections of the shared layout; showLayout decides which of them are visible for the current
	 * item.
	 */
	View itemLogoLayout, randomProblemLayout, jdTextLayout, taobaoTextLayout, qqTextLayout, operatorTextLayout, groupPhotoLayout;
	ImageView groupPhotoView;
	private ImageView backButton;
	private Button submitButton;

	public abstract void setupPage();

	public abstract void showLayout();

	public abstract void submit();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView; Android rejects window features requested after the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		StatusBarUtils.setStatusBar(this, false, Color.parseColor("#1369b2"));
		setContentView(CreditLayoutIds.activity_perfect_information_item);
		backButton = (ImageView) findViewById(CreditViewIds.iv_back);
		itemTitle = (TextView) findViewById(CreditViewIds.pf_item_title);
		itemLogoLayout = findViewById(CreditViewIds.ll_item_logo);
		randomProblemLayout = findViewById(CreditViewIds.ll_random_problem);
		jdTextLayout = findViewById(CreditViewIds.ll_item_jd_text);
		taobaoTextLayout = findViewById(CreditViewIds.ll_item_taobao_text);
		qqTextLayout = findViewById(CreditViewIds.ll_item_qq_text);
		operatorTextLayout = findViewById(CreditViewIds.ll_item_operater_text);
		groupPhotoLayout = findViewById(CreditViewIds.ll_group_photo);
		shopAssistantAccount = (EditText) findViewById(CreditViewIds.et_shop_assistant);
		groupPhotoView = (ImageView) findViewById(CreditViewIds.iv_grooup_photo);
		submitButton = (Button) findViewById(CreditViewIds.bt_next);
		backButton.setOnClickListener(this);
		groupPhotoView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		// showLayout runs before setupPage, so setup code sees the final section visibility. Both
		// run after every view is bound, so subclasses may use any field here.
		showLayout();
		setupPage();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == CreditViewIds.iv_back) {
			finish();
		} else if (v.getId() == CreditViewIds.iv_grooup_photo) {
			new ActionPopupWindow(this, v, "上传与店员的合影") {
				@Override
				public void onPhotoSelected() {
					startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
				}

				@Override
				public void onCameraSelected() {
					captureImage();
				}
			};
		} else if (v.getId() == CreditViewIds.bt_next) {
			submit();
		}
	}

	/** 拍照, 照片存到 temp/temp1111 */
	void captureImage() {
		// Without mounted external storage the camera is not started at all; the user only sees a
		// toast.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File dir = new File(Environment.getExternalStorageDirectory() + "/temp");
			if (!dir.exists())
				dir.mkdirs();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// EXTRA_OUTPUT makes the camera app write the full image to this fixed file. Every
			// capture reuses the same name, so a new photo replaces the previous one.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(dir, "temp1111")));
			startActivityForResult(intent, 1);
		} else {
			ToastHelper.showLong(this, "没有检测到存储卡，请先拍照再上传信息");
		}
	}
}

/*
 * Configures the shared information screen for the group-photo step. showLayout hides the other
 * sections and shows the photo area. setupPage sets contactType to 5, starts the pressure monitor,
 * attaches a watcher and a focus listener to the clerk account field, and queries the saved clerk.
 * Camera or gallery results are scaled to 800 pixels high, compressed to JPEG and kept in
 * photoBase64. submit checks the clerk account against the mobile pattern, then posts a track
 * record and the upload request.
 */
package com.xm.credit.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.zenbedor.publib.net.HttpUtils;
import com.leaf.util.AppUtils;
import com.zenbedor.publib.util.EncodeUtils;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.RegexUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.credit.device.ApiPaths;
import com.xm.credit.device.ParamUtils;
import com.xm.credit.flow.CreditFlow;
import com.xm.credit.record.ForegroundMonitor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class CreditGroupPhotoActivity extends CreditPerfectInformationBaseActivity {

	String photoBase64;
	Long startTime;//进入时间
	Long submitTime;//结束时间
	JSONArray jsonArray = new JSONArray();
	int photoIndex;
	int photoCount;
	private void sendPhotoEvent(String operationId, String page) {
		String url = ApiPaths.host + ApiPaths.stepRecPath;
		HttpUtils.request(url, new GroupPhotoReportCallback(this, page, operationId));
	}

	@Override
	public void setupPage() {
		contactType = 5;
		itemTitle.setText("合影");
		startTime = System.currentTimeMillis();
		ForegroundMonitor.getInstance().startMonitoring(this.getApplication());
		new GroupPhotoWatcher(this, shopAssistantAccount, "dyAct");
		shopAssistantAccount.setOnFocusChangeListener(new GroupPhotoFocusListener(this));
		loadClerkInfo();
	}

	@Override
	public void showLayout() {
		CreditFlow.activities.add(this);
		itemLogoLayout.setVisibility(View.GONE);
		randomProblemLayout.setVisibility(View.GONE);
		jdTextLayout.setVisibility(View.GONE);
		taobaoTextLayout.setVisibility(View.GONE);
		qqTextLayout.setVisibility(View.GONE);
		operatorTextLayout.setVisibility(View.GONE);
		groupPhotoLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void submit() {
		// Uses the same 11-digit mobile pattern as the contact page; on failure only an error is
		// shown and nothing is sent.
		if(!RegexUtils.matches(shopAssistantAccount.getText().toString().trim(), "^1((3\\d)|(4[57])|(5[012356789])|(6\\d)|(7\\d)|(8\\d)|(9\\d))\\d{8}$")){
			ToastHelper.showError(CreditGroupPhotoActivity.this, "输入的店员帐号有误!");
		}else {
			// submitTime is stamped and the "N" record for page "GPO" is sent before the upload
			// request.
			submitTime = System.currentTimeMillis();
			sendPhotoEvent("N", "GPO");
			LoadingUtils.show(this);
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ME_CHANTS_NO", ParamUtils.getValue(this, "mechantsno"));
			params.put("CREDIT_NAME", ParamUtils.getValue(this, "creditname"));
			params.put("ID_CARD", ParamUtils.getValue(this, "idcard"));
			params.put("CARD_TYPE", 0);
			HttpUtils.setParams(params);
			HttpUtils.request(ApiPaths.host + "/creditweb/file/analysis/clerk/img", new GroupPhotoUploadCallback(this));
		}
	}

	protected void loadClerkInfo(){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ME_CHANTS_NO", ParamUtils.getValue(this, "mechantsno"));
		params.put("CREDIT_NAME", ParamUtils.getValue(this, "creditname"));
		params.put("ID_CARD", ParamUtils.getValue(this, "idcard"));
		params.put("CARD_TYPE", 0);
		HttpUtils.setParams(params);
		HttpUtils.request(ApiPaths.host + "/creditweb/creditFunc/selectCreditClerk", new GroupPhotoQueryCallback(this));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {	//接受触觉模块传过来的事件,事件描述了手指的联系
		double pressure = ev.getPressure();
		ForegroundMonitor.getInstance().addSample(pressure);//发送手指按压数据
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {//判断是否按了确定
			if (requestCode == 1) {//拍照
				// Request 1 reads a fixed file, temp/temp1111 under external storage, decoded with
				// an 800 by 800 sample bound. A null bitmap stops here with a retry message and
				// leaves photoBase64 unchanged.
				File dir = new File(Environment.getExternalStorageDirectory() + "/temp");
				File file = new File(dir, "temp1111");
				Bitmap mBitmap = AppUtils.decodeSampledFile(file.getAbsolutePath(), 800, 800);
				if (mBitmap == null) {
					ToastHelper.showError(CreditGroupPhotoActivity.this, "拍照失败,请重试!");
					return;
				}
				groupPhotoView.setImageBitmap(mBitmap);
				// Scales to 800 pixels high and keeps the aspect ratio: a 1200 by 1600 bitmap
				// gives 1200 × 800 / 1600 = 600, so the result is 600 by 800. The cast drops any
				// fraction.
				double scaledWidth = (mBitmap.getWidth() * 800.0 / mBitmap.getHeight());
				int width = (int)scaledWidth;
				Bitmap bm = Bitmap.createScaledBitmap(mBitmap, width, 800, false);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bm.compress(Bitmap.CompressFormat.JPEG, 90, baos);
				// toByteArray returns a copy, so the reset that follows does not affect photoData.
				byte[] photoData = baos.toByteArray();
				baos.reset();
				photoBase64 = EncodeUtils.encode(photoData);
				System.gc();
			} else if (requestCode == 2) {//相册
				// Request 2 takes the Uri of the picked image. Any failure while decoding, scaling
				// or encoding clears photoBase64 and the preview, so no earlier photo is left
				// behind.
				Uri uri = data.getData();
				ContentResolver cr = CreditGroupPhotoActivity.this.getApplication().getContentResolver();
				try {
					Bitmap mBitmap = AppUtils.decodeSampledUri(cr, uri, 800, 800);
					groupPhotoView.setImageBitmap(mBitmap);
					double scaledWidth = (mBitmap.getWidth() * 800.0 / mBitmap.getHeight());
					int width = (int) scaledWidth;
					Bitmap bm = Bitmap.createScaledBitmap(mBitmap, width, 800, false);
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					bm.compress(Bitmap.CompressFormat.JPEG, 90, baos);
					byte[] photoData = baos.toByteArray();
					baos.reset();
					photoBase64 = EncodeUtils.encode(photoData);
					System.gc();
				} catch (Exception e) {
					e.printStackTrace();
					photoBase64 = null;
					groupPhotoView.setImageBitmap(null);
					ToastHelper.showError(CreditGroupPhotoActivity.this, "图片读取失败,请重新选择!");
				}
			}
		}
	}
}

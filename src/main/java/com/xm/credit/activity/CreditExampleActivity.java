/*
 * Shows the case-notice page. createContentView inflates the layout, starts the finger-pressure
 * monitor, requests the page content and wires the read button to ExampleStartClickListener. A
 * result with request code 17 carries photo file paths; one file is read, Base64-encoded and sent
 * through uploadPhotoAlt or uploadPhoto, depending on whether a third path is present. onNext
 * records the "CAS" action, stamps endTime, posts a "B" track record and closes the screen.
 */
package com.xm.credit.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenbedor.publib.net.HttpUtils;
import com.zenbedor.publib.util.EncodeUtils;
import com.zenbedor.publib.util.LoadingUtils;
import com.xm.credit.CreditLayoutIds;
import com.xm.credit.CreditViewIds;
import com.xm.credit.bean.ResultListBean;
import com.xm.credit.device.ApiPaths;
import com.xm.credit.device.ParamUtils;
import com.xm.credit.flow.CreditFlow;
import com.xm.credit.record.ForegroundMonitor;
import com.xm.credit.record.RecordManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CreditExampleActivity extends BaseCreditActivity {

	private Button readButton;//“已阅读”按钮

	TextView exampleText;//案例需知文本
	String firstFilePath;//图片路径
	private String secondFilePath;
	String thirdFilePath;
	String photoName;

	ResultListBean resultBean;//封装信息bean

	Long startTime;//进入时间
	Long endTime;//结束时间

	/**
	 * Posts the identity parameters to the liveness-save path and hands operationId and page to
	 * LivenessCheckCallback.
	 */
	final void fetchCaseInfo(String operationId, String page) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ME_CHANTS_NO", ParamUtils.getValue(this, "mechantsno"));
		params.put("CREDIT_NAME", ParamUtils.getValue(this, "creditname"));
		params.put("ID_CARD", ParamUtils.getValue(this, "idcard"));
		params.put("CARD_TYPE", 0);
		HttpUtils.setParams(params);
		HttpUtils.request(ApiPaths.host + ApiPaths.saveLivenessPath, new LivenessCheckCallback(this, operationId, page));
	}

	final void reportCaseAction(String operationId, String page) {
		String url = ApiPaths.host + ApiPaths.stepRecPath;
		HttpUtils.request(url, new ExampleRecordUploadCallback(this, page, operationId));
	}

	/**
	 * 读取文件，返回字节数组
	 */
	public static byte[] readFileBytes(String path) {
		// Reads the file in 1000-byte chunks into a growing buffer, so a 2500-byte file takes
		// reads of 1000, 1000 and 500 before read returns -1. Returns null if the file is missing
		// or a read fails, so callers must be ready for a null array.
		byte[] buf = null;
		try {
			File file = new File(path);
			FileInputStream fis = new FileInputStream(file);
			ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);

			byte[] b = new byte[1000];
			int n;
			while ((n = fis.read(b)) != -1) {
				bos.write(b, 0, n);
			}
			fis.close();
			bos.close();
			buf = bos.toByteArray();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return buf;
	}


	/**
	 * The argument named secondFilePath receives the Base64 string from onActivityResult and is
	 * passed on to ImageUploadCallback. uploadPhotoAlt posts the same parameters to the same path,
	 * but with VideoUploadCallback.
	 */
	private void uploadPhoto(String secondFilePath) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ME_CHANTS_NO", ParamUtils.getValue(this, "mechantsno"));
		params.put("CREDIT_NAME", ParamUtils.getValue(this, "creditname"));
		params.put("ID_CARD", ParamUtils.getValue(this, "idcard"));
		params.put("CARD_TYPE", 0);
		HttpUtils.setParams(params);
		HttpUtils.request(ApiPaths.host + ApiPaths.createFolderPath, new ImageUploadCallback(this, secondFilePath));
	}

	final void uploadPhotoAlt(String photoBase64) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ME_CHANTS_NO", ParamUtils.getValue(this, "mechantsno"));
		params.put("CREDIT_NAME", ParamUtils.getValue(this, "creditname"));
		params.put("ID_CARD", ParamUtils.getValue(this, "idcard"));
		params.put("CARD_TYPE", 0);
		HttpUtils.setParams(params);
		HttpUtils.request(ApiPaths.host + ApiPaths.createFolderPath, new VideoUploadCallback(this, photoBase64));
	}

	private void loadExamplePage() {
		// startTime marks entry to the page. Unlike on the contact page, monitoring here is
		// started with the activity itself, and the loading indicator is shown before the query.
		startTime = System.currentTimeMillis();
		ForegroundMonitor.getInstance().startMonitoring(CreditExampleActivity.this);//手指按压
		LoadingUtils.show(CreditExampleActivity.this);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ME_CHANTS_NO", ParamUtils.getValue(this, "mechantsno"));
		params.put("CREDIT_NAME", ParamUtils.getValue(this, "creditname"));
		params.put("ID_CARD", ParamUtils.getValue(this, "idcard"));
		params.put("CARD_TYPE", 0);
		HttpUtils.setParams(params);
		HttpUtils.request(ApiPaths.host + ApiPaths.selectFoundationAskPath, new ExampleQueryCallback(this));
	}

	private void bindReadButton() {
		readButton.setOnClickListener(new ExampleStartClickListener(this));
	}

	@Override
	public View createContentView() {
		CreditFlow.activities.add(this);
		setTitleText("案例需知");
		View view = View.inflate(this, CreditLayoutIds.shouxin_example, null);
		exampleText = (TextView) view.findViewById(CreditViewIds.tv_sx_example);
		readButton = (Button) view.findViewById(CreditViewIds.bt_sx_readed);
		// readButton is assigned above, before bindReadButton runs; otherwise setOnClickListener
		// would be called on null.
		loadExamplePage();
		bindReadButton();
		return view;
	}

	@Override
	public void onNext() {
		// The action is recorded and endTime stamped before the "B" report and finish.
		RecordManager.getInstance("CAS").recordAction("CAS");
		endTime = System.currentTimeMillis();
		reportCaseAction("B", "CAS");
		finish();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {	//接受触觉模块传过来的事件,事件描述了手指的联系
		double pressure = ev.getPressure();
		ForegroundMonitor.getInstance().addSample(pressure);//发送手指按压数据
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		if (resultCode == RESULT_OK) {
			// For request 17, the "data" extra must hold at least three segments joined by "####",
			// each of the form label:path. The path is the text after the first colon and before
			// any second one.
			if (requestCode == 17) {
				LoadingUtils.show(this);
				String pathName = data.getStringExtra("data");
				String[] paths =  pathName.split("####");

				firstFilePath = paths[0].split(":")[1];
				secondFilePath = paths[1].split(":")[1];
				String[] thirdPath = paths[2].split(":");
				// split drops trailing empty strings, so a segment like "c:" gives length 1 and
				// goes to the else branch. Only a segment with one colon and a non-empty path
				// selects the first file and uploadPhotoAlt; otherwise the second file is sent
				// through uploadPhoto.
				if(thirdPath.length == 2){
					thirdFilePath = paths[2].split(":")[1];
					byte[] photoData = readFileBytes(firstFilePath);
					String base64Photo = EncodeUtils.encode(photoData);
					uploadPhotoAlt(base64Photo);
				}else {
					byte[] photoData = readFileBytes(secondFilePath);
					String base64Photo = EncodeUtils.encode(photoData);
					uploadPhoto(base64Photo);
				}
			}
		}
	}
}

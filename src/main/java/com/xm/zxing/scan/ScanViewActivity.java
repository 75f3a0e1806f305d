/*
 * Scans a QR code from the camera preview. The surface callbacks open and release the camera, and
 * preview frames go to a ZXing QRCodeReader. A one-shot callback delivers a single frame and is
 * re-armed after each failed decode, so one frame is handled at a time. Decoded text returns as
 * the "result" extra with RESULT_OK; the back button finishes without a result.
 */
package com.xm.zxing.scan;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.leaf.resource.ResourceId;
import com.leaf.resource.ResourceLayout;
import com.zenbedor.publib.util.ToastHelper;

/**
 * 二维码扫描：相机预览，逐帧识别二维码，识别成功后以 RESULT_OK 返回，extra "result" 为二维码内容
 */
public class ScanViewActivity extends Activity implements SurfaceHolder.Callback,
		Camera.PreviewCallback, View.OnClickListener {

	private Camera camera;
	private final QRCodeReader reader = new QRCodeReader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceLayout.zxing_activity_capture);
		SurfaceView previewView = (SurfaceView) findViewById(ResourceId.preview_view);
		previewView.getHolder().addCallback(this);
		findViewById(ResourceId.iv_back).setOnClickListener(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// The camera is opened only once the surface exists, because setPreviewDisplay needs a
			// live holder. Any failure here closes the screen with a toast.
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
			camera.startPreview();
			camera.setOneShotPreviewCallback(this);
		} catch (Exception e) {
			ToastHelper.show(this, "无法打开相机");
			finish();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (camera != null) {
			// Clearing the callback before release stops frames from arriving for a released
			// camera.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	/** 识别一帧（NV21），失败则等下一帧 */
	@Override
	public void onPreviewFrame(byte[] data, Camera cam) {
		Camera.Size size = cam.getParameters().getPreviewSize();
		try {
			Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(
					new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
							size.width, size.height, false))));
			Intent intent = new Intent();
			intent.putExtra("result", result.getText());
			setResult(RESULT_OK, intent);
			finish();
		} catch (ReaderException e) {
			// Asks for the next single frame; without this the preview keeps running but decoding
			// stops.
			cam.setOneShotPreviewCallback(this);
		} finally {
			// Clears the reader's state between frames, on both success and failure.
			reader.reset();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceId.iv_back) {
			finish();
		}
	}
}

/*
 * Hosts a WebView that loads the "url" intent extra with JavaScript and zoom on, plus a bottom
 * popup for taking or picking an image that is then shrunk, PNG-encoded to Base64 and uploaded.
 * showImagePopup sets requestBase from the creditMap entry's who value. onActivityResult subtracts
 * requestBase from the request code and switches on the hundreds digit to choose a file path or a
 * content Uri, and uploadImage then sends the result through HttpClient with a CreditCallback. The
 * back key walks WebView history before leaving.
 */
package com.leaf.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.PopupWindow;

import com.leaf.bean.Credit;
import com.leaf.dialog.ProgressDialogHelper;
import com.zenbedor.publib.util.Base64Utils;
import com.leaf.util.ServerUrls;
import com.zenbedor.publib.net.HttpClient;
import com.yx.CreditMate.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class BaseWebActivity extends Activity {
	WebView webView;
	ProgressDialogHelper progressDialog;
	Handler handler = new WebMessageHandler(this);
	
	private int flag = 0;
	
	private Bitmap bitmap;
	String text = "";
	
	/**
	 * Offset subtracted from incoming request codes; showImagePopup and uploadImage write it, so
	 * it must be set before a picker result arrives.
	 */
	int requestBase = 0;

	private Button bottomButton;
	
	PopupWindow popupWindow;
	private String imageBase64;
	
	/**
	 * Entries are keyed by the name passed to showImagePopup; the key must be present there, since
	 * getWho is called on the lookup result.
	 */
	Map<String,Credit> creditMap = new HashMap<>();
	private void initViews(){
	}

	
	private void uploadImage(String imageBase64,String pre,int who){
		requestBase = who;
		HttpClient.request(ServerUrls.saveImageForCommentUrl, new CreditCallback(this,imageBase64,pre));
	}
	private void reset() {
	}

	/**
	 * 从ContentResolver指定的Uri加载Bitmap到内存中<br>
	 * 该方法会按屏幕尺寸自动缩小图片，避免OOM
	 * @return 失败时返回null
	 */
	public Bitmap decodeScaledBitmap(ContentResolver cr, Uri uri) throws IOException {
		InputStream stream = null;
		Bitmap bitmap = null; // 结果图片.

		//实例化一个图片参数类
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		stream = cr.openInputStream(uri); //通过contentResolver打开一个输入流,uri是传递来的参数
		// The first pass reads only the dimensions without allocating pixels; it consumes the
		// stream, so the stream is closed here and reopened for the real decode.
		bounds.inJustDecodeBounds = true;
		bounds.inDither = true;
		bounds.inPreferredConfig = Bitmap.Config.ARGB_8888;
		BitmapFactory.decodeStream(stream, null, bounds);
		stream.close();

		// Dimensions of -1 mean the data could not be decoded as an image, so null is returned.
		if ((bounds.outWidth == -1) || (bounds.outHeight == -1)) {
			return null;
		}

		//图片自动缩放的图片大小
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// The targets are the screen size divided by 2.8, so a 1080x1920 screen gives about 385.7
		// wide and 685.7 high.
		float ww = dm.widthPixels/2.8f;
		float hh = dm.heightPixels/2.8f;
		int widthSample = bounds.outWidth;
		int heightSample = bounds.outHeight;

		//来 判断图片大小  小于指定大小不进行缩放
		int be = 1;
		// The sample factor comes from the longer side: a 4000x3000 image gives 4000/385.7 = 10.
		// The decoder rounds inSampleSize down to a power of two, so 8, decoding 500x375. Square
		// images match neither branch and keep factor 1.
		if (widthSample > heightSample && widthSample> ww) { //如果宽度大的话根据宽度固定大小缩放
			be = (int) (widthSample / ww);
		} else if (widthSample < heightSample && heightSample> hh) { //如果高度高的话根据高度固定大小缩放
			be = (int) (heightSample / hh);
		}
		if (be <= 0) {
			be = 1;
		}

		Log.e("Photo---","缩小比例："+be);

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = be;
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		//缩放图片
		stream = cr.openInputStream(uri); //再次获取图片
		bitmap = BitmapFactory.decodeStream(stream, null, opts);
		stream.close();
		// Sampling only shrinks in coarse steps, so scaleBitmap applies the exact fit, turning the
		// 500x375 example into about 385x289.
		bitmap = scaleBitmap(bitmap);
		return  bitmap;
	}

	public Bitmap scaleBitmap(Bitmap bitmap) {
		float ww = bitmap.getWidth();
		float hh = bitmap.getHeight();
		float be = 1.f;
		Log.e("getSmallBitmap","原大小："+ww+"  "+hh);
		//图片自动缩放的图片大小
		DisplayMetrics dm = getResources().getDisplayMetrics();
		float max_h = dm.heightPixels / 2.8f;
		float max_w = dm.widthPixels / 2.8f;

		//再次判断图片大小，如果小于指定大小就不变了
		float tempBe = Math.min(max_h / hh, max_w / ww);
		if (tempBe > 1) {
			tempBe = 1;
		}
		be = tempBe;

		Matrix matrix = new Matrix();
		matrix.postScale(be, be); //长和宽放大缩小的比例
		Log.e("getSmallBitmap", "ww=" + max_w + "     hh=" + max_h + "    w=" + ww + "    h=" + hh + "   be=" + be);
		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, (int) ww, (int) hh, matrix, true);
		Log.e("getSmallBitmap", "ww=" + max_w + "     hh=" + max_h + "    w=" + ww + "    h=" + hh);
		return resizeBmp;
	}


	public void showImagePopup(String which) {
		requestBase = creditMap.get(which).getWho();
		popupWindow = new PopupWindow(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		popupWindow.setWidth(width);
		// The popup spans the screen width and a quarter of its height, anchored to the bottom.
		popupWindow.setHeight(height / 4);
		View view = getLayoutInflater().inflate(R.layout.image_popupwindow,
				null);
		popupWindow.setContentView(view);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.bottom_anim_style);
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		view.findViewById(R.id.popupwindow_button1).setOnClickListener(
				new CameraClickListener(this));

		view.findViewById(R.id.popupwindow_button2).setOnClickListener(
				new GalleryClickListener(this));

		view.findViewById(R.id.popupwindow_button3).setOnClickListener(
				new CancelClickListener(this));
	}

	public void onUploadComplete(String taskId, String serviceId, String type,
			String attachUrl) {
		reset();
	}

	public Bitmap loadBitmapFromPath(String path) {
		Bitmap bitmap = null;
		FileInputStream stream;
		File file;

		try {
			file = new File(path);
			if (file.exists()) {
				BitmapFactory.Options bounds = new BitmapFactory.Options();

				BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);

				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inDither = true;
				opts.inJustDecodeBounds = false;
				// Sampling is fixed whatever the image size; the decoder rounds 3 down to 2,
				// halving each side. Returns null if the file is missing or decoding fails, with
				// exceptions only printed.
				opts.inSampleSize = 3;
				opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
				stream = new FileInputStream(file);
				bitmap = BitmapFactory.decodeStream(stream, null, opts);
				stream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// 请求码减去基数后按百位区分图片来源
			switch ((requestCode - requestBase) / 100) {
				case 1:
					if (data != null) {

						String imagePath = data.getStringExtra("image");
						if (imagePath == null)
							break;
						Bitmap pathBitmap = loadBitmapFromPath(imagePath);
						if (pathBitmap == null)
							break;

						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						pathBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
						imageBase64 = Base64Utils.encode(baos.toByteArray());
						uploadImage(imageBase64,"png",requestBase);
						break;
					}

				case 2:
					if (data != null && data.getData() != null) {
						Uri selectedImageUri = data.getData();
						ContentResolver cr = this.getContentResolver();
						try {
							// Any exception while decoding, compressing or uploading the picked
							// image is only printed.
							bitmap = decodeScaledBitmap(cr, selectedImageUri);

							ByteArrayOutputStream baos = new ByteArrayOutputStream();
							bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
							imageBase64 = Base64Utils.encode(baos.toByteArray());

							uploadImage(imageBase64,"png",requestBase);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;

				default:
					break;
			}
		}
	}
	

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fenqi_webview);
		bottomButton = (Button) findViewById(R.id.bottom_center_btn);
		initViews();

		//获得传来的参数
		String url = getIntent().getExtras().getString("url");

		Log.e("BaseWebActivity--得到传来的url:",url);
		
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.addJavascriptInterface(new DialogHelper(this,this),"all");
		webView.setWebViewClient(new BaseWebViewClient(this));
		webView.loadUrl(url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to the previous page while the WebView has history, and only then falls
		// through to default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}

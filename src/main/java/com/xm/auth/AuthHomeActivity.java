/*
 * Runs the verification screen where the user captures an ID card and a bank card, then submits
 * them behind a transaction-password popup. Tapping the first image opens AuthResultIdActivity
 * (request 1) and the third opens AuthResultBankActivity (request 2). onActivityResult shows the
 * bitmaps those screens leave in the static AuthBitmaps fields, builds a face crop that is saved
 * to preferences and a file, and keeps the returned card JSON and bank fields. Two readiness
 * flags, set by those results, enable the submit button. Network calls hand this activity to
 * callback objects, which receive the encoded image or the activity itself.
 */
package com.xm.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbedor.opencv.face.ImageProcessor;
import com.zenbedor.publib.net.HttpClient;
import com.zenbedor.publib.datepicker.PasswordPopup;
import com.zenbedor.publib.util.Base64Utils;
import com.zenbedor.publib.util.ToastHelper;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

public class AuthHomeActivity extends Activity implements View.OnClickListener {
    
    private ImageView frontImageView;
    private ImageView backImageView;
    private ImageView bankImageView;
    private Button submitButton;
    /**
     * Filled from the bank screen's result extras bank_num, bank_Name and bank_code, and
     * overwritten on each successful bank result.
     */
    String bankNum, bankName ;
	/**
	 * Parallel arrays passed to the bank screen; no method in this class assigns them, and
	 * showSupportedBanks does nothing while bankNames is null.
	 */
	String[] bankNames, bankCodes, baiduCodes;
	/**
	 * Parsed from the "data" extra of the ID result; a parse failure leaves the previous value, or
	 * null.
	 */
	JSONObject cardData;
	private String bankCode;
	/**
	 * Each flag is only ever set to true here, by the matching result, so once both cards are
	 * captured the submit button stays enabled.
	 */
	boolean idCardReady = false, bankCardReady = false;
	String tempText = "";
	String[] pendingValues = { "", "", "", "" };
    private TextView messageView;
    private View messageLayout;
    private int retryCount = 0;
    
    /**
     * Requires setContentView to have run first, because every findViewById here depends on the
     * inflated layout; backImageView gets no click listener, so only the front image restarts the
     * ID flow.
     */
    private void initViews() {
    	messageLayout = this.findViewById(ViewIds.msg_ll);
        messageView = (TextView)this.findViewById(ViewIds.msg_tv);
        frontImageView = (ImageView)this.findViewById(ViewIds.iv01);
        backImageView = (ImageView)this.findViewById(ViewIds.iv02);
        bankImageView = (ImageView)this.findViewById(ViewIds.iv03);
        frontImageView.setOnClickListener(this);
        bankImageView.setOnClickListener(this);
        this.findViewById(ViewIds.back).setOnClickListener(this);
        this.findViewById(ViewIds.tv_bank).setOnClickListener(this);
        submitButton = (Button)this.findViewById(ViewIds.bt_sure);
        submitButton.setOnClickListener(this);
        
        // Requests the bank list as soon as the views exist, so it may still be loading when the
        // user opens the bank screen.
        loadBankConfig();
    }
    
    /**加载支持的银行配置*/
    private void loadBankConfig() {
    	String url = AuthConfig.baseUrl + AuthConfig.bankListPath;
    	HttpClient.request(url, new BankListCallback(this));
    }
    
    /**上传银行卡图片*/
    final void uploadBankImage(Bitmap bmp) {
    	// Scales to a fixed height of 800 and keeps the aspect ratio; for example a 1600x1000
    	// bitmap gives targetWidth = 800*1600/1000 = 1280.
    	int targetHeight = 800;
    	int width = bmp.getWidth();
    	int height = bmp.getHeight();
    	int targetWidth = (int)(1.0*targetHeight*width/height);
    	// The false flag turns off filtering during scaling; the scaled bitmap replaces the
    	// parameter from here on.
    	bmp = Bitmap.createScaledBitmap(bmp, targetWidth, targetHeight, false);

    	String url = AuthConfig.baseUrl + AuthConfig.uploadPath;
    	ByteArrayOutputStream bos = new ByteArrayOutputStream();
    	// JPEG quality 90. toByteArray copies the buffer, so the reset below does not affect
    	// bytes.
    	bmp.compress(Bitmap.CompressFormat.JPEG, 90, bos);
    	byte[] bytes = bos.toByteArray();
    	bos.reset();

    	String base64 = Base64Utils.encodeForUpload(bytes);
    	// The encoded image goes to the callback's constructor rather than into the URL; what is
    	// sent and when is decided by that callback.
    	HttpClient.request(url, new BankCardUploadCallback(this, base64));
    }
    
    /**
     * Shares the addBank URL with AuthHomeAlreadyActivity; the response is handled by
     * SubmitAuthCallback.
     */
    final void requestAuthSubmit() {
    	//submit the auth request
        String url = AuthConfig.baseUrl + AuthConfig.addBankPath;
        HttpClient.request(url, new SubmitAuthCallback(this));
    }
    
    /**提交认证资料*/
    private void submitAuth() {
    	// The non-short-circuit & gives the same result as && here; when either card is missing
    	// nothing happens, matching the disabled button.
    	if (idCardReady & bankCardReady) {
    		// The three shared bitmaps are checked in order head, front, back, and only the first
    		// one found missing is reported.
    		if (AuthBitmaps.headBitmap == null) {
    			ToastHelper.showShort(this, "身份证正面照不能为空");
    			return;
    		} else if (AuthBitmaps.frontBitmap == null) {
    			ToastHelper.showShort(this, "身份证反面照不能为空");
    			return;
    		} else if (AuthBitmaps.backBitmap == null) {
    			ToastHelper.showShort(this, "银行卡照不能为空");
    			return;
    		}
    		
    		// Nothing is submitted at this point; InputSureCallback receives this activity and
    		// takes over once the password is entered.
    		PasswordPopup pp = new PasswordPopup();
    		//提示用户输入交易密码
    		pp.show(AuthHomeActivity.this, "输入交易密码", new InputSureCallback(this));
    	}
    }
    
    /**保存认证信息到sharedPreference*/
    public void saveAuthPref(String key, String value) {
    	// Uses the private "auth" preferences file; a repeated key overwrites the earlier value,
    	// and commit writes synchronously on the calling thread.
    	SharedPreferences sp = this.getSharedPreferences("auth", MODE_PRIVATE);
    	SharedPreferences.Editor editor = sp.edit();
    	editor.putString(key, value);
    	editor.commit();
    }
    
    /**
     * Shows the message area; nothing in this class hides it again.
     */
    final void showMessage(String message) {
    	messageLayout.setVisibility(View.VISIBLE);
    	messageView.setText(message);
    }

    /**
     * Same pattern as uploadBankImage: height 800, JPEG quality 90, then Base64 handed to
     * BackUploadCallback.
     */
    final void uploadBackImage(Bitmap backbmp) {
        int targetHeight = 800;
        int width = backbmp.getWidth();
        int height = backbmp.getHeight();
        int targetWidth = (int)(1.0*targetHeight*width/height);
        Bitmap bmp = Bitmap.createScaledBitmap(backbmp, targetWidth, targetHeight, false);

        //上传反面照
        String url = AuthConfig.baseUrl + AuthConfig.uploadPath;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, bos);
        byte[] bytes = bos.toByteArray();
        bos.reset();
        
        String base64 = Base64Utils.encodeForUpload(bytes);
        HttpClient.request(url, new BackUploadCallback(this, base64));
    }
    
    /**
     * Identical to uploadBackImage except that the encoded image goes to FrontUploadCallback.
     */
    final void uploadFrontImage(Bitmap frontbmp) {
    	int targetHeight = 800;
    	int width = frontbmp.getWidth();
    	int height = frontbmp.getHeight();
    	int targetWidth = (int)(1.0*targetHeight*width/height);
    	Bitmap bmp = Bitmap.createScaledBitmap(frontbmp, targetWidth, targetHeight, false);
    	
        //上传正面照
        String url = AuthConfig.baseUrl + AuthConfig.uploadPath;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, bos);
        byte[] bytes = bos.toByteArray();
        bos.reset();
        
        String base64 = Base64Utils.encodeForUpload(bytes);
        HttpClient.request(url, new FrontUploadCallback(this, base64));
    }
    
    /**
     * Displays the head bitmap in the first view and reveals the second view for the other side,
     * which is hidden until the first ID result.
     */
    private void showIdCardImages(Bitmap frontbmp, Bitmap backbmp) {
        frontImageView.setImageBitmap(frontbmp);
        backImageView.setVisibility(View.VISIBLE);
        backImageView.setImageBitmap(backbmp);
        
        idCardReady = true;
        updateSubmitState(idCardReady & bankCardReady);
    }
    
    private void showBankImage(Bitmap bankbmp) {
        bankImageView.setImageBitmap(bankbmp);
        
        bankCardReady = true;
        updateSubmitState(idCardReady & bankCardReady);
    }
    
    /**
     * Enabled state and background are switched together, blue when enabled and gray when
     * disabled.
     */
    private void updateSubmitState(boolean enabled) {
        submitButton.setEnabled(enabled);
        if (enabled) {
        	submitButton.setBackgroundResource(DrawableIds.pub_shape_roundrectangel_blue01);
        } else {
        	submitButton.setBackgroundResource(DrawableIds.pub_shape_roundrectangel_gray01);
        }
    }
    
    private void showSupportedBanks() {
    	if (bankNames != null) {
    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	// The list has no item listener; it only displays names and closes.
	    	builder.setTitle("支持的银行").setItems(bankNames, null).setNegativeButton("确定", null).show();
    	}
    }
    
    private void openIdResult() {
    	Intent intent = new Intent(this, AuthResultIdActivity.class);
    	// Request code 1 selects the ID branch of onActivityResult.
    	startActivityForResult(intent, 1);
    }
    
    final void uploadFaceImage(Bitmap face) {
    	// Scales the face image to height 400; for example a 300x500 face gives width
    	// 1.0*400*300/500 = 240.
    	int target = 400;
    	int width = face.getWidth();
    	int height = face.getHeight();
    	double targetWidth = 1.0*target*width/height;
    	float targetHeight = target;
    	face = Bitmap.createScaledBitmap(face, (int)targetWidth, (int)targetHeight, false);
    	
    	String url = AuthConfig.baseUrl + AuthConfig.uploadPath;
    	ByteArrayOutputStream bos = new ByteArrayOutputStream();
    	face.compress(Bitmap.CompressFormat.JPEG, 90, bos);
    	byte[] buffer = bos.toByteArray();
    	bos.reset();
    	
    	String base64 = Base64Utils.encodeForUpload(buffer);
    	HttpClient.request(url, new HeadUploadCallback(this, base64));
    }
    
    private void openBankResult() {
    	Intent intent = new Intent(this, AuthResultBankActivity.class);
    	// Extra keys baiduCode, bnkCode and bankArr carry the three parallel bank arrays; request
    	// code 2 selects the bank branch.
    	intent.putExtra("baiduCode", baiduCodes);
    	intent.putExtra("bnkCode", bankCodes);
    	intent.putExtra("bankArr", bankNames);
    	
    	startActivityForResult(intent, 2);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Only RESULT_OK is handled; a cancelled ID screen leaves images, flags and cardData
    	// unchanged.
    	if (requestCode == 1) {//id card result
    		if (resultCode == RESULT_OK) {
    			//show front and back images
    			showIdCardImages(AuthBitmaps.headBitmap, AuthBitmaps.frontBitmap);
    			
    			//crop face
    			AuthBitmaps.bankBitmap = ImageProcessor.cropFace(AuthBitmaps.headBitmap, this);
    					
    			// When cropFace returns a bitmap it is doubled in size, then JPEG-encoded twice:
    			// once as Base64 under the "face" preference and once into face.jpg in the app's
    			// files directory.
    			if (AuthBitmaps.bankBitmap != null) {
    				AuthBitmaps.bankBitmap = Bitmap.createScaledBitmap(AuthBitmaps.bankBitmap, 
    						AuthBitmaps.bankBitmap.getWidth()*2, AuthBitmaps.bankBitmap.getHeight()*2, false);
    				ByteArrayOutputStream bos = new ByteArrayOutputStream();
    				AuthBitmaps.bankBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
    				byte[] bytes = bos.toByteArray();
    				bos.reset();
    				saveAuthPref("face", Base64Utils.encodeForPrefs(bytes));
    				try {
    					File faceFile = new File(getFilesDir(), "face.jpg");
    					BufferedOutputStream bosf = new BufferedOutputStream(new FileOutputStream(faceFile));
    					try {
    						AuthBitmaps.bankBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bosf);
    						bosf.flush();
    					} finally {
    						// Closing in finally releases the file even when compress throws; any
    						// I/O error is swallowed, so the preference may be saved while the
    						// file is not.
    						bosf.close();
    					}
    				} catch (Exception  e1) {}
    			} else {
    				// When cropFace returns null, the bottom-right quarter of the head bitmap is
    				// used instead; for a 1000x600 image the region starts at (500,300), is
    				// 500x300 and is then doubled back to 1000x600.
    				Bitmap headBmp = Bitmap.createBitmap(AuthBitmaps.headBitmap, AuthBitmaps.headBitmap.getWidth()/2, 
    						AuthBitmaps.headBitmap.getHeight()/2, AuthBitmaps.headBitmap.getWidth()/2, AuthBitmaps.headBitmap.getHeight()/2);
    				Bitmap targetHead = Bitmap.createScaledBitmap(headBmp, headBmp.getWidth()*2, headBmp.getHeight()*2, false);
    				ByteArrayOutputStream bos = new ByteArrayOutputStream();
    				targetHead.compress(Bitmap.CompressFormat.JPEG, 90, bos);
    				byte[] bytes = bos.toByteArray();
    				bos.reset();
    				saveAuthPref("face", Base64Utils.encodeForPrefs(bytes));
    				AuthBitmaps.bankBitmap = targetHead;
    				try {
    					File faceFile = new File(getFilesDir(), "face.jpg");
    					BufferedOutputStream bosf = new BufferedOutputStream(new FileOutputStream(faceFile));
    					try {
    						targetHead.compress(Bitmap.CompressFormat.JPEG, 90, bosf);
    						bosf.flush();
    					} finally {
    						bosf.close();
    					}
    				} catch (Exception  e1) {}
    			}
    			
    			//store the result
    			try {
    				// This is the JSON string built by AuthResultIdActivity from its idFields map.
    				String jstring = data.getStringExtra("data");
    				cardData = new JSONObject(jstring);
    			} catch (Exception ex) {}
    		}
    	} else if (requestCode == 2) {//bank card result
    		if (resultCode == RESULT_OK) {

    			// AuthBitmaps.backBitmap was assigned by AuthResultBankActivity before it
    			// returned.
    			showBankImage(AuthBitmaps.backBitmap);
		    	
    			// These keys must match the bank screen's putExtra calls exactly, including the
    			// capital N in bank_Name.
    			bankNum = data.getStringExtra("bank_num");
    			bankName = data.getStringExtra("bank_Name");
    			bankCode = data.getStringExtra("bank_code");
    		}
    	}
    }
    
    @Override
    public void onClick(View v) {
        // Dispatches on view id; ids without a branch are ignored.
        if(v.getId() == ViewIds.back){
            this.finish();
        } else if (v.getId() == ViewIds.iv01) {
        	openIdResult();
        } else if (v.getId() == ViewIds.iv03) {
        	openBankResult();
        } else if (v.getId() == ViewIds.tv_bank) {
        	showSupportedBanks();
        } else if (v.getId() == ViewIds.bt_sure) {
        	submitAuth();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views.
        setContentView(LayoutIds.auth_activity_home);
        
        initViews();
    }

}

/*
 * Shows the logged-in user's avatar, nickname, mobile number, email and real-name status, and
 * routes taps to editing screens, real-name authentication, an avatar picker and logout. Profile
 * fields are re-read in every onResume, so edits made in Personal_DataActivity appear on return. A
 * new avatar arrives in onActivityResult under request code 1, as a photo file at a fixed
 * external-storage path, or code 2, as a content URI. Either way it is scaled within 800x800,
 * shown, cached in MyApplication.avatarBitmap, JPEG-encoded at quality 90, Base64-encoded and
 * uploaded.
 */
package com.leaf.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.leaf.login.LoginActivity;
import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.ApiRequest;
import com.leaf.util.AppUtils;
import com.leaf.util.PrefsUtils;
import com.leaf.util.ServerUrls;
import com.zenbedor.opencv.face.ImageProcessor;
import com.zenbedor.publib.net.HttpClient;
import com.zenbedor.publib.net.ImageLoader;
import com.zenbedor.publib.util.Base64Utils;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.StatusBarUtils;
import com.xm.auth.AuthConfig;
import com.yx.CreditMate.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 个人信息
 */
public class Personal_Information_Activity extends Activity implements View.OnClickListener{
	private ImageView iconView;
	private TextView nickNameText;
	private TextView mobileText;
	private TextView emailText;
	private TextView realNameStatusText;
	
	private void initViews() {
		findViewById(R.id.my_bankcard_image).setOnClickListener(this);
		findViewById(R.id.personal_information_layout1).setOnClickListener(this);
		findViewById(R.id.personal_information_layout2).setOnClickListener(this);
		findViewById(R.id.personal_information_layout6).setOnClickListener(this);
		findViewById(R.id.rlrealname).setOnClickListener(this);
		findViewById(R.id.personal_information_button).setOnClickListener(this);
		iconView = (ImageView)findViewById(R.id.personal_information_icon1);
		nickNameText = (TextView)findViewById(R.id.personal_information_nnm);
		mobileText = (TextView)findViewById(R.id.personal_information_mbl);
		emailText = (TextView)findViewById(R.id.psersonal_information_email);
		realNameStatusText = (TextView)findViewById(R.id.rlname_img);
	}
	
	private void showUserInfo() {
		// A cached avatar takes priority over loading by document id, so a newly chosen picture
		// shows even before it is fetched from the server.
		if (MyApplication.avatarBitmap != null) {
			iconView.setImageBitmap(MyApplication.avatarBitmap);
		}else {
			ImageLoader.load(iconView, MyApplication.loadUserBean().getDocId(), R.drawable.new_tou);
		}
		
		nickNameText.setText(MyApplication.loadUserBean().getNickname());
		mobileText.setText(PrefsUtils.getStringPref("username"));
		emailText.setText(MyApplication.loadUserBean().getCustMal());
		// Only the exact string "yes" counts as verified; any other value shows the unverified
		// text.
		if (MyApplication.loadUserBean().getCustRnmSt().equals("yes")) {
			realNameStatusText.setText("已认证成功");
		}else {
			realNameStatusText.setText("未实名认证");
		}
		
	}
	
	/**
	 * The encoded image is handed to AvatarUploadCallback together with this activity; this method
	 * adds no request fields itself.
	 */
	private void uploadAvatar(String profileImgB64) {
		LoadingUtils.showLoading(this);
		new ApiRequest().post(this, ServerUrls.newUploadImgUrl, new AvatarUploadCallback(this, profileImgB64));
	}
	
	/**
	 * Stores the user's mobile number as a query fragment in ImageProcessor.message, then starts
	 * authentication with the server base address, customer id and token.
	 */
	private void startRealNameAuth() {
		if(MyApplication.loadUserBean()!=null)
		ImageProcessor.message = "&mobile=" + MyApplication.loadUserBean().getCustMbl();
		AuthConfig.startAuth(this , 
				"http://www.lending.example:8080",
				MyApplication.loadUserBean().getCustId(),
				MyApplication.loadUserBean().getToken());
	}
	
	/**
	 * Protected and not called from this class; it shows the loading indicator and passes composNo
	 * to AvatarChangeCallback.
	 */
	protected void updateCustRegImg(String composNo) {
		LoadingUtils.showLoading(this);
		HttpClient.request(ServerUrls.updateCustRegImgUrl, new AvatarChangeCallback(this, composNo));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored and leave the avatar unchanged.
		if(resultCode == Activity.RESULT_OK){   
            if(requestCode == 1){    
            	// Reads the photo from "temp1111" under a "temp" folder in external storage.
            	File fileTemp = new File(Environment.getExternalStorageDirectory()+"/temp");
    			String imagePath = new File(fileTemp,"temp1111").getAbsolutePath();//拍照保存中得路径
    			Bitmap uploadBitmap = AppUtils.decodeSampledFile(imagePath, 800, 800);
    			// A file that cannot be decoded stops here with a retry toast, before the cached
    			// avatar is replaced.
    			if (uploadBitmap == null) {
    				Toast.makeText(this, "拍照失败，请重试", Toast.LENGTH_SHORT).show();
    				return;
    			}
    			MyApplication.avatarBitmap = uploadBitmap;
    			iconView.setImageBitmap(uploadBitmap);
            	ByteArrayOutputStream stream = new ByteArrayOutputStream();
            	uploadBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
    			byte[] imageByte = stream.toByteArray();
    			// toByteArray already returned a copy, so resetting the stream does not affect
    			// imageByte.
    			stream.reset();
    			String imgb64 = Base64Utils.encode(imageByte);
    			uploadAvatar(imgb64);
    			System.gc();
            }else if(requestCode == 2){    
            	// Relies on data carrying the picked image's URI.
            	Uri dataUri = data.getData();
            	ContentResolver resolver = this.getApplication().getContentResolver(); 
		        try {   
		            Bitmap uploadBitmap = AppUtils.decodeSampledUri(resolver, dataUri, 800, 800);//得到bitmap图片   
		            MyApplication.avatarBitmap = uploadBitmap;
	            	iconView.setImageBitmap(uploadBitmap);
	            	ByteArrayOutputStream stream = new ByteArrayOutputStream();
	            	uploadBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
	    			byte[] imageByte = stream.toByteArray();
	    			stream.reset();
	    			String imgb64 = Base64Utils.encode(imageByte);
	    			uploadAvatar(imgb64);
            		System.gc();
		        }catch (Exception e) { 
		            e.printStackTrace();   
		            Toast.makeText(this, "图片读取失败，请重试", Toast.LENGTH_SHORT).show();
		        } 
            }
        }
	}
	
	@Override
	public void onClick(View v) {
		int btnId = v.getId();
		if (btnId == R.id.my_bankcard_image) {
			finish();
		}else if (btnId == R.id.personal_information_layout1) {
			new PhotoPickerDialog(this,this, findViewById(R.id.ll_gerenxinxi), "更换头像");
			
		}else if (btnId == R.id.personal_information_layout2) {
			Intent intent = new Intent(this, Personal_DataActivity.class);
			intent.putExtra("flag", 1);
			startActivity(intent);
		}else if (btnId == R.id.rlrealname) {
			startRealNameAuth();
		}else if (btnId == R.id.personal_information_button) {
			//退出登录
			if (MyApplication.xmppConnection != null) {
				// The disconnect thread is started only when an XMPP connection exists.
				new LogoutDisconnectThread(this).start();
			}
			// All open activities are finished before the login screen starts, so the back stack
			// holds only login; "forget_gesture" is passed as false.
			MyApplication.finishAllActivities();
			Intent intent = new Intent(this,LoginActivity.class);
			intent.putExtra("forget_gesture", false);
			startActivity(intent);
			finish();
		}else if (btnId == R.id.personal_information_layout6) {
			Intent intent = new Intent(this, Personal_DataActivity.class);
			intent.putExtra("flag", 2);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the status bar color before the layout is inflated.
		StatusBarUtils.setStatusBarColor(this,false,Color.parseColor("#1369b2"));
		setContentView(R.layout.activity_personal__information);
		initViews();
	}

	@Override
	protected void onResume() {
		// Refreshing the profile here, not in onCreate, picks up changes made on screens opened
		// from this one.
		super.onResume();
		showUserInfo();
	}
}

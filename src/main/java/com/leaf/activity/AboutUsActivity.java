/*
 * Shows the about screen with a version label built from the package's versionName. Its clickable
 * rows finish the screen, open a call-service dialog with cancel and call buttons, or start
 * WebviewActivity with the user protocol address in the "url" extra.
 */
package com.leaf.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.leaf.dialog.MessageDialog;
import com.leaf.util.ServerUrls;
import com.yx.CreditMate.R;

public class AboutUsActivity extends SwipeBackActivity implements View.OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		initViews();
	}
	private void initViews() {
		findViewById(R.id.bar_back_left).setOnClickListener(this);
		findViewById(R.id.rel_call_kefu).setOnClickListener(this);
		findViewById(R.id.rel_protocol).setOnClickListener(this);
		findViewById(R.id.rel_use_help).setOnClickListener(this);
		TextView ver = (TextView) findViewById(R.id.tvVersion);
		try {
			// If the package lookup throws NameNotFoundException, the label keeps its layout text
			// and the error is only printed.
			String code = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			ver.setText("");
			ver.setText("当前版本：V:"+code);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	@SuppressLint("NewApi")
	@Override
    public void onClick(View v) {
	    if(v.getId() == R.id.bar_back_left){
	    	finish();
	    }else if(v.getId()==R.id.rel_call_kefu){
			MessageDialog messageDialog = new MessageDialog(AboutUsActivity.this, "致电客服",
					"400-000-0000", 1);
			messageDialog.setCancelButton("取消",
					new AboutUsDialogListener(AboutUsActivity.this,messageDialog));

			messageDialog.setConfirmButton("呼叫",
					new CallServiceListener(AboutUsActivity.this,messageDialog));

			// The dialog is built and shown anew on every tap of the call-service row.
			messageDialog.showFullWidth();
		}else if(v.getId()==R.id.rel_protocol){
			Intent i = new Intent(AboutUsActivity.this, WebviewActivity.class);
			i.putExtra("url", ServerUrls.userProtocolUrl);
			startActivity(i);
		}
    }
	
}

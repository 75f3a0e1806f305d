/*
 * Collects ID card data in two steps and returns it to the caller. IDCardActivity (request 1)
 * scans the front; its JSON goes into the idFields map and is shown in editable text views, while
 * the portrait is stored in AuthBitmaps.headBitmap. Once all five views have text,
 * AuthResultIdbackActivity (request 2) supplies the authority and validity extras. These are
 * merged into the same map and returned as a JSON string under "data", which AuthHomeActivity
 * parses into cardData.
 */
package com.xm.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbedor.opencv.card.IDCardActivity;
import com.zenbedor.opencv.face.ImageHolder;
import com.zenbedor.publib.util.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AuthResultIdActivity extends Activity implements
                View.OnClickListener {
    
    private ImageView idImageView;
	TextView nameView, folkView, birthdayView, addressView, numberView;
	/**
	 * Holds name, folk, sex, birthday, address and cardno from the front scan, plus authority,
	 * validdate1 and validdate2 from the back screen; sex has no view on this screen.
	 */
	Map<String, String> idFields = new HashMap<String, String>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Starting the scanner before setContentView works because its result is only delivered
        // after onCreate has set up the views.
        launchIdScan();
        setContentView(LayoutIds.auth_activity_result_id);
        
        findViewById(ViewIds.back).setOnClickListener(this);
        findViewById(ViewIds.id_retake).setOnClickListener(this);
        findViewById(ViewIds.id_back).setOnClickListener(this);
        
        idImageView = (ImageView)this.findViewById(ViewIds.id_iv);
        nameView = (TextView)this.findViewById(ViewIds.id_name);
        folkView = (TextView)this.findViewById(ViewIds.id_folk);
        birthdayView = (TextView)this.findViewById(ViewIds.id_birthday);
        addressView = (TextView)this.findViewById(ViewIds.id_addr);
        numberView = (TextView)this.findViewById(ViewIds.id_num);
        // The birthday field uses its own listener, while the other four go through onClick and a
        // text-input dialog.
        birthdayView.setOnClickListener(new BirthdayClickListener(this));
        nameView.setOnClickListener(this);
        folkView.setOnClickListener(this);
        addressView.setOnClickListener(this);
        numberView.setOnClickListener(this);
    }
    
    private void launchIdScan() {
        Intent intent = new Intent(this, IDCardActivity.class);
        this.startActivityForResult(intent, 1);
    }
    
    /**
     * Checks the text views rather than idFields, so values typed through the dialogs count even
     * when the scan gave none.
     */
    private void validateIdFields() {
    	if (TextUtils.isEmpty(nameView.getText().toString())
    			|| TextUtils.isEmpty(folkView.getText().toString())
    			|| TextUtils.isEmpty(birthdayView.getText().toString())
    			|| TextUtils.isEmpty(addressView.getText().toString())
    			|| TextUtils.isEmpty(numberView.getText().toString())) {
    		// Any single empty field blocks the back-side step; the user stays here to fill it.
    		ToastHelper.showShort(this, "请先完善身份证正面信息");
    		return;
    	}
    	
    	Intent intent = new Intent(this, AuthResultIdbackActivity.class);
    	startActivityForResult(intent, 2);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if (requestCode == 1) {//扫描身份证
    		if (resultCode == RESULT_OK) {
    			//parse info
    			try {
    				String info = data.getStringExtra("data");
    				JSONObject jo = new JSONObject(info);
    				// getJSONObject throws when "result" is absent, and the catch then keeps
    				// whatever idFields already held; optString returns "" for each missing key
    				// instead of throwing.
    				jo = jo.getJSONObject("result");
    				
    				idFields.put("name", jo.optString("name"));
    				idFields.put("folk", jo.optString("folk"));
    				idFields.put("sex", jo.optString("sex"));
    				idFields.put("birthday", jo.optString("birthday"));
    				idFields.put("address", jo.optString("address"));
    				idFields.put("cardno", jo.optString("cardno"));
    			} catch (Exception ex) {}
    			
    			//portrait
    			AuthBitmaps.headBitmap = ImageHolder.getBitmap();
    			
    			//refresh UI
    			idImageView.setImageBitmap(AuthBitmaps.headBitmap);
    			nameView.setText(idFields.get("name"));
    			folkView.setText(idFields.get("folk"));
    			birthdayView.setText(idFields.get("birthday"));
    			addressView.setText(idFields.get("address"));
    			numberView.setText(idFields.get("cardno"));
    		} else if (resultCode == 11) {
    			//portrait
    			AuthBitmaps.headBitmap = ImageHolder.getBitmap();
    			
    			//refresh UI
    			idImageView.setImageBitmap(AuthBitmaps.headBitmap);
    			nameView.setText("");
    			folkView.setText("");
    			birthdayView.setText("");
    			addressView.setText("");
    			numberView.setText("");
    		}
    	} else if (requestCode == 2) {//扫描身份证反面
    		if (resultCode == RESULT_OK) {
    			// getStringExtra returns null for a missing extra, and that null is stored in the
    			// map.
    			idFields.put("authority", data.getStringExtra("authority"));
    			idFields.put("validdate1", data.getStringExtra("validdate1"));
    			idFields.put("validdate2", data.getStringExtra("validdate2"));
    			
    			Intent idData = new Intent();
    			// Serialises every map entry, for example
    			// {"name":"…","cardno":"…","authority":"…"}, which is the string AuthHomeActivity
    			// parses.
    			idData.putExtra("data", new JSONObject(idFields).toString());
    			
    			this.setResult(RESULT_OK, idData);
    			// Only a successful back-side result finishes this screen; any other result leaves
    			// the user here to retry.
    			this.finish();
    		}
    	}
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.back) {
            this.finish();
        } else if (v.getId() == ViewIds.id_retake) {
        	launchIdScan();
        } else if (v.getId() == ViewIds.id_back) {//编辑身份证反面
        	validateIdFields();
        } else if (v.getId() == ViewIds.id_name) {//姓名
        	// Each field gets a fresh EditText, and its listener receives that EditText together
        	// with this activity.
        	final EditText etInput = new EditText(this);
        	new AlertDialog.Builder(this).setTitle("输入信息").setIcon(android.R.drawable.ic_dialog_info).setView(etInput)
        		.setPositiveButton("确定", new NameInputDialogListener(this, etInput)).setNegativeButton("取消", null).show();
        } else if (v.getId() == ViewIds.id_folk) {//民族
        	final EditText etInput = new EditText(this);
        	new AlertDialog.Builder(this).setTitle("输入信息").setIcon(android.R.drawable.ic_dialog_info).setView(etInput)
        		.setPositiveButton("确定", new FolkInputDialogListener(this, etInput)).setNegativeButton("取消", null).show();
        } else if (v.getId() == ViewIds.id_addr) {//地址
        	final EditText etInput = new EditText(this);
        	new AlertDialog.Builder(this).setTitle("输入信息").setIcon(android.R.drawable.ic_dialog_info).setView(etInput)
        		.setPositiveButton("确定", new AddressInputDialogListener(this, etInput)).setNegativeButton("取消", null).show();
        } else if (v.getId() == ViewIds.id_num) {//身份证号
        	final EditText etInput = new EditText(this);
        	new AlertDialog.Builder(this).setTitle("输入信息").setIcon(android.R.drawable.ic_dialog_info).setView(etInput)
        		.setPositiveButton("确定", new CardNoInputDialogListener(this, etInput)).setNegativeButton("取消", null).show();
        }
    }

}

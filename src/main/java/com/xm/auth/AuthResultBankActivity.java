/*
 * Scans a bank card, lets the user correct the number and bank, and returns them to the caller.
 * onCreate starts the bank-list request and the scanner (request 1) together. The scanner's JSON
 * gives the number, name and code, and the name is then checked against bankTypeNames. Commit
 * accepts only an all-digit number and sets RESULT_OK with extras only when the bank is supported;
 * otherwise the screen closes with the default RESULT_CANCELED. The card image is shared through
 * AuthBitmaps.backBitmap.
 */
package com.xm.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbedor.opencv.card.BankInfoActivity;
import com.zenbedor.opencv.face.ImageHolder;
import com.zenbedor.publib.net.HttpClient;
import com.zenbedor.publib.datepicker.StringListPopup;
import com.zenbedor.publib.util.ToastHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuthResultBankActivity extends Activity implements View.OnClickListener {
	
	private ImageView bankImageView;
	TextView bankNumberView, bankTypeView;
	/**
	 * Decides whether commit returns data; set by the scan result or by the result-code-11 branch.
	 */
	boolean bankSupported = false;
	/**
	 * Filled by the bank-list callback; if bankTypeNames is still null when a scan returns, the
	 * support loop throws and the catch marks the bank unsupported.
	 */
	String[] bankTypeNames, bankTypeCodes, bankIds;
	/**银行卡号*/
	String bankNumber = "";
	/**银行名称*/
	String bankName = "";
	/**银行编码*/
	String bankCode = "";
	
	private void loadBankTypes() {
		String url = AuthConfig.baseUrl + AuthConfig.bankListPath;
		HttpClient.request(url, new ResultBankListCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Both calls run before setContentView; this works because the scanner's result can only
		// arrive after onCreate returns and the views exist.
		loadBankTypes();
		launchBankScan();
		setContentView(LayoutIds.auth_activity_result_bank);
		
		bankImageView = (ImageView)findViewById(ViewIds.bank_iv);
		bankNumberView = (TextView)findViewById(ViewIds.bank_tv);
		bankTypeView = (TextView)findViewById(ViewIds.bank_type);
		findViewById(ViewIds.back).setOnClickListener(this);
		findViewById(ViewIds.bank_commit).setOnClickListener(this);
		findViewById(ViewIds.bank_retake).setOnClickListener(this);
		bankNumberView.setOnClickListener(this);
		bankTypeView.setOnClickListener(this);
	}
	
	private void launchBankScan() {
		Intent intent = new Intent(this, BankInfoActivity.class);
		startActivityForResult(intent, 1);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && resultCode == RESULT_OK) {
			AuthBitmaps.backBitmap = ImageHolder.getBitmap();
			//parse bank number and bank name and bank code
			try {
				String bankInfo = data.getStringExtra("data");
				JSONObject jo = new JSONObject(bankInfo);
				// Expected path is cardsinfo[0].card[0].item, an array of items with a desc label
				// and a #cdata-section value.
				JSONArray ja = jo.getJSONArray("cardsinfo").getJSONObject(0).getJSONArray("card").getJSONObject(0).getJSONArray("item");
				for (int i = 0; i < ja.length(); i++) {
					JSONObject field = ja.getJSONObject(i);
					// Items are matched by their label for card number, bank name and bank code;
					// labels absent from this scan leave the previous values in the fields.
					if (field.getString("desc").equals("卡号")) {
						bankNumber = field.getString("#cdata-section");
					} else if (field.getString("desc").equals("银行名称")) {
						bankName = field.getString("#cdata-section");
					} else if (field.getString("desc").equals("银行编号")) {
						bankCode = field.getString("#cdata-section");
					}
				}
				//update bank supported state
				bankSupported = false;
				for (int i = 0; i < bankTypeNames.length; i++) {
					// An empty name is never supported; otherwise a list entry only has to contain
					// the scanned name, so a name that is part of a longer entry such as "China X
					// Bank" still counts.
					if (bankName.length() > 0 && bankTypeNames[i].contains(bankName)) {
						bankSupported = true;
						break;
					}
				}
				
			} catch (Exception e1) {
				e1.printStackTrace();
				bankSupported = false;
			}
			
			//refresh ui
			bankImageView.setImageBitmap(AuthBitmaps.backBitmap);
			bankNumberView.setText(bankNumber);
			bankTypeView.setText(bankName);
			if (!bankSupported) {
				ToastHelper.showLong(this, "不支持该银行");
			}
		} else if (requestCode == 1 && resultCode == 11) {
			AuthBitmaps.backBitmap = ImageHolder.getBitmap();
			bankImageView.setImageBitmap(AuthBitmaps.backBitmap);
			bankNumberView.setText("");
			bankTypeView.setText("");
			bankSupported = true;
		} else if (requestCode == 1) {
			this.finish();
		}
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.back) {
			this.finish();
		} else if (v.getId() == ViewIds.bank_tv) {
			// BankInputDialogListener receives the EditText and this activity when OK is pressed.
			final EditText etInput = new EditText(this);
			new AlertDialog.Builder(this)
					.setTitle("输入信息")
					.setIcon(android.R.drawable.ic_dialog_info).setView(etInput)
					.setPositiveButton("确定", new BankInputDialogListener(this, etInput))
					.setNegativeButton("取消", null).show();
		} else if (v.getId() == ViewIds.bank_retake) {
			launchBankScan();
		} else if (v.getId() == ViewIds.bank_commit) {
			// Needs one or more digits and nothing else, so an empty number or one with spaces is
			// rejected.
			if (!bankNumber.matches("^\\d+$")) {
				ToastHelper.showShort(getApplication(), "您输入的银行卡号有误");
				return;
			}
			
			Intent data = new Intent();
			// For an unsupported bank no result is set, so the caller gets RESULT_CANCELED and
			// keeps its earlier bank data.
			if (bankSupported) {
				data.putExtra("bank_num", bankNumber);
				data.putExtra("bank_Name", bankName);
				data.putExtra("bank_code", bankCode);
				this.setResult(RESULT_OK, data);
			}
			this.finish();
		} else if (v.getId() == ViewIds.bank_type) {
			StringListPopup sp = new StringListPopup();
			// Shows the names with their parallel codes; BankSelectCallback handles the choice.
			sp.show(this, "选择银行", bankTypeNames, bankTypeCodes, new BankSelectCallback(this));
		}
	}

}

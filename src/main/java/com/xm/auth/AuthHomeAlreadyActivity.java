/*
 * Shows the identity and bank details of a user who is already verified, read from a JSON string
 * passed in the "result" extra. ID and account numbers are masked through DialogHelper.mask.
 * Choosing a new bank card opens AuthResultBankActivity with request code 2, and its result
 * updates the shown bank and opens a password popup handled by AlreadyInputCallback. Click
 * listeners and network callbacks are separate objects that receive this activity.
 */
package com.xm.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zenbedor.publib.net.HttpClient;
import com.zenbedor.publib.datepicker.PasswordPopup;
import com.zenbedor.publib.util.DialogHelper;
import com.zenbedor.publib.util.LoadingUtils;

import org.json.JSONObject;

public class AuthHomeAlreadyActivity extends Activity {
	
	private TextView nameView, typeView, idNumberView, bankNameView, accountView;
	String bankName, accountNumber;
	JSONObject resultData;
	String[] bankNameList;
	String[] supportedBanks, bankIds;
    private int retryCount = 0;
	
	/**
	 * Reads the bank fields before touching any view, so if a later key is missing the
	 * JSONException still leaves bankName, accountNumber and bankCode set; a null resultData is
	 * caught the same way.
	 */
	private void populateFields() {
		try {
			bankName = resultData.getString("bnkNm");
			accountNumber = resultData.getString("acctCadNo");
			this.bankCode = resultData.getString("bnkCd");
			
			nameView.setText(resultData.getString("rnmNm"));
			typeView.setText("身份证");
			idNumberView.setText(DialogHelper.mask(resultData.getString("rnmCno")));
			// The bank name is shown as-is, while the ID and account numbers go through mask.
			bankNameView.setText(resultData.getString("bnkNm"));
			accountView.setText(DialogHelper.mask(resultData.getString("acctCadNo")));
		} catch (Exception ex) {}
	}
	
	/**加载支持的银行列表*/
    private void loadBankList() {
    	String url = AuthConfig.baseUrl + AuthConfig.bankListPath;
    	HttpClient.request(url, new HomeBankListCallback(this));
    }
    
    private String bankCode;
	protected void openBankPicker() {
    	Intent intent = new Intent(this, AuthResultBankActivity.class);
    	// Only supportedBanks is passed, under the key bankSupport.
    	intent.putExtra("bankSupport", supportedBanks);
    	startActivityForResult(intent, 2);
	}
	
	final void submitVerification(String bnkCrdNo) {
		// The loading indicator is shown before the request is made; BankCardAuthCallback receives
		// the card number that was passed in.
		LoadingUtils.show(this);
		//submit the verification
		String url = AuthConfig.baseUrl + AuthConfig.addBankPath;
		HttpClient.request(url, new BankCardAuthCallback(this, bnkCrdNo));
	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// A new bank result replaces the stored fields and shows the account number unmasked, then
    	// asks for a transaction password.
    	if (requestCode == 2) {//bank card result
    		if (resultCode == RESULT_OK) {
    			accountNumber = data.getStringExtra("bank_num");
    			bankName = data.getStringExtra("bank_Name");
    			bankCode = data.getStringExtra("bank_code");
    			
    			bankNameView.setText(bankName);
    			accountView.setText(accountNumber);
    			
    			//set password
    			PasswordPopup pp = new PasswordPopup();
    			pp.show(this, "设置交易密码", new AlreadyInputCallback(this));
    		}
    	}
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.auth_activity_home_already);
		
		// A missing or invalid "result" extra leaves resultData null, which populateFields
		// tolerates.
		try {
			resultData = new JSONObject(this.getIntent().getStringExtra("result"));
		} catch (Exception e) {}
		this.findViewById(ViewIds.back).setOnClickListener(new CloseClickListener(this));
		this.findViewById(ViewIds.xiugai).setOnClickListener(new StartAuthClickListener(this));
		
		nameView = (TextView)this.findViewById(ViewIds.tv01);
		typeView = (TextView)this.findViewById(ViewIds.tv02);
		idNumberView = (TextView)this.findViewById(ViewIds.tv03);
		bankNameView = (TextView)this.findViewById(ViewIds.tv04);
		accountView = (TextView)this.findViewById(ViewIds.tv05);
		
		loadBankList();
		// Must run after the five text views are looked up, since it writes into them.
		populateFields();
	}

}

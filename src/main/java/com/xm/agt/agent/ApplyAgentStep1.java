/*
 * Collects the first page of an agent application: personal and organisation names, address,
 * licence number, staff count, contact, phone and bank account details. createContentView binds
 * the form, adds the activity to ActivityStack, requests the bank list and attaches listeners to
 * the address row, the bank type row and the account type radio group. Tapping the title bar's
 * next button runs validateInput, which copies every field into members and checks them in a fixed
 * order. On success, those members go as extras to ApplyAgentStep2. The bank type row opens a
 * picker from the loaded bank arrays, or requests them again when they are missing.
 */
package com.xm.agt.agent;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbedor.publib.util.DialogHelper;
import com.zenbedor.publib.util.RegexUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.zenbedor.publib.datepicker.AddressPicker;
import com.zenbedor.publib.datepicker.StringListPopup;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.callback.ActivityStack;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.HashMap;

/**
 * 申请代理商页面1
 */
public class ApplyAgentStep1 extends AgentBaseActivity {

	private String userName = "";//法人姓名
	private String companyName="";//机构名称
	private String companyAddress="";//机构地址
	private String companyNo="";//营业执照号
	private String userNumber="";//员工人数
	private String userConnect="";//联系人
	private String userPhone="";//联系电话
	private String bankCardPart = "";
	private String bankTypeValue = "";
	private String companyAccount = "";
	/**
	 * Area code chosen through the address picker. A null or empty value stops validation before
	 * any other check.
	 */
	String addrCode="";
	private String cardName = "";
	/**
	 * Account type code sent as bnkType; it starts at 1.
	 */
	String bankType = "1";
	
	private EditText companyNameEdit;	// 法人姓名
	private EditText companyShortNameEdit;	// 机构名称
	private EditText licenseNoEdit;	// 营业执照号
	private EditText staffNumEdit;	// 员工人数
	private EditText contactEdit;	// 联系人
	private RelativeLayout bankTypeLayout;	// 银行类型
	private EditText phoneEdit;	// 电话
	private EditText bankCardEdit;	// 支行名称
	private EditText companyAccountEdit;	// 公司账号
	private EditText cardNameEdit;// 开户名
	private RelativeLayout addressLayout;// 地址
	private EditText detailAddressEdit;// 详细地址
	TextView provinceText,bankTypeText;// 省份
	private RadioGroup accountTypeGroup;
	RadioButton companyAccountRadio, personalAccountRadio;
	//银行列表信息
	String[] bankTypeNames;
	String[] bankTypeValues;
	/**
	 * Request code for the bank list request, whose reply is delivered through handler.
	 */
	private final int requestCode=452;
	
	private boolean isEmpty(String str){
		return TextUtils.isEmpty(str);
	}

	/**
	 * 验证现有输入信息是否合法
	 * */
	private boolean validateInput(){
		/* 输入验证 */
		userName = companyNameEdit.getText().toString().trim();
		// Every field is copied into its member before any check runs. A failed validation
		// therefore still leaves the members holding the latest text.
		companyName = companyShortNameEdit.getText().toString().trim();
		// The detail address is appended untrimmed right after the province text, while its
		// emptiness is tested on the trimmed value further down.
		companyAddress = provinceText.getText().toString().trim()+detailAddressEdit.getText().toString();
		companyNo = licenseNoEdit.getText().toString().trim();
		userNumber = staffNumEdit.getText().toString().trim();
		userConnect = contactEdit.getText().toString().trim();
		userPhone = phoneEdit.getText().toString().trim();
		bankCardPart = bankCardEdit.getText().toString().trim();
		companyAccount = companyAccountEdit.getText().toString().trim();
		cardName = cardNameEdit.getText().toString().trim();
		bankTypeValue = bankTypeText.getText().toString().trim();
		//地址校验失败
		if(addrCode==null||addrCode.equals("")) {
			// The area check runs first and returns on its own. The remaining checks form one
			// chain in which the first failing field shows its toast and the method falls through
			// to false.
			ToastHelper.show(ApplyAgentStep1.this, "请选择省市区");
			return false;
		}
		if (isEmpty(userName)){
			ToastHelper.show(ApplyAgentStep1.this,"请填写法人姓名");
		}else if (isEmpty(companyName)){
			ToastHelper.show(ApplyAgentStep1.this,"请填写机构名称");
		}else if (isEmpty(detailAddressEdit.getText().toString().trim())){
			ToastHelper.show(ApplyAgentStep1.this,"请填写详细地址");
		}else if (isEmpty(companyNo)){
			ToastHelper.show(ApplyAgentStep1.this,"请填写营业执照");
		}else if (companyNo.length() < 13 || companyNo.length() > 25) {
			ToastHelper.show(ApplyAgentStep1.this,"营业执照号输入格式不正确！");
        }else if (isEmpty(userNumber)){
			ToastHelper.show(ApplyAgentStep1.this,"请填写员工人数");
		}else if (isEmpty(userConnect)){
			ToastHelper.show(ApplyAgentStep1.this,"请填写联系人");
		}else if (isEmpty(userPhone)){
			ToastHelper.show(ApplyAgentStep1.this,"请填写联系电话");
		}else if (!RegexUtils.matches(userPhone, "^1((3\\d)|(4[57])|(5[012356789])|(6\\d)|(7\\d)|(8\\d)|(9\\d))\\d{8}$")
				&& !RegexUtils.matches(userPhone, "^(010|02\\d|0[3-9]\\d{2})?[-]\\d{7,8}$")
				) {
			// Reached when the number fits neither pattern. The patterns are an 11-digit mobile
			// number starting with 1 and an allowed second digit, such as 13812345678, or a hyphen
			// followed by 7 or 8 digits, optionally after an area code, such as 021-12345678.
			ToastHelper.show(ApplyAgentStep1.this, "手机号输入格式不正确！");
		}else if (isEmpty(cardName)){
			ToastHelper.show(ApplyAgentStep1.this,"请填写开户名！");
		}else if (isEmpty(bankCardPart)){
			ToastHelper.show(ApplyAgentStep1.this,"请填写银行支行名称！");
		}else if (isEmpty(companyAccount)){
			ToastHelper.show(ApplyAgentStep1.this,"请填写公司账号！");
		}else if(isEmpty(bankTypeValue)){
			ToastHelper.show(ApplyAgentStep1.this, "请选择银行类型！");
		}else if(companyAccount.length()<5){
			// Checked by length only, after the emptiness test, so 1234 is rejected and 12345 is
			// accepted.
			ToastHelper.show(ApplyAgentStep1.this, "公司账号必须在5位数字以上！");
		}else{
			// Reached only when every check in the chain passes.
			return true;
		}
		return false;
	}
	
	private void loadBankList(){
		HashMap<String,Object> par=new HashMap<String, Object>();
		// Posts an empty parameter map. The bank list comes back through handler with requestCode
		// 452.
		AgentApi.getInstance().postRequest(UrlPaths.QUERYBNK, this, handler, requestCode, par);
	}

	//银行类型选择弹框及操作
	public void showBankTypePicker(String title,String[] names,String[] values){
		// The picked item is handled by ApplyAgentNameListener, which receives this activity.
		StringListPopup sp = new StringListPopup();
		sp.show(ApplyAgentStep1.this, title, names, values,new ApplyAgentNameListener(this));
	}

	//继续加载银行列表回调
	boolean needLoadBanks = false;
	
	/** 银行列表请求回调的Handler  */
	private Handler handler = new ApplyAgentBankHandler(this);
		
	@Override
	protected View createContentView() {
		View rootView = layoutInflater.inflate(ResLayout.xm_activity_apply_agent_step1, null);
		
		companyNameEdit = (EditText) rootView.findViewById(ViewIds.et_sx_companyName);
		companyShortNameEdit = (EditText) rootView.findViewById(ViewIds.et_sx1_companyName);
		licenseNoEdit  = (EditText) rootView.findViewById(ViewIds.et_license_no);
		staffNumEdit = (EditText) rootView.findViewById(ViewIds.et_staff_num);
		contactEdit = (EditText) rootView.findViewById(ViewIds.et_contact);
		bankTypeText = (TextView) rootView.findViewById(ViewIds.tv_bank_type);
		phoneEdit = (EditText) rootView.findViewById(ViewIds.et_sx_tellphone);
		bankCardEdit = (EditText) rootView.findViewById(ViewIds.et_sx_bankaCard);
		companyAccountEdit = (EditText) rootView.findViewById(ViewIds.et_sx_office_account);
		addressLayout = (RelativeLayout) rootView.findViewById(ViewIds.rl_select_adress);
		detailAddressEdit = (EditText) rootView.findViewById(ViewIds.et_detail_adress);
		provinceText = (TextView) rootView.findViewById(ViewIds.tv_province_adress);
		cardNameEdit = (EditText) rootView.findViewById(ViewIds.et_card_name);
		accountTypeGroup = (RadioGroup) rootView.findViewById(ViewIds.rg_select_account_type);
		companyAccountRadio = (RadioButton) rootView.findViewById(ViewIds.rb_company_account);
		personalAccountRadio = (RadioButton) rootView.findViewById(ViewIds.rb_personel_account);
		bankTypeLayout = (RelativeLayout) rootView.findViewById(ViewIds.rl_select_bank_type);
		addressLayout.setOnClickListener(this);

		bankTypeLayout.setOnClickListener(this);
		 // Adds this screen to the shared ActivityStack list.
		 ActivityStack.activities.add(this);
		 
		 // The bank list is requested as soon as the form is built, so it can arrive before the
		 // bank type row is tapped.
		 loadBankList();
		 accountTypeGroup.setOnCheckedChangeListener(new ApplyAgentBankTypeListener(this));
		return rootView;
	}

	@Override
	protected void setupTitleBar(ImageView leftBtn, TextView title,	ImageView rightBtn, TextView rigthTV, TextView rightshapeTv) {
		title.setText("开通代理商");
		rightshapeTv.setText("下一步");
		rightshapeTv.setVisibility(View.VISIBLE);
		rightshapeTv.setOnClickListener(this);
	}

	@Override
	protected void loadData() {
		
	}

    @Override
	public void onClick(View view) {
        if (view.getId() == ViewIds.bar_right_tvshape) {
            if (validateInput()) {
                // Only after validateInput succeeds are the freshly read members passed on in a
                // Bundle to ApplyAgentStep2.
                Intent intent = new Intent(ApplyAgentStep1.this, ApplyAgentStep2.class);
                Bundle b = new Bundle();
                b.putString("userName", userName);
                b.putString("companyName", companyName);
                b.putString("companyAddress", companyAddress);
                b.putString("companyNo", companyNo);
                b.putString("userNumber", userNumber);
                b.putString("userConnect", userConnect);
                b.putString("userPhone", userPhone);
                // userBankCard joins the chosen bank type text and the branch name with no
                // separator, forming one string.
                b.putString("userBankCard", bankTypeValue + bankCardPart);
                b.putString("companyAccount", companyAccount);
                b.putString("addrCd", addrCode);
                b.putString("cardName", cardName);
                b.putString("bnkType", bankType);
                intent.putExtras(b);
                Log.e("银行拼接：", bankTypeValue + bankCardPart);
                startWithAnim(intent);
            }
        }else if(view.getId() == ViewIds.rl_select_adress){
        	// Hides the keyboard before opening the address picker; the picked address is handled
        	// by ApplyAgentAddressListener.
        	DialogHelper.hideKeyboard(this);
        	AddressPicker picker = new AddressPicker();
            picker.show(this, new ApplyAgentAddressListener(this));
        }else if(view.getId() == ViewIds.rl_select_bank_type){
        	// When the bank arrays are loaded, the picker opens at once. Otherwise needLoadBanks
        	// is set to true and the list is requested again.
        	if(bankTypeValues!=null&&bankTypeValues.length!=0){
        		showBankTypePicker("银行卡类型",bankTypeValues,bankTypeNames);
        	}else{
        		needLoadBanks = true;
        		loadBankList();
        	}
        }	
    }
}

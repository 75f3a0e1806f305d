/*
 * First step of a merchant application form. On creation it binds the input views, adds itself to
 * ActivityStack, and requests the industry list and the bank-type list through AgentApi; the
 * replies go to ApplyMerchantStep1Handler. Pickers for region, industry and bank type open from
 * onClick, with listener classes that receive this activity. Pressing the title bar's right action
 * runs validateInput, which reads every field and stops at the first failing rule with a toast.
 * When all rules pass, the values travel in a Bundle to ApplyMerchantStep2. If a picker is tapped
 * before its list has arrived, a pending flag is set and the list is requested again.
 */
package com.xm.agt.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class ApplyMerchantStep1 extends AgentBaseActivity {
	private EditText cardNameEdit, areaEdit, cardNoEdit, companyNameEdit,companyName1Edit,
			licenseNoEdit, staffNumEdit, contactEdit, telephoneEdit,
			bankCardEdit, officeAccountEdit, detailAddressEdit,saleMoneyEdit;
	private RadioGroup accountTypeGroup;
	private LinearLayout industryLayout;
	private RelativeLayout bankTypeLayout,addressLayout;
	RadioButton companyAccountButton, personalAccountButton;
	TextView industryNameText, bankTypeText, provinceText;

	/**
	 * validateInput fills these from the form; they stay empty strings until the next-step action
	 * is pressed.
	 */
	private String agentPhone = "", userName = "", companyName = "", companyAddress = "", companyNo = "", userNumber = "",
			userConnect = "", userPhone= "", bankCardSuffix = "", companyAccount = "",
			busyArea = "",saleMoney="",cardName = "",bankType = "";
	/**
	 * Empty until a region is picked; validateInput checks it first and will not go on while it is
	 * blank.
	 */
	String addressCode = "";

	/**
	 * Both arrays stay null until the bank list loads; onClick tests them for null to choose
	 * between showing the picker and requesting the list again.
	 */
	String[] bankTypeNames, bankTypeCodes;
	/**
	 * Step 2 receives the default "1" as bnkType unless something changes it first.
	 */
	String bankTypeCode = "1";
	/**
	 * Bound to this activity; replies to both request codes below are delivered here.
	 */
	private Handler handler = new ApplyMerchantStep1Handler(this);

	/******** 行业 ********/
	String typeCode = "";
	/**
	 * These start as empty arrays, not null, so onClick tests their length to tell whether the
	 * industry list has loaded.
	 */
	String[] industryNames = new String[0], industryCodes = new String[0];
	/**
	 * Set when a picker is tapped before its list has arrived.
	 */
	boolean industryLoadPending = false;
	boolean bankTypeLoadPending = false;
	/**
	 * Holds "industryType" or "bankType" and is set just before showPicker, because both lists
	 * open with the same listener class.
	 */
	String pickerKind = "";

	@Override
	protected View createContentView() {
		View contentView = View.inflate(getApplication(), ResLayout.xm_activity_apply_merchant_step1, null);
		cardNoEdit = (EditText) contentView.findViewById(ViewIds.et_sx_bankCard);
		companyNameEdit = (EditText) contentView.findViewById(ViewIds.et_sx_companyName);
		companyName1Edit= (EditText) contentView.findViewById(ViewIds.et_sx1_companyName);
		licenseNoEdit = (EditText) contentView.findViewById(ViewIds.et_license_no);
		staffNumEdit = (EditText) contentView.findViewById(ViewIds.et_staff_num);
		contactEdit = (EditText) contentView.findViewById(ViewIds.et_contact);
		telephoneEdit = (EditText) contentView.findViewById(ViewIds.et_sx_tellphone);
		bankCardEdit = (EditText) contentView.findViewById(ViewIds.et_sx_bankaCard);
		officeAccountEdit = (EditText) contentView.findViewById(ViewIds.et_sx_office_account);
		areaEdit = (EditText) contentView.findViewById(ViewIds.et_sx_companyArea);
		saleMoneyEdit = (EditText) contentView.findViewById(ViewIds.et_sx_saleMoney);
		addressLayout = (RelativeLayout) contentView.findViewById(ViewIds.rl_select_adress);
		detailAddressEdit = (EditText) contentView.findViewById(ViewIds.et_detail_adress);
		provinceText = (TextView) contentView.findViewById(ViewIds.tv_province_adress);
		cardNameEdit = (EditText) contentView.findViewById(ViewIds.et_card_name);
		accountTypeGroup = (RadioGroup) contentView.findViewById(ViewIds.rg_select_account_type);
		companyAccountButton = (RadioButton) contentView.findViewById(ViewIds.rb_company_account);
		personalAccountButton = (RadioButton) contentView.findViewById(ViewIds.rb_personel_account);
		industryLayout = (LinearLayout) contentView.findViewById(ViewIds.ll_industry_type);
		industryNameText = (TextView)contentView.findViewById(ViewIds.tv_industry_name);
		bankTypeLayout = (RelativeLayout) contentView.findViewById(ViewIds.rl_select_bank_type);
		bankTypeText = (TextView) contentView.findViewById(ViewIds.tv_bank_type);
		
		ActivityStack.activities.add(this);
		
		accountTypeGroup.setOnCheckedChangeListener(new ApplyMerchantBankTypeListener(this));
		// initViews sends only the industry-type request; the views are already bound above.
		initViews();
		loadBankTypes();
		return contentView;
	}
	
	/**
	 * Callers trim the text before this check, so input made only of spaces also counts as blank.
	 */
	private boolean isBlank(String str) {
		return str == null || "".equals(str);
	}

	@Override
	protected void setupTitleBar(ImageView imageView, TextView tv_title_name, ImageView iv_image, TextView title_chat,
			TextView tv_sms) {
		tv_title_name.setText("申请商户");
		tv_sms.setText("下一步");
		tv_sms.setVisibility(View.VISIBLE);
		tv_sms.setOnClickListener(this);
		// The right title action and the three picker rows all lead to this activity's onClick.
		addressLayout.setOnClickListener(this);
		industryLayout.setOnClickListener(this);
		bankTypeLayout.setOnClickListener(this);
	}
	

	public void showPicker(String title, String[] names, String[] codes) {
		StringListPopup picker = new StringListPopup();
		picker.show(this, title, names, codes, new ApplyMerchantIndustryListener(this));
	}
	
	/**
	 * Request code that marks the bank-type reply for the handler.
	 */
	private final int bankTypeRequestCode = 452;
	private void loadBankTypes() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		AgentApi.getInstance().postRequest(UrlPaths.QUERYBNK, this, handler, bankTypeRequestCode, map);
	}
	
	/**
	 * Left empty; both lists are requested from createContentView instead.
	 */
	@Override
	protected void loadData() {
	}
	
	private final int businessTypeRequestCode = 323;
	public void initViews() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		AgentApi.getInstance().postRequest(UrlPaths.queryAllBusinessTypeInfo, this, handler, businessTypeRequestCode,
				map);
	}
	
	private boolean validateInput()
	{
		// The do/while(false) block lets each failed check break out with valid still false, so
		// only the first failing rule shows its toast.
		boolean valid=false;
		agentPhone = cardNoEdit.getText().toString().trim();
		userName = companyNameEdit.getText().toString().trim();
		companyName=companyName1Edit.getText().toString().trim();
		// The address sent onward is the picked region text followed directly by the detail text,
		// with no separator. The detail part is also checked by itself below.
		companyAddress=provinceText.getText().toString().trim()+detailAddressEdit.getText().toString().trim();
		companyNo=licenseNoEdit.getText().toString().trim();
		userNumber=staffNumEdit.getText().toString().trim();
		userConnect=contactEdit.getText().toString().trim();
		userPhone=telephoneEdit.getText().toString().trim();
		bankCardSuffix=bankCardEdit.getText().toString().trim();
		companyAccount=officeAccountEdit.getText().toString().trim();
		busyArea= areaEdit.getText().toString().trim();
		saleMoney=saleMoneyEdit.getText().toString().trim();
		cardName=cardNameEdit.getText().toString().trim();
		bankType=bankTypeText.getText().toString().trim();
		do {
			if(isBlank(addressCode)) {
				ToastHelper.show(this, "请重新选择省市区！");
				break;
			}
			if (isBlank(agentPhone)) {
				ToastHelper.show(this, "请填写代理商/办事处/业务员账号");
				break;
			}
			// Eleven digits starting with 1 and an allowed second digit: 13812345678 passes, while
			// 12812345678 fails on its second digit.
			if (!RegexUtils.matches(agentPhone, "^1((3\\d)|(4[57])|(5[012356789])|(6\\d)|(7\\d)|(8\\d)|(9\\d))\\d{8}$")) {
				ToastHelper.show(this, "代理商/办事处/业务员账号格式输入不正确！");
				break;
			}
			if (isBlank(userName)) {
				ToastHelper.show(this, "请填写法人姓名");
				break;
			}
			if (isBlank(companyName)) {
				ToastHelper.show(this, "请填写商户名称");
				break;
			}
			
			if (isBlank(detailAddressEdit.getText().toString().trim())) {
				ToastHelper.show(this, "请填写详细地址");
				break;
			}
			
			if (isBlank(companyNo)) {
				ToastHelper.show(this, "请填写营业执照");
				break;
			}
			// Length must be 5 to 25 characters inclusive, so a 4-character number fails and a
			// 25-character one passes.
			if (companyNo.length() < 5 || companyNo.length() > 25) {
				ToastHelper.show(this, "营业执照号输入格式不正确！");
				break;
			}
			if (isBlank(userNumber)) {
				ToastHelper.show(this, "请填写员工人数");
				break;
			}
			if (isBlank(busyArea)) {
				ToastHelper.show(this, "请填写营业面积");
				break;
			}
			if (isBlank(saleMoney)) {
				ToastHelper.show(this, "请填写月均销售额");
				break;
			}
			// Text that is not a number is rejected. Exactly 100000000 still passes.
			double saleValue;
			try {
				saleValue = Double.parseDouble(saleMoney);
			} catch (NumberFormatException e) {
				ToastHelper.show(this, "月均销售额格式输入不正确！");
				break;
			}
			// Double.parseDouble also accepts forms such as "1e8", which equals the limit and
			// passes.
			if (!isBlank(saleMoney)&&saleValue>100000000) {//1亿
				ToastHelper.show(this, "请填写月均销售额不能大于1亿！");
				break;
			}
			if (isBlank(userConnect)) {
				ToastHelper.show(this, "请填写联系人");
				break;
			}
			if (isBlank(userPhone)) {
				ToastHelper.show(this, "请填写联系电话");
				break;
			}
			if (isBlank(typeCode)) { 
				ToastHelper.show(this, "请选择行业类型");
				break;
			}
			
			// Accepts a mobile number, or a landline with a required hyphen and an optional area
			// code: "0755-1234567" and "-1234567" both pass.
			if (!RegexUtils.matches(userPhone, "^1((3\\d)|(4[57])|(5[012356789])|(6\\d)|(7\\d)|(8\\d)|(9\\d))\\d{8}$") && !RegexUtils.matches(userPhone, "^(010|02\\d|0[3-9]\\d{2})?[-]\\d{7,8}$")) {
				ToastHelper.show(this, "手机号输入格式不正确！");
				break;
			}
			if (isBlank(bankCardSuffix)) {
				ToastHelper.show(this, "请填写银行支行名称");
				break;
			}	
			if (isBlank(bankType)) {
				ToastHelper.show(this, "请选择银行类型！");
				break;
			}	
			if (isBlank(cardName)) {
				ToastHelper.show(this, "请填写银行开户人！");
				break;
			}	
			if (isBlank(companyAccount)) {
				ToastHelper.show(this, "请填写公司账号！");
				break;
			}
			// Only the length is checked: "1234" fails and "12345" passes.
			if (companyAccount.length() < 5) {
				ToastHelper.show(this, "公司账号必须在5位数字以上！");
				break;
			}
			valid = true;
		} while (false);
		return valid;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.bar_right_tvshape) {
			if(validateInput())
			{
				Intent intent = new Intent(this, ApplyMerchantStep2.class);
				Bundle bundle = new Bundle();
				bundle.putString("agentMalPhone", agentPhone);
				bundle.putString("userName", userName);
				bundle.putString("companyName", companyName);
				bundle.putString("companyAddress", companyAddress);
				bundle.putString("companyNo", companyNo);
				bundle.putString("userNumber", userNumber);
				bundle.putString("userConnect", userConnect);
				bundle.putString("userPhone", userPhone);
				// userBankCard joins the bank-type text directly to the branch name, while bnkType
				// carries the picked code.
				bundle.putString("userBankCard", bankType + bankCardSuffix);
				bundle.putString("companyAccount", companyAccount);
				bundle.putString("busyArea", busyArea);
				bundle.putString("saleMoney", saleMoney);
				bundle.putString("addrCd", addressCode);
				bundle.putString("cardName", cardName);
				bundle.putString("bnkType", bankTypeCode);
				bundle.putString("typeCode", typeCode);
				intent.putExtras(bundle);
				Log.e("银行名称：", bankType + bankCardSuffix);
				startWithAnim(intent);
			}
		}
		if (v.getId() == ViewIds.rl_select_adress) {
			new AddressPicker().show(this, new ApplyMerchantRegionListener(this));
		}
		if (v.getId() == ViewIds.ll_industry_type) {
			// The industry list counts as loaded only when both arrays are non-empty.
			if (industryNames.length > 0 && industryCodes.length > 0) {
				pickerKind = "industryType";
				showPicker("行业类型", industryNames, industryCodes);
			} else {
				// Flags the tap and asks for the industry list again.
				industryLoadPending = true;
				initViews();
			}
		}
		if (v.getId() == ViewIds.rl_select_bank_type) {
			if (bankTypeNames != null && bankTypeCodes != null) {
				pickerKind = "bankType";
				showPicker("银行卡类型", bankTypeNames, bankTypeCodes);
			} else {
				// Flags the tap and asks for the bank list again.
				bankTypeLoadPending = true;
				loadBankTypes();
			}
		}
	}

}

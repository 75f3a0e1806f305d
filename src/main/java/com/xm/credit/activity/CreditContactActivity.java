/*
 * Collects a parent contact and one other contact, each with a relation, validates them and sends
 * them to the server. onInit registers the activity in CreditFlow.activities, binds the views and
 * then requests the saved contacts. Clicks go through onViewClick: back posts a track record and
 * closes, and a valid confirm posts a track record and then submits. The two relation rows open
 * popup lists whose callbacks receive this activity. Every touch event feeds its pressure to the
 * shared ForegroundMonitor that loadContacts starts.
 */
package com.xm.credit.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbedor.publib.net.HttpUtils;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.RegexUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.credit.CreditLayoutIds;
import com.xm.credit.CreditViewIds;
import com.xm.credit.bean.ContactMessageEntity;
import com.xm.credit.device.ApiPaths;
import com.xm.credit.device.ListPopupMenu;
import com.xm.credit.device.ParamUtils;
import com.xm.credit.flow.CreditFlow;
import com.xm.credit.record.ForegroundMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditContactActivity extends CreditBaseActivity {

	private ImageView backButton;
	private TextView confirmButton;

	private RelativeLayout relativeRow;//与直属联系人关系布局
	private RelativeLayout fatherMotherRow;//选择父母亲关系布局
	TextView relativeText;//与直属联系人关系
	TextView fatherMotherRelationText;//父母亲关系

	EditText fatherMotherName;//父母亲姓名
	EditText fatherMotherPhone;//父母亲电话
	EditText otherManName;//其他联系人姓名
	EditText otherManPhone;//其他联系人电话

	/**
	 * Parallel to fieldKeys: the input at index i is paired with the key at the same index.
	 */
	private EditText[] inputFields;//输入框列表
	private String[] fieldKeys;//输入框的字段名

	String contactValue = "";//与直属联系人的关系值

	private String[] fatherMotherOptions = {"父亲","母亲"};//父母亲选择的列表
	/**
	 * These are the labels shown in the relation popup, and relationCodes holds the value at the
	 * same index. So 配偶 maps to "3" and 其它 to "11", and the two arrays must keep the same length
	 * and order.
	 */
	private String[] relationOptions = {"配偶", "子女","兄弟姐妹", "直接领导","老师", "同事", "同学","朋友", "其它"};//与直属联系人关系列表
	private String[] relationCodes = {"3", "4","5", "6","7", "8", "9","10", "11"};//与直属联系人的关系的值

	/**
	 * Holds the contacts returned by the query; fillContactIds reads each entry's contact type and
	 * id from it.
	 */
	ArrayList<ContactMessageEntity.ContactMsgResult> contactList;//初始的联系人信息
	JSONArray contactJsonArray = new JSONArray();//参数联系人列表

	long loadStartTime;
	long clickTime;
	@Override
	protected void onInit(SharedPreferences sp, FragmentManager fm, Bundle savedInstanceState) {
		setContentView(CreditLayoutIds.credit_activity_contact);
		CreditFlow.activities.add(this);
		initViews();
		loadContacts();
	}

	public void initViews() {
		backButton = (ImageView) findViewById(CreditViewIds.iv_back);
		confirmButton = (TextView) findViewById(CreditViewIds.cnfirm_contact);
		relativeRow = (RelativeLayout) findViewById(CreditViewIds.rl_relative);
		fatherMotherRow = (RelativeLayout) findViewById(CreditViewIds.rl_relative_fm);

		relativeText = (TextView) findViewById(CreditViewIds.tv_relative);
		fatherMotherRelationText = (TextView) findViewById(CreditViewIds.tv_relative_fm);

		fatherMotherName = (EditText) findViewById(CreditViewIds.father_mother_name);
		fatherMotherPhone = (EditText) findViewById(CreditViewIds.father_mother_phone);
		otherManName = (EditText) findViewById(CreditViewIds.orther_man_name);
		otherManPhone = (EditText) findViewById(CreditViewIds.orther_man_phone);

		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		relativeRow.setOnClickListener(this);
		fatherMotherRow.setOnClickListener(this);

		inputFields = new EditText[]{fatherMotherName, fatherMotherPhone, otherManName, otherManPhone};
		fieldKeys = new String[]{"cttName_f", "cttMbl_f", "cttName_o", "cttMbl_o"};

		// The loop is bounded by inputFields.length, so fieldKeys must be at least as long or the
		// lookup throws ArrayIndexOutOfBoundsException. Each watcher gets a field and its key, for
		// example fatherMotherPhone with "cttMbl_f", and the watcher object is not kept in a
		// field.
		for (int i = 0; i < inputFields.length; i++) {
			new ContactFieldWatcher(this, inputFields[i], fieldKeys[i]);
		}
	}

	@Override
	protected void onViewClick(View v) {
		if (v.getId() == CreditViewIds.iv_back) {
			// The click time is stored before the track request is sent. "B" marks the back action
			// for page "CTT".
			clickTime = System.currentTimeMillis();
			sendTrack("B", "CTT");
			finish();
		}

		if(v.getId() == CreditViewIds.cnfirm_contact){
			// validateInput returns true when a check failed, so submission happens only when it
			// returns false. clickTime and the "N" track record are set just before submitting.
			if(!validateInput()){
				clickTime = System.currentTimeMillis();
				sendTrack("N", "CTT");
				submitContacts();
			}
		}

		if (v.getId() == CreditViewIds.rl_relative_fm) {
			// hide keyboard
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			// The soft keyboard is closed before the parent popup, anchored to ll_contact, is
			// shown.
			inputmanger.hideSoftInputFromWindow(fatherMotherRow.getWindowToken(), 0);

			//父母亲选择列表显示
			ListPopupMenu popupMenu = new ListPopupMenu();
			popupMenu.show(this, findViewById(CreditViewIds.ll_contact), "父亲或母亲", fatherMotherOptions, new ContactTypeSelectCallback(this));

		}
		if (v.getId() == CreditViewIds.rl_relative) {
			// A new ContactViewWatcher for relativeText with key "octtType" is constructed on
			// every click of this row, before the popup opens.
			new ContactViewWatcher(this, relativeText, "octtType");
			//hide keyboard
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(relativeRow.getWindowToken(), 0);
			//关系选择显示
			ListPopupMenu popupMenu = new ListPopupMenu();
			// showWithValues receives the labels and the parallel relationCodes, so choosing index
			// 2 (兄弟姐妹) corresponds to code "5".
			popupMenu.showWithValues(this, findViewById(CreditViewIds.ll_contact), "你和他/她的关系", relationOptions, relationCodes, new ContactTypeCallback(this));

		}

	}

	//填充初始获取的联系人ID（保存联系人用到）
	public void fillContactIds(JSONObject jobj1, JSONObject jobj2, JSONObject jobj3){
		// Writes each saved contact's id into one of the three objects according to its contact
		// type: "1" goes to jobj1, "2" to jobj2, and any other type to jobj3. When two entries
		// fall into the same object, the later one overwrites the earlier id. With a null or empty
		// list, all three get id 0. getContactType() must not return null, or equals throws.
		try {
			if(contactList!=null&&contactList.size()>0){
				for(int i=0;i<contactList.size();i++){
					if(contactList.get(i).getContactType().equals("1")){
						jobj1.put("id",contactList.get(i).getId());
					}else if(contactList.get(i).getContactType().equals("2")){
						jobj2.put("id",contactList.get(i).getId());
					}else{
						jobj3.put("id",contactList.get(i).getId());
					}
				}
			}else{
				jobj1.put("id",0);
				jobj2.put("id",0);
				jobj3.put("id",0);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	protected void submitContacts(){
		LoadingUtils.show(this);
		// Sends the same four identity parameters as loadContacts, read through ParamUtils, with
		// CARD_TYPE fixed at 0.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ME_CHANTS_NO", ParamUtils.getValue(this, "mechantsno"));
		params.put("CREDIT_NAME", ParamUtils.getValue(this, "creditname"));
		params.put("ID_CARD", ParamUtils.getValue(this, "idcard"));
		params.put("CARD_TYPE", 0);
		HttpUtils.setParams(params);
		HttpUtils.request(ApiPaths.host + "/creditweb/creditApp/updateContactInfo", new ContactSaveCallback(this));
	}

	//加载原始联系人
	protected void loadContacts(){
		// loadStartTime marks when the query began, and monitoring is started with the application
		// object before the request goes out.
		loadStartTime = System.currentTimeMillis();
		ForegroundMonitor.getInstance().startMonitoring(this.getApplication());//手指按压
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ME_CHANTS_NO", ParamUtils.getValue(this, "mechantsno"));
		params.put("CREDIT_NAME", ParamUtils.getValue(this, "creditname"));
		params.put("ID_CARD", ParamUtils.getValue(this, "idcard"));
		params.put("CARD_TYPE", 0);
		HttpUtils.setParams(params);
		HttpUtils.request(ApiPaths.host + "/creditweb/creditApp/queryContactInfo", new ContactQueryCallback(this));
	}

	/**
	 * Runs the checks in a fixed order and stops at the first one that fails, showing one message
	 * and returning true; false means every check passed. For example, with a relation chosen but
	 * an empty parent name, only the parent-name hint is shown.
	 */
	public boolean validateInput(){
		boolean str = false;
		// The first check reads fatherMotherRelationText, the label of the parent row.
		if(fatherMotherRelationText.getText().toString().trim() ==null || fatherMotherRelationText.getText().toString().trim().equals("")){
			ToastHelper.showHint(this, "请选择您与直属联系人的关系！");
			str = true;
		}else if(fatherMotherName.getText().toString().trim() ==null || fatherMotherName.getText().toString().trim().equals("")){
			ToastHelper.showHint(this, "请填写您父亲或母亲的姓名！");
			str = true;
		}else if(fatherMotherPhone.getText().toString().trim() ==null || fatherMotherPhone.getText().toString().trim().equals("")){
			ToastHelper.showHint(this, "请填写您父亲或母亲的电话！");
			str = true;
		}else if(otherManName.getText().toString().trim() ==null || otherManName.getText().toString().trim().equals("")){
			ToastHelper.showHint(this, "请填写您联系人的姓名！");
			str = true;
		}else if(otherManPhone.getText().toString().trim() ==null || otherManPhone.getText().toString().trim().equals("")){
			ToastHelper.showHint(this, "请填写您联系人的电话！");
			str = true;
		}else if(relativeText.getText().toString().trim() ==null || relativeText.getText().toString().trim().equals("")){
			ToastHelper.showHint(this, "请选择您与联系人的关系！！");
			str = true;
		}else if(!RegexUtils.matches(fatherMotherPhone.getText().toString().trim(),"^1((3\\d)|(4[57])|(5[012356789])|(6\\d)|(7\\d)|(8\\d)|(9\\d))\\d{8}$")){
			ToastHelper.showError(this, "父亲或母亲的手机号有误!");
			str = true;
		}else if(!RegexUtils.matches(otherManPhone.getText().toString().trim(),"^1((3\\d)|(4[57])|(5[012356789])|(6\\d)|(7\\d)|(8\\d)|(9\\d))\\d{8}$")){
			ToastHelper.showError(this, "其他联系人手机号有误!");
			str = true;
		}
		return str;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {	//接受触觉模块传过来的事件,事件描述了手指的联系
		// getPressure gives the pressure of the event's first pointer. Each sample goes to the
		// monitor, and the event is still passed to super so normal touch handling continues.
		double pressure = ev.getPressure();
		ForegroundMonitor.getInstance().addSample(pressure);//发送手指按压数据
		return super.dispatchTouchEvent(ev);
	}


	/**
	 * Posts to the step-record path without setting parameters here. The callback gets this
	 * activity, the page code and the operation code.
	 */
	private void sendTrack(String operationCode, String page) {
		String url = ApiPaths.host + ApiPaths.stepRecPath;
		HttpUtils.request(url, new ContactRecordUploadCallback(this, page, operationCode));
	}
}

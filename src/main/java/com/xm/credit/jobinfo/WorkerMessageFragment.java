/*
 * Shows and saves the job-information step of the credit application. onCreateView binds views,
 * sets startTime and starts the foreground monitor, and requests saved personal info to prefill
 * the form. It then attaches recorders and listeners and starts the once-a-second button ticker.
 * Picker popups write company type, work years and pay day into plain string fields, while text
 * inputs are read when checked. On next, submit validates the form, sets endTime, uploads the step
 * record and then posts the job data; onDestroy stops the ticker.
 */
package com.xm.credit.jobinfo;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedor.opencv.card.BankInfoActivity;
import com.zenbedor.publib.datepicker.StringListPopup;
import com.zenbedor.publib.net.DataHttpClient;
import com.zenbedor.publib.util.RegexUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.credit.bean.PersonalMsgBean;
import com.xm.credit.CreditLayoutIds;
import com.xm.credit.CreditViewIds;
import com.xm.credit.record.ForegroundMonitor;
import com.xm.credit.device.ApiPaths;
import com.xm.credit.device.ListPopupMenu;
import com.xm.credit.device.ParamUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkerMessageFragment extends Fragment implements OnClickListener {
	private View rootView;
	private LinearLayout companyPropertyLayout, workYearsLayout, payDayLayout, bankCardPhotoLayout;
	EditText companyNameInput, primarySchoolInput, bossNameInput, companyMobileInput, bffNameInput, bffMobileInput, bankCardInput, wagesInput;
	TextView companyPropertyText, workYearsText, payDayText;
	Button nextButton;
	/**
	 * Set by PersonalInfoLoadCallback from the query response.
	 */
	PersonalMsgBean personalMsg;

	/**
	 * Picker-backed values start empty, so the button check and submit treat them as missing until
	 * chosen or prefilled.
	 */
	String companyProperty ="";
	String workYears ="";
	String payDay ="";

	/**
	 * Millisecond timestamps: startTime is set when personal info is requested and endTime just
	 * before the step upload; their difference becomes elapsedTm.
	 */
	long startTime, endTime;

	private InputMethodManager inputMethodManager;
	/**
	 * Labels shown in the company-type popup; the chosen label itself is what gets stored and
	 * sent.
	 */
	String[] companyPropertyOptions = {"行政机关", "事业单位", "社会团体", "个体工商户", "民营企业", "其他"};
	/**
	 * workYearsOptions and workYearsCodes are parallel: the code at index i is stored, and
	 * fillJobInfo maps a stored code back to its label by that index, so "2" shows "3-5年".
	 */
	String[] workYearsOptions = {"1年以下", "1-2年", "3-5年", "6-10年", "10年以上"};
	String[] workYearsCodes = {"0", "1", "2", "3", "4"};
	/**
	 * requiredInputs and inputFlags are parallel; bindListeners pairs each input with the flag at
	 * the same index, so their orders and lengths must match.
	 */
	private EditText[] requiredInputs;
	private String[] inputFlags;
	/**
	 * Shared log of recorder output; recorders append to it and the step upload sends it as
	 * operRecs.
	 */
	JSONArray operRecords = new JSONArray();

	Handler handler = new Handler();
	/**
	 * A single ticker instance, so both postDelayed calls and removeCallbacks refer to the same
	 * Runnable.
	 */
	Runnable buttonStateTicker = new ButtonStateTicker(this);

	private void loadPersonalInfo() {
		// Marks the start of the step for the elapsed time reported later.
		startTime = System.currentTimeMillis();
		ForegroundMonitor.getInstance().startMonitoring(getActivity());
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("ME_CHANTS_NO", ParamUtils.getString(getActivity(),
				"mechantsno"));
		data.put("CREDIT_NAME",
				ParamUtils.getString(getActivity(), "creditname"));
		data.put("ID_CARD", ParamUtils.getString(getActivity(),
				"idcard"));
		data.put("CARD_TYPE", 0);

		// The merchant number, name and ID card values come from ParamUtils under these keys and
		// are set as common params before the post.
		DataHttpClient.setCommonParams(data);
		DataHttpClient.post(ApiPaths.host + ApiPaths.queryPersonalInfoPath, new PersonalInfoLoadCallback(this));
	}

	void fillJobInfo(PersonalMsgBean.JobInfo info) {
		companyNameInput.setText(info.getCompanyName());
		companyProperty = info.getCompanyProperty();
		companyPropertyText.setText(companyProperty);

		workYears = info.getWorkYears();
		// workYears must be a numeric index into workYearsOptions; a non-numeric code throws
		// NumberFormatException and a value outside 0 to 4 throws ArrayIndexOutOfBoundsException.
		workYearsText.setText(workYearsOptions[Integer.parseInt(workYears)]);

		primarySchoolInput.setText(info.getPrimSchName());
		bankCardInput.setText(info.getBankCard());
		payDay = info.getPayDay();
		// The stored payDay is the bare number and only the display gets the 号 suffix, matching
		// PayDayPickCallback.
		payDayText.setText(payDay+"号");

		wagesInput.setText(info.getWages());

		bossNameInput.setText(info.getCompanyBossNm());
		companyMobileInput.setText(info.getCompanyMbl());
		bffNameInput.setText(info.getBffName());
		bffMobileInput.setText(info.getBffMbl());
	}

	/**
	 * Mind the argument order: flag becomes endFlag and stepFlag comes second, so reportStep("N",
	 * "WOK") sends stepFlag WOK and endFlag N.
	 */
	private void reportStep(String flag, String stepFlag) {
		DataHttpClient.post(ApiPaths.host + ApiPaths.stepRecPath,
				new OperationRecordUploadCallback(this, stepFlag, flag));
	}

	/**
	 * True for null or zero length; because callers trim text first, whitespace-only input also
	 * counts as blank.
	 */
	boolean isBlankText(String sz) {
		if (TextUtils.isEmpty(sz)) {
			return true;
		}
		return false;
	}

	private void bindViews() {
		companyNameInput = (EditText) rootView.findViewById(CreditViewIds.et_sx_companyName);
		companyPropertyLayout = (LinearLayout) rootView.findViewById(CreditViewIds.ll_sx_choice_companyProperty);
		companyPropertyText = (TextView) rootView.findViewById(CreditViewIds.tv_sx_companyProperty);

		workYearsLayout = (LinearLayout) rootView.findViewById(CreditViewIds.ll_sx_choice_workYears);
		workYearsText = (TextView) rootView.findViewById(CreditViewIds.tv_sx_workYears);
		primarySchoolInput = (EditText) rootView.findViewById(CreditViewIds.et_sx_primSchName);

		bankCardPhotoLayout = (LinearLayout) rootView.findViewById(CreditViewIds.ll_sx_bankCard_photo);
		bankCardInput = (EditText) rootView.findViewById(CreditViewIds.et_sx_bankCard);

		payDayLayout = (LinearLayout) rootView.findViewById(CreditViewIds.ll_sx_choice_payDay);
		payDayText = (TextView) rootView.findViewById(CreditViewIds.tv_sx_payDay);
		wagesInput = (EditText) rootView.findViewById(CreditViewIds.et_sx_wages);
		bossNameInput = (EditText) rootView.findViewById(CreditViewIds.et_sx_companyBossNm);
		companyMobileInput = (EditText) rootView.findViewById(CreditViewIds.et_sx_companyMbl);
		bffNameInput = (EditText) rootView.findViewById(CreditViewIds.et_sx_bffName);
		bffMobileInput = (EditText) rootView.findViewById(CreditViewIds.et_sx_bffMbl);
		nextButton = (Button) rootView.findViewById(CreditViewIds.bt_next);

		requiredInputs = new EditText[]{companyNameInput, primarySchoolInput, bankCardInput, wagesInput, bossNameInput, companyMobileInput, bffNameInput, bffMobileInput};
		inputFlags = new String[]{"compName", "sschName_wok", "bankcard_wok", "wages", "bossName", "compMobl", "bffName_wok", "bffMbl_wok"};

	}

	private void bindListeners() {
		companyPropertyLayout.setOnClickListener(this);
		workYearsLayout.setOnClickListener(this);
		bankCardPhotoLayout.setOnClickListener(this);
		payDayLayout.setOnClickListener(this);
		nextButton.setOnClickListener(this);

		// Walks both parallel arrays by the same index.
		for (int i = 0; i < requiredInputs.length; i++) {
			new EditTextRecorder(this, requiredInputs[i], inputFlags[i]);
		}
	}

	private void submit() {
		String companyName = companyNameInput.getText().toString().trim();
		String primarySchName = primarySchoolInput.getText().toString().trim();
		String companyBossName = bossNameInput.getText().toString().trim();
		String companyMobile = companyMobileInput.getText().toString().trim();
		String bffName = bffNameInput.getText().toString().trim();
		String bffMobile = bffMobileInput.getText().toString().trim();
		String bankCard = bankCardInput.getText().toString().trim();
		String wages = wagesInput.getText().toString().trim();

		// Repeats the ticker's eleven-value check, because the button is clickable before the
		// ticker first runs, since setting a click listener makes a view clickable.
		if (isBlankText(companyName) || isBlankText(companyProperty) ||isBlankText(workYears)||
				isBlankText(primarySchName) || isBlankText(companyBossName) ||isBlankText(companyMobile) || isBlankText(bffName)
				|| isBlankText(bffMobile) || isBlankText(bankCard) || isBlankText(payDay) || isBlankText(wages)) {
			ToastHelper.show(getActivity(), "请完善信息再提交.");
			return;
		}

//         工作高中手机号验证
		if (!RegexUtils.matches(companyMobile, "^1((3\\d)|(4[57])|(5[012356789])|(6\\d)|(7\\d)|(8\\d)|(9\\d))\\d{8}$")) {
			ToastHelper.show(getActivity(), "同事信息手机号有误.");
			return;
		}
		if (!RegexUtils.matches(bffMobile, "^1((3\\d)|(4[57])|(5[012356789])|(6\\d)|(7\\d)|(8\\d)|(9\\d))\\d{8}$")) {
			ToastHelper.show(getActivity(), "高中同学手机号有误.");
			return;
		}

		// endTime is set before reportStep because the upload callback reads it to build
		// elapsedTm.
		endTime = System.currentTimeMillis();
		// The step record is posted before the save request.
		reportStep("N", "WOK");

		Map<String, Object> data = new HashMap<String, Object>();
		data.put("ME_CHANTS_NO", ParamUtils.getString(getActivity(),
				"mechantsno"));
		data.put("CREDIT_NAME",
				ParamUtils.getString(getActivity(), "creditname"));
		data.put("ID_CARD", ParamUtils.getString(getActivity(),
				"idcard"));
		data.put("CARD_TYPE", 0);

		DataHttpClient.setCommonParams(data);
		DataHttpClient.post(ApiPaths.host + ApiPaths.updatePersonalInfoPath,
				new JobInfoSubmitCallback(this, companyName, primarySchName, companyBossName, companyMobile, bffName, bffMobile, bankCard, wages));

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			if (resultCode == Activity.RESULT_OK) {
				// 17 is the request code used when the bank-card photo row starts
				// BankInfoActivity.
				if (requestCode == 17) {
					// Expects the result as cardsinfo[0].card[0].item[] and fills the bank-card
					// input from the item whose desc is 卡号, with a later match overwriting an
					// earlier one; any missing extra or parse error is caught and leaves the input
					// unchanged.
					String cardInfoString = data.getStringExtra("data");
					JSONObject cardsInfo = new JSONObject(cardInfoString);
					JSONArray cardInfos = cardsInfo.getJSONArray("cardsinfo");
					JSONArray cards = cardInfos.getJSONObject(0).getJSONArray("card");
					JSONArray items = cards.getJSONObject(0).getJSONArray("item");
					for (int i = 0; i < items.length(); i++) {
						JSONObject item = items.getJSONObject(i);
						if (item.getString("desc").equals("卡号")) {
							bankCardInput.setText(item.getString("#cdata-section"));
						}
					}
				}
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == CreditViewIds.ll_sx_choice_companyProperty) {
			// A recorder is created on each tap, before the popup opens, for the label that the
			// pick will change.
			new CompanyPropertyRecorder(this, companyPropertyText, "compProp");
			inputMethodManager.hideSoftInputFromWindow(companyPropertyLayout.getWindowToken(), 0);
			new ListPopupMenu().show(getActivity(), rootView, "单位性质", companyPropertyOptions,new CompanyPropertyPickCallback(this));
		} else if (v.getId() == CreditViewIds.ll_sx_choice_workYears) {
			new WorkYearsRecorder(this, workYearsText, "workYears");
			inputMethodManager.hideSoftInputFromWindow(workYearsLayout.getWindowToken(), 0);
			new ListPopupMenu().showWithValues(getActivity(), rootView, "工作年限", workYearsOptions,workYearsCodes,new WorkYearsPickCallback(this));
		} else if (v.getId() == CreditViewIds.ll_sx_bankCard_photo) {
			startActivityForResult(new Intent(getActivity(), BankInfoActivity.class), 17);
		} else if (v.getId() == CreditViewIds.ll_sx_choice_payDay) {
			new PayDayRecorder(this, payDayText, "payDay");
			// Builds days "1" to "28": index i-1 holds i, so day[0] is "1" and day[27] is "28".
			String[] day = new String[28];
			for (int i = 1; i < 29;i++){
				day[i-1] =i +"";
			}
			inputMethodManager.hideSoftInputFromWindow(payDayLayout.getWindowToken(), 0);
			new StringListPopup().show(getActivity(), "发薪日", day,new PayDayPickCallback(this));
		} else if (v.getId() == CreditViewIds.bt_next) {
			submit();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(CreditLayoutIds.fragment_sx_worker_message, container, false);
		// bindViews must follow inflation, because it looks up every view in rootView.
		bindViews();

		// The input method manager is fetched before any click can use it to hide the keyboard.
		inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

		// Runs after bindViews because its callback can call fillJobInfo on the bound views.
		loadPersonalInfo();

		// bindListeners needs requiredInputs and inputFlags, which bindViews sets.
		bindListeners();
		handler.postDelayed(buttonStateTicker, 1000);

		return rootView;
	}

	@Override
	public void onDestroy() {
		// Removing the pending ticker stops its once-a-second reposts, so it no longer touches
		// this fragment's views.
		handler.removeCallbacks(buttonStateTicker);
		super.onDestroy();
	}

}

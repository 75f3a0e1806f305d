/*
 * Student-information form of the credit flow. onCreateView inflates the layout and binds the
 * views, then starts timing and foreground monitoring while it queries existing data, and finally
 * attaches listeners; PersonalInfoCallback fills the form when the query succeeds. Picker
 * listeners and photo dialogs write back into package-private fields or call pickImageFromGallery
 * and captureImage, whose results return to onActivityResult keyed by request code (1 to 4 for
 * photos, 17 for the bank card). submitForm checks every field, stamps endTime, and posts the step
 * record and then the update that SubmitCallback builds.
 */
package com.xm.credit.jobinfo;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenbedor.opencv.card.BankInfoActivity;
import com.zenbedor.publib.corebase.AddrHelper;
import com.zenbedor.publib.datepicker.AddressPicker;
import com.zenbedor.publib.datepicker.StringListPopup;
import com.zenbedor.publib.net.DataHttpClient;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.RegexUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.credit.bean.PersonalMsgBean;
import com.xm.credit.CreditViewIds;
import com.xm.credit.CreditLayoutIds;
import com.xm.credit.record.ForegroundMonitor;
import com.leaf.util.AppUtils;
import com.xm.credit.device.ParamUtils;
import com.xm.credit.device.ImageLoader;
import com.xm.credit.util.Urls;
import com.leaf.view.ActionPopupWindow;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudentMessageFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	
	private View view;
	private LinearLayout ll_sx_choice_schoolroll,ll_sx_choice_schoolstarttime,ll_sx_stu_addr;
	/**
	 * Package-private because EducationLevelListener and EntranceYearListener write to these two
	 * views directly.
	 */
	TextView tv_sx_schoolroll,tv_sx_schoolstarttime,tv_sx_stu_addr;
	private EditText et_sx_schoolName,et_sx_schoolGrade,et_sx_schoolMajor,et_sx_primSchName,et_sx_stu_addr,et_sx_bankCard,et_sx_costOfLiv,et_sx_bffName,et_sx_bffMbl,et_sx_fredName,et_sx_fredMbl;
	private ImageView iv_sx_bankCard_photo,iv_sx_groPho,iv_sx_certPho;
	private RadioButton rb_sx_one_xueqi,rb_sx_one_month;
	private Button bt_next;
	private InputMethodManager inputMethodManager;
	/**
	 * Set by PersonalInfoCallback on a successful query; fillSchoolInfo reads the address fields
	 * from it.
	 */
	PersonalMsgBean personalMsg;
	/**
	 * Empty until a remit radio button is checked, then "0" or "1"; SubmitCallback reads it when
	 * the request is filled.
	 */
	String remitCycle = "";//汇款周期
	String provinceCode = "";//住址省市区乡
	/**
	 * Both photo fields start empty, and submitForm refuses to submit while either one is still
	 * empty.
	 */
	String groPho="";//合影照片
	String certPho="";//证书照片
	
	/**
	 * The order and labels must match the mapping in EducationLevelListener and fillSchoolInfo, or
	 * a picked level gets no code.
	 */
	private String [] educationLevels = {"博士研究生","硕士研究生","本科","专科"};
	String schoolEntrance = "";//入学年份
	String schoolLevelCode = "";//学历编号
	/**
	 * Shared log: each InputRecordWatcher appends to it, and RecordStatsCallback sends the whole
	 * array as operRecs.
	 */
	JSONArray operRecords = new JSONArray();
	/**
	 * Milliseconds since the epoch. startTime is taken when loading begins and endTime just before
	 * submitting; RecordStatsCallback derives the elapsed seconds from the two.
	 */
	long startTime;
	long endTime;
	
	/**
	 * Fills the form from a loaded school record. It needs bindViews to have run and personalMsg
	 * to be set, since the address comes from personalMsg rather than schoolInfo.
	 */
	void fillSchoolInfo(PersonalMsgBean.SchInfo schoolInfo) {
		String schoolLevel = "";
		// Reverse of the mapping in EducationLevelListener. An unknown code shows an empty label
		// but is still stored as schoolLevelCode below, so it passes the blank check in
		// submitForm.
		if ("BS".equals(schoolInfo.getSchoolLv())) {
			schoolLevel = "博士研究生";

		} else if ("SS".equals(schoolInfo.getSchoolLv())) {
			schoolLevel = "硕士研究生";

		} else if ("BK".equals(schoolInfo.getSchoolLv())) {
			schoolLevel = "本科";

		} else if ("ZK".equals(schoolInfo.getSchoolLv())) {
			schoolLevel = "专科";

		}
		schoolLevelCode = schoolInfo.getSchoolLv();
		tv_sx_schoolroll.setText(schoolLevel);

		schoolEntrance = schoolInfo.getSchoolEntrance();
		// The display adds the 年 suffix while schoolEntrance keeps the bare value, matching
		// EntranceYearListener.
		tv_sx_schoolstarttime.setText(schoolEntrance+"年");

		et_sx_schoolName.setText(schoolInfo.getSchoolName());
		et_sx_schoolGrade.setText(schoolInfo.getSchoolGrade());
		et_sx_schoolMajor.setText(schoolInfo.getSchoolMajor());
		et_sx_primSchName.setText(schoolInfo.getPrimSchName());

		provinceCode = personalMsg.getPersonalHouseProvince();
		// The single province code is resolved into province, city, area and township names, which
		// are joined without separators.
		tv_sx_stu_addr.setText(
				new AddrHelper(getActivity()).getProvince(provinceCode) 
				+ new AddrHelper(getActivity()).getCity(provinceCode)
				+ new AddrHelper(getActivity()).getArea(provinceCode)
				+ new AddrHelper(getActivity()).getTownShip(provinceCode));
		et_sx_stu_addr.setText(personalMsg.getPersonalHouseCounty());

		et_sx_bankCard.setText(schoolInfo.getBankCard());

		et_sx_costOfLiv.setText(schoolInfo.getCostOfLiv());
		et_sx_bffName.setText(schoolInfo.getBffName());
		et_sx_bffMbl.setText(schoolInfo.getBffMbl());
		et_sx_fredName.setText(schoolInfo.getFredName());
		et_sx_fredMbl.setText(schoolInfo.getFredMbl());

		// remitCycle changes only in onCheckedChanged, so a value other than "0" or "1" checks no
		// radio button and leaves remitCycle as it was.
		if ("0".equals(schoolInfo.getRemitCy())) {
			rb_sx_one_xueqi.setChecked(true);
		} else if ("1".equals(schoolInfo.getRemitCy())) {
			rb_sx_one_month.setChecked(true);
		}
        ImageLoader.loadImage(getActivity(), iv_sx_certPho, schoolInfo.getCertPho());
        ImageLoader.loadImage(getActivity(), iv_sx_groPho, schoolInfo.getGroPho());
	}
	
	/*******start 为上传照片专写的方法      ****************/
	private void uploadPhoto(String photo,int requestCode) {
		// Hands the hex-encoded photo and its request code, together with this fragment, to
		// PhotoUploadCallback; the post goes to the folder-creation path.
		DataHttpClient.post(Urls.host+Urls.createFolderPath, new PhotoUploadCallback(this,requestCode,photo));

	}
	
	
	/*******end 为上传照片专写的方法      ****************/
	
	private void postStepRecord(String endFlag, String stepFlag) {
		// Note the argument order: this method takes endFlag first, but RecordStatsCallback takes
		// stepFlag first, so postStepRecord("N","STU") sends stepFlag "STU" and endFlag "N".
		DataHttpClient.post(Urls.host + Urls.stepRecPath, new RecordStatsCallback(this,stepFlag,endFlag));
		
	}
	
	private void loadPersonalInfo() {
		// startTime and the monitor begin here, before any input, so the later step record spans
		// the whole visit to the form.
		startTime = System.currentTimeMillis();//记录开始时间
		ForegroundMonitor.getInstance().startMonitoring(getActivity());//启动监控
		Map<String, Object> data = new HashMap<String, Object>();
		// Identity values read from stored parameters become common parameters for DataHttpClient,
		// so the query callback adds none of its own; CARD_TYPE is sent as the integer 0.
		data.put("ME_CHANTS_NO", ParamUtils.getString(getActivity(), "mechantsno"));
		data.put("CREDIT_NAME", ParamUtils.getString(getActivity(), "creditname"));
		data.put("ID_CARD", ParamUtils.getString(getActivity(), "idcard"));
		data.put("CARD_TYPE", 0);
		DataHttpClient.setCommonParams(data);
		DataHttpClient.post(Urls.host+Urls.queryPersonalInfoPath, new PersonalInfoCallback(this));
	}
	


	private boolean isBlank(String str){
		// True for null or zero length; callers trim first, so whitespace-only input also counts
		// as blank.
		return TextUtils.isEmpty(str);
	}
	
	/**
	 * Must run before fillSchoolInfo and bindListeners, which use these views and the two arrays
	 * built at its end.
	 */
	private void bindViews() {
		ll_sx_choice_schoolroll = (LinearLayout) view.findViewById(CreditViewIds.ll_sx_choice_schoolroll);
		ll_sx_choice_schoolstarttime = (LinearLayout) view.findViewById(CreditViewIds.ll_sx_choice_schoolstarttime);
		tv_sx_schoolroll = (TextView) view.findViewById(CreditViewIds.tv_sx_schoolroll);
		tv_sx_schoolstarttime = (TextView) view.findViewById(CreditViewIds.tv_sx_schoolstarttime);
		et_sx_schoolName = (EditText) view.findViewById(CreditViewIds.et_sx_schoolName);
		et_sx_schoolGrade = (EditText) view.findViewById(CreditViewIds.et_sx_schoolGrade);
		et_sx_schoolMajor = (EditText) view.findViewById(CreditViewIds.et_sx_schoolMajor);
		et_sx_primSchName = (EditText) view.findViewById(CreditViewIds.et_sx_primSchName);
		ll_sx_stu_addr = (LinearLayout) view.findViewById(CreditViewIds.ll_sx_stu_addr);
		tv_sx_stu_addr = (TextView) view.findViewById(CreditViewIds.tv_sx_stu_addr);
		et_sx_stu_addr = (EditText) view.findViewById(CreditViewIds.et_sx_stu_addr);
		et_sx_bankCard = (EditText) view.findViewById(CreditViewIds.et_sx_bankCard);
		iv_sx_bankCard_photo = (ImageView) view.findViewById(CreditViewIds.iv_sx_bankCard_photo);
		et_sx_costOfLiv = (EditText) view.findViewById(CreditViewIds.et_sx_costOfLiv);
		rb_sx_one_xueqi = (RadioButton) view.findViewById(CreditViewIds.rb_sx_one_xueqi);
		rb_sx_one_month = (RadioButton) view.findViewById(CreditViewIds.rb_sx_one_month);
		et_sx_bffName = (EditText) view.findViewById(CreditViewIds.et_sx_bffName);
		et_sx_bffMbl = (EditText) view.findViewById(CreditViewIds.et_sx_bffMbl);
		et_sx_fredName = (EditText) view.findViewById(CreditViewIds.et_sx_fredName);
		et_sx_fredMbl = (EditText) view.findViewById(CreditViewIds.et_sx_fredMbl);
		iv_sx_groPho = (ImageView) view.findViewById(CreditViewIds.iv_sx_groPho);
		iv_sx_certPho = (ImageView) view.findViewById(CreditViewIds.iv_sx_certPho);
		bt_next = (Button) view.findViewById(CreditViewIds.bt_next);
		// inputFields and inputKeys are parallel: field i is recorded under key i, so both need
		// the same length and order, e.g. et_sx_bffMbl pairs with "bffMbl_stu".
		inputFields = new EditText[]{et_sx_schoolName,et_sx_schoolGrade,et_sx_schoolMajor,et_sx_primSchName,et_sx_stu_addr,et_sx_bankCard,et_sx_costOfLiv,et_sx_bffName,et_sx_bffMbl,et_sx_fredName,et_sx_fredMbl};
		inputKeys = new String[]{"schName","schGrade","schMarjor","sschName_stu","schAddrDetail","bankCard_stu","costOfLiv","bffName_stu","bffMbl_stu","fredName","fredMbl"};
		
	}

	private EditText [] inputFields;
	private String [] inputKeys;
	/**
	 * This fragment handles the clicks for the pickers, the photos and the next button, and the
	 * check changes of both remit radio buttons.
	 */
	private void bindListeners() {
		ll_sx_choice_schoolroll.setOnClickListener(this);
		ll_sx_choice_schoolstarttime.setOnClickListener(this);
		ll_sx_stu_addr.setOnClickListener(this);
		iv_sx_bankCard_photo.setOnClickListener(this);


		rb_sx_one_xueqi.setOnCheckedChangeListener(this);
		rb_sx_one_month.setOnCheckedChangeListener(this);

		iv_sx_groPho.setOnClickListener(this);

		iv_sx_certPho.setOnClickListener(this);
		bt_next.setOnClickListener(this);
		
		// One InputRecordWatcher per field; no reference to it is kept here.
		for(int i=0;i<inputFields.length;i++){
			new InputRecordWatcher(this,inputFields[i],inputKeys[i]);
		}
	}

	private void showAddressPicker() {
		// A FieldOperRecorder is built on the address text view under "schAddrCd" each time the
		// picker opens; RegionPickCallback receives the pick.
		new FieldOperRecorder(this, tv_sx_stu_addr, "schAddrCd");
		AddressPicker addressPicker = new AddressPicker();
		addressPicker.show(getActivity(), new RegionPickCallback(this));
	}

	/**
	 * Validates the form, then sends it; each failed check shows a toast and returns before
	 * anything is posted.
	 */
	private void submitForm() {
		
		
		// The locals copy the fields so SubmitCallback keeps the values as they were at submit
		// time; provinceCode and remitCycle are instead read from the fragment when the request is
		// filled.
		String schoolEntrance = this.schoolEntrance;
		String schoolLevel = this.schoolLevelCode;		
		
		String schoolName = et_sx_schoolName.getText().toString().trim();
		String schoolGrade = et_sx_schoolGrade.getText().toString().trim();
		String schoolMajor = et_sx_schoolMajor.getText().toString().trim();
		String primSchName = et_sx_primSchName.getText().toString().trim();
		
		
		String county = et_sx_stu_addr.getText().toString().trim();
		String bankCard = et_sx_bankCard.getText().toString().trim();
		String costOfLiv = et_sx_costOfLiv.getText().toString().trim();
		String bffName = et_sx_bffName.getText().toString().trim();
		String bffMbl = et_sx_bffMbl.getText().toString().trim();
		String fredName = et_sx_fredName.getText().toString().trim();
		String fredMbl = et_sx_fredMbl.getText().toString().trim();
		String groPho = this.groPho;
		String certPho = this.certPho;		
		
		// Any empty value stops submission, including remitCycle and both photo fields, which are
		// set outside the text inputs.
		if(	isBlank(schoolEntrance)||
				isBlank(schoolLevel)||
				isBlank(schoolName)||
				isBlank(schoolGrade)||
				isBlank(schoolMajor)||
				isBlank(primSchName)||
				isBlank(county)||
				isBlank(bankCard)||
				isBlank(remitCycle)||
				isBlank(costOfLiv)||
				isBlank(bffName)||
				isBlank(bffMbl)||
				isBlank(fredName)||
				isBlank(fredMbl)||
				isBlank(groPho)||
				isBlank(certPho))
		{
			ToastHelper.show(getActivity(), "请完善信息再提交.");
			return;
		}
		// Mobile check: 11 digits starting with 1, where the next digit is 3, 6, 7, 8 or 9
		// followed by any digit, or 4 followed by 5 or 7, or 5 followed by any digit but 4. A
		// number starting 147 with eight more digits passes; one starting 140 fails.
		if(!RegexUtils.matches(bffMbl, "^1((3\\d)|(4[57])|(5[012356789])|(6\\d)|(7\\d)|(8\\d)|(9\\d))\\d{8}$")){
			ToastHelper.show(getActivity(), "最好同学手机号有误.");
			return;
		}
		if(!RegexUtils.matches(fredMbl, "^1((3\\d)|(4[57])|(5[012356789])|(6\\d)|(7\\d)|(8\\d)|(9\\d))\\d{8}$")){
			ToastHelper.show(getActivity(), "同学手机号有误.");
			return;
		}
		
		// endTime is set before postStepRecord because RecordStatsCallback reads it for endTm and
		// elapsedTm.
		endTime = System.currentTimeMillis();
		// The step record is posted before the update request.
		postStepRecord("N","STU");//打印已提交流程日志
		DataHttpClient.post(Urls.host+Urls.updatePersonalInfoPath, new SubmitCallback(this,county,schoolEntrance,schoolLevel,schoolName,schoolGrade,schoolMajor,primSchName,bankCard,costOfLiv,bffName,bffMbl,fredName,fredMbl,groPho,certPho));

	
	
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Order matters: the views are bound before loading because the query's callback fills
		// them, and the input manager is set before any click can hide the keyboard.
		view = inflater.inflate(CreditLayoutIds.fragment_sx_student_message, container, false);
		
		bindViews();	
		
		inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);  

		loadPersonalInfo();
		
		bindListeners();
		
		return view;
	}

	/**
	 * 获取当前年份.
	 */
	public int currentYear() {
		// Formats the current time as a four-digit year and parses it back to an int.
		int year = 0;
		Date date = new Date();
		long date1 = date.getTime();
		SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy");
		String datetime = simpleDate.format(date);
		year = Integer.parseInt(datetime);
		return year;
	}

	public void pickImageFromGallery(int requestCode) {
		// Opens the picker for external images; the request code tells onActivityResult which
		// image view the result belongs to (1 group photo, 3 certificate).
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, requestCode);
	}

	public void captureImage(int requestCode) {
		// Camera photos go to one fixed file under external storage. onActivityResult reads the
		// same path, so the two must agree, and each capture overwrites the last one.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String path = Environment.getExternalStorageDirectory() + "/temp";
			File file = new File(path);
			// mkdirs creates the folder together with any missing parents.
			if (!file.exists())
				file.mkdirs();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File f = new File(file, "temp1111");
			Uri u = Uri.fromFile(f);
			intent.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
			startActivityForResult(intent, requestCode);
		} else {
			// Without mounted storage no camera is started and the user is told.
			ToastHelper.showLong(getActivity(), "没有检测到存储卡，请先拍照再上传信息");
		}
	}
	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored; for a successful result the loading indicator
		// is shown before any branch runs.
		if (resultCode == Activity.RESULT_OK) {
			LoadingUtils.show(getActivity());
			// Camera codes are 2 for the group photo and 4 for the certificate; the image is
			// sampled to about 800 by 800 to limit memory.
			if (requestCode == 2 || requestCode == 4) {// 来自相机
				String path = Environment.getExternalStorageDirectory() + "/temp";
				File file = new File(path, "temp1111");
				Bitmap bitmap = AppUtils.decodeSampledFile(file.getAbsolutePath(), 800, 800);
				// A missing or unreadable file gives null; the indicator is dismissed here and
				// nothing is uploaded.
				if (bitmap == null) {
					LoadingUtils.dismiss();
					ToastHelper.show(getActivity(), "拍照失败,请重试!");
					return;
				}
				if (requestCode == 2) {
					iv_sx_groPho.setImageBitmap(bitmap);
				}
				if (requestCode == 4) {
					iv_sx_certPho.setImageBitmap(bitmap);
				}
				// Photos are compressed as JPEG at quality 90 and uploaded as a hex string; on
				// this path the indicator is not dismissed in this method.
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				bitmap.compress(CompressFormat.JPEG, 90, bos);
				byte[] bytes = bos.toByteArray();
				bos.reset();
				uploadPhoto(AppUtils.toHexString(bytes),requestCode);
				System.gc();
			} else if (requestCode == 1 || requestCode == 3) {// 来自相册
				// Gallery codes are 1 for the group photo and 3 for the certificate; the picked
				// image arrives as a content URI in data.
				Uri uri = data.getData();
				ContentResolver cr = getActivity().getContentResolver();
				// Any failure in decoding or compressing the gallery image is printed, the loading
				// indicator is dismissed, the user is told, and nothing is uploaded.
				try {
					Bitmap bitmap = AppUtils.decodeSampledUri(cr, uri, 800, 800);
					if (requestCode == 1) {
						iv_sx_groPho.setImageBitmap(bitmap);
					}
					if (requestCode == 3) {
						iv_sx_certPho.setImageBitmap(bitmap);
					}
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					bitmap.compress(CompressFormat.JPEG, 90, bos);
					byte[] bytes = bos.toByteArray();
					bos.reset();
					uploadPhoto(AppUtils.toHexString(bytes),requestCode);
					System.gc();
				} catch (Exception e) {
					e.printStackTrace();
					LoadingUtils.dismiss();
					ToastHelper.show(getActivity(), "图片读取失败，请重新选择.");
				}
			} else if (requestCode == 17) {
				// Bank card result from BankInfoActivity: the card number comes from
				// cardsinfo[0].card[0].item, from the item whose desc equals 卡号, via its
				// #cdata-section value. If several items match, the last one stays in the field.
				try {
					String cardJson = data.getStringExtra("data");
					JSONObject jsonObject = new JSONObject(cardJson);
					JSONArray cardsinfo = jsonObject.getJSONArray("cardsinfo");
					JSONObject cards = cardsinfo.getJSONObject(0);
					JSONArray bankcardArray = cards.getJSONArray("card");
					JSONObject bankcard = bankcardArray.getJSONObject(0);
					JSONArray bankcardInfo = bankcard.getJSONArray("item");
					for (int i = 0; i < bankcardInfo.length(); i++) {
						JSONObject object2 = bankcardInfo.getJSONObject(i);
						if (object2.getString("desc").equals("卡号")) {
							et_sx_bankCard.setText(object2.getString("#cdata-section"));
						}
					}
				} catch (Exception e) {
				}
				// Any parse failure leaves the field unchanged, and the indicator is dismissed in
				// every case.
				LoadingUtils.dismiss();
			}

		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only a button becoming checked assigns remitCycle; uncheck events are ignored.
		if (isChecked) {
			if (buttonView.getId() == CreditViewIds.rb_sx_one_xueqi) {
				remitCycle = "0";
			} else if (buttonView.getId() == CreditViewIds.rb_sx_one_month) {
				remitCycle = "1";
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == CreditViewIds.ll_sx_choice_schoolroll) {// 学籍层次
			// Each picker hides the soft keyboard first.
			inputMethodManager.hideSoftInputFromWindow(ll_sx_choice_schoolroll.getWindowToken(), 0);
			StringListPopup stringListPopup = new StringListPopup();
			stringListPopup.show(getActivity(), "学籍层次", educationLevels, new EducationLevelListener(this));
		} else if (v.getId() == CreditViewIds.ll_sx_choice_schoolstarttime) {// 入学年份
			int currentYear = currentYear();
			// Lists the current year and the seven before it, newest first: if currentYear returns
			// Y, the items are Y, Y-1, and so on down to Y-7.
			String[] yearArray = new String[8];
			for (int i = 0; i < yearArray.length; i++) {
				int year = currentYear - i;
				yearArray[i] = year + "";
			}
			inputMethodManager.hideSoftInputFromWindow(ll_sx_choice_schoolstarttime.getWindowToken(), 0);
			StringListPopup stringListPopup = new StringListPopup();
			stringListPopup.show(getActivity(), "入学年份", yearArray, new EntranceYearListener(this));
		} else if (v.getId() == CreditViewIds.ll_sx_stu_addr) {// 住址
			inputMethodManager.hideSoftInputFromWindow(ll_sx_stu_addr.getWindowToken(), 0);
			showAddressPicker();// 地址选择器
		} else if (v.getId() == CreditViewIds.iv_sx_bankCard_photo) {
			// Request code 17 routes the result to the bank card branch of onActivityResult.
			Intent intent4i = new Intent(getActivity(), BankInfoActivity.class);
			startActivityForResult(intent4i, 17);
		} else if (v.getId() == CreditViewIds.iv_sx_groPho) {
			inputMethodManager.hideSoftInputFromWindow(iv_sx_groPho.getWindowToken(), 0);
			// The dialog receives this fragment, so its choices call pickImageFromGallery(1) or
			// captureImage(2).
			ActionPopupWindow photoPickerPopup = new GroupPhotoPickerDialog(this,getActivity(), view, "上传与同学的合影");
		} else if (v.getId() == CreditViewIds.iv_sx_certPho) {
			inputMethodManager.hideSoftInputFromWindow(iv_sx_certPho.getWindowToken(), 0);
			// The certificate dialog does the same with codes 3 and 4.
			ActionPopupWindow certPhotoPickerPopup = new CertPhotoPickerDialog(this,getActivity(), view, "上传学生证或借书证");
		} else if (v.getId() == CreditViewIds.bt_next) {
			submitForm();// 提交按钮
		} 
	}
	
}

/*
 * Shows a form that creates a subordinate record whose kind comes from the "createRole" intent
 * extra: a shop with its manager ("cherkBoss"), an office, or a salesman ("saleman" or
 * "Agentsaleman"). createContentView inflates the layout and calls initViews, which reads
 * createRole and wires the views; setupTitleBar and onClick both test that role, so initViews must
 * run before either. On confirm, validateInput copies the account and name fields into custMobile
 * and agencyName. onClick then posts through AgentApi either addShoper (request code 784) or
 * addAgencyAndSaleMan (code 101), and both replies arrive at the same CreateOfficeHandler.
 */
package com.xm.agt.merchant;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbedor.publib.datepicker.AddressPicker;
import com.zenbedor.publib.util.DialogHelper;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.HashMap;
import java.util.Map;

public class CreateCherkbossOfficeActivity extends AgentBaseActivity {
	private EditText accountEdit;
	private EditText shopNameEdit;
	private TextView confirmButton;
	private String custMobile;
	private String agencyName;
	private String createRole;
	private String saleType;
	View contentView2;
	private RelativeLayout addressLayout;
	private EditText detailAddressEdit;
	/**
	 * Package-visible and not assigned anywhere in this class; whatever value it holds is sent as
	 * addCd when a shop is created.
	 */
	String addCode;
	TextView provinceText;
	private LinearLayout addressContainer;

	/**
	 * The two request codes let the shared handler tell an office or salesman reply from a shop
	 * reply.
	 */
	private final int agencyRequestCode = 101;
	private final int shopRequestCode = 784;

	@Override
	protected View createContentView() {
		contentView2 = layoutInflater.inflate(ResLayout.xm_activity_create_shop_cherkboss, null);
		DialogHelper.setup(this);
		initViews();
		return contentView2;
	}

	@Override
	protected void setupTitleBar(ImageView leftImage, TextView titleView, ImageView rightImage, TextView rightText, TextView subText) {
		// The role checks are separate ifs, so a role matching none of them leaves the title
		// unchanged.
		if (createRole.equals("cherkBoss")) {
			titleView.setText("创建店名及设置店长");
		}
		if (createRole.equals("office")) {
			titleView.setText("添加办事处");
		}
		if (createRole.equals("saleman") || createRole.equals("Agentsaleman")) {
			titleView.setText("添加业务员");
		}
	}

	@Override
	protected void loadData() {
	}

	protected void initViews() {
		// Every later role test in this class reads this field, so it has to be set before any of
		// them runs.
		createRole = getIntent().getStringExtra("createRole");
		accountEdit = (EditText) contentView2.findViewById(ViewIds.et_shop_account);
		shopNameEdit = (EditText) contentView2.findViewById(ViewIds.et_shop_name);
		confirmButton = (TextView) contentView2.findViewById(ViewIds.tv_create_shop_cherkboss_confirm);
		addressLayout = (RelativeLayout) contentView2.findViewById(ViewIds.rl_select_adress);
		detailAddressEdit = (EditText) contentView2.findViewById(ViewIds.et_detail_adress);
		addressContainer = (LinearLayout) contentView2.findViewById(ViewIds.ll_adress);
		provinceText = (TextView) contentView2.findViewById(ViewIds.tv_province_adress);

		confirmButton.setOnClickListener(this);
		addressLayout.setOnClickListener(this);

		// Only the shop role shows the address block, and only that role later requires a detail
		// address.
		if (createRole.equals("cherkBoss")) {
			confirmButton.setText("确认创建");
			accountEdit.setHint("  请输入店账号");
			shopNameEdit.setHint("  请输入店名(星光数码旗舰店)");
			addressContainer.setVisibility(View.VISIBLE);
		}
		if (createRole.equals("office")) {
			confirmButton.setText("添加");
			accountEdit.setHint("  请输入办事处账号");
			shopNameEdit.setHint("  请输入办事处名称");
		}
		// The name field is hidden for salesmen, but validateInput still reads it, so agencyName
		// is whatever text the hidden field holds.
		if (createRole.equals("saleman") || createRole.equals("Agentsaleman")) {
			shopNameEdit.setVisibility(View.GONE);
			confirmButton.setText("添加");
			accountEdit.setHint("  请输入业务员账号");
		}
	}

	@Override
	public void onClick(View v) {
		// validateInput has to run first, because it is the step that fills custMobile and
		// agencyName, which both request builders send.
		if (v.getId() == ViewIds.tv_create_shop_cherkboss_confirm) {
			if (validateInput()) {
				if (createRole.equals("cherkBoss")) {
					if (isEmpty(detailAddressEdit.getText().toString().trim())) {
						ToastHelper.show(CreateCherkbossOfficeActivity.this, "请填写详细地址！");
					} else {
						// Province text and detail address are joined with no separator, so "A"
						// and "B" are sent as "AB".
						addShoper(custMobile, agencyName, provinceText.getText().toString().trim() + detailAddressEdit.getText().toString().trim(), addCode);
					}
				}
				// The role picks the type code sent to the server: office gives "0", Agentsaleman
				// gives "1", saleman gives "2".
				if (createRole.equals("office")) {
					saleType = "0";
					addAgencyAndSaleMan(saleType);
				}
				if (createRole.equals("Agentsaleman")) {
					saleType = "1";
					addAgencyAndSaleMan(saleType);
				}
				if (createRole.equals("saleman")) {
					saleType = "2";
					addAgencyAndSaleMan(saleType);
				}
			}
		}
		if (v.getId() == ViewIds.rl_select_adress) {
			// A new picker is built on each tap, and its result is delivered through a
			// CreateOfficeCallback that holds this activity.
			AddressPicker addressPicker = new AddressPicker();
			addressPicker.show(CreateCherkbossOfficeActivity.this, new CreateOfficeCallback(CreateCherkbossOfficeActivity.this));
		}
	}
	/**
	 * One handler receives both kinds of reply, told apart by request code.
	 */
	Handler handler = new CreateOfficeHandler(this);
	/**
	 * agencyNm is sent for every role, including salesmen, whose name field is hidden.
	 */
	private void addAgencyAndSaleMan(String saleType) {
		Map buildParams = new HashMap();
		buildParams.put("custMbl", custMobile);
		buildParams.put("agencyNm", agencyName);
		buildParams.put("type", saleType);
		AgentApi.getInstance().postRequest(UrlPaths.addAgencyAndSaleManInfo, CreateCherkbossOfficeActivity.this, handler, agencyRequestCode, buildParams);
	}

	/**
	 * The custMobile and addCode parameters shadow the fields of the same names, so the values the
	 * caller passes are the ones sent.
	 */
	private void addShoper(String custMobile, String shoperName, String addr, String addCode) {
		Map buildParams = new HashMap();
		buildParams.put("custMbl", custMobile);
		buildParams.put("busNm", shoperName);
		buildParams.put("busAddr", addr);
		buildParams.put("addCd", addCode);
		AgentApi.getInstance().postRequest(UrlPaths.addShoper, CreateCherkbossOfficeActivity.this, handler, shopRequestCode, buildParams);
	}

	/**
	 * Reading the fields into custMobile and agencyName is a side effect the callers rely on. The
	 * account is always required, and the name is required only for offices. Input made only of
	 * spaces trims to "" and fails the check.
	 */
	private boolean validateInput() {
		boolean result = false;
		custMobile = accountEdit.getText().toString().trim();
		agencyName = shopNameEdit.getText().toString().trim();

		if (isEmpty(custMobile)) {
			ToastHelper.show(CreateCherkbossOfficeActivity.this, "请填写账号");
		} else {
			if (createRole.equals("office") && isEmpty(agencyName)) {
				ToastHelper.show(CreateCherkbossOfficeActivity.this, "请填写名称");
			} else {
				if (agencyName == null)
					agencyName = "";
				result = true;
			}
		}
		return result;
	}

	/**
	 * Treats both null and "" as empty. Whitespace is not stripped here, so callers trim first.
	 */
	private boolean isEmpty(String value) {
		return null == value || "".equals(value);
	}
}

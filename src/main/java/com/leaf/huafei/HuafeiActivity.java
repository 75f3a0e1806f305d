/*
 * Lets the user top up a mobile number with either call credit or a data package, chosen through
 * two tabs. onCreate builds the views and then fires two list requests that share one endpoint,
 * type "6" for credit and type "7" for data. Each result fills a list and a grid adapter. Typing a
 * number that matches the mobile pattern calls query02, which sets type_huafei and type_liuliang
 * from the carrier name; both adapters read those codes to pick prices and styling. Tapping a
 * priced cell asks for a password, and fun then requests a trace number and hands it to
 * PaymentHelper.
 */
package com.leaf.huafei;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.leaf.huafei.HuafeiBean.Huafei;
import com.leaf.huafei.LiuliangBean.LiuLiang;
import com.leaf.huafei.LiuliangBean.LiuLiang.Liu;
import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.datepicker.PasswordCallback;
import com.zenbedor.publib.datepicker.PasswordPopup;
import com.zenbedor.publib.net.HttpClient;
import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.payment.PaymentHelper;
import com.zenbedor.publib.util.EncryptUtils;
import com.zenbedor.publib.util.JsonUtils;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.RegexUtils;
import com.zenbedor.publib.util.StatusBarUtils;
import com.yx.CreditMate.R;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述:手机充值
 */
public class HuafeiActivity extends Activity {

	int type = 1;// 1: 手机充值 2:流量充值

	TextView tv_type1, tv_type2;

	View ll01, ll02;

	EditText phone01;

	GridView grid01, grid02;

	/**
	 * Both stay null until their list request succeeds, so every notifyDataSetChanged call in this
	 * class checks for null first.
	 */
	HuafeiAdapter huafeiAdapter;
	LiuliangAdapter liulinangAdapter;

	TextView addr01;

	/**
	 * 0 means no carrier is known yet; query02 sets 1, 2 or 3 from the carrier name. It gates grid
	 * taps and picks which per-carrier price getter is used.
	 */
	int type_huafei = 0;// 没有选择
	/**
	 * Takes the same values as type_huafei, but it is also used as an index into resultLiuliang.
	 * That makes it select which carrier's package list is shown, not only which price.
	 */
	int type_liuliang = 0;// 没有选择

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView must run before the two loads, so that grid01 and grid02 exist when the success
		// callbacks attach adapters to them.
		StatusBarUtils.setColor(this, false, Color.parseColor("#1369b2"));
		setContentView(R.layout.zzzz_huafei);

		initView();

		initDataHuafei();
		initDataLiuliang();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When request code 13 comes back with RESULT_OK, the intent's resultCode and
		// resultMessage extras are shown in a toast.
		if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
			ToastUtils.showShortToast("code : " + data.getIntExtra("resultCode", -1) + "  message : " + data.getStringExtra("resultMessage"));
		}
	}

	/**
	 * Filled only by a successful credit-list response. HuafeiAdapter.getCount reads it, so the
	 * adapter is created only after this is assigned.
	 */
	List<Huafei> resultHuafei;

	private void initDataHuafei() {
		LoadingUtils.show(HuafeiActivity.this);
		// Sends custId and token from the stored user as header params, with type "6" selecting
		// the credit face values.
		HttpClient.request("http://www.service.example:8080/mblconsume/queryAllApixPhonePage", new JsonCallback() {

			@Override
			public void initParams(Map<String, Object> headParams, Map<String, Object> params) {
				headParams.put("custId", MyApplication.loadUserBean().getCustId());
				headParams.put("token", MyApplication.loadUserBean().getToken());

				params.put("type", "6");// 充值
			}

			@Override
			public void onSuccess(JSONObject response) {
				HuafeiBean bean = JsonUtils.fromJson(response.toString(), HuafeiBean.class);
				LoadingUtils.dismiss();

				// The list is assigned before the adapter is built, because attaching the adapter
				// makes the grid call getCount on resultHuafei right away.
				resultHuafei = bean.getResult();
				huafeiAdapter = new HuafeiAdapter();
				grid01.setAdapter(huafeiAdapter);
			}

			@Override
			public void onFailure(String message) {
				LoadingUtils.dismiss();
			}
		});

	}

	List<LiuLiang> resultLiuliang;

	private void initDataLiuliang() {
		LoadingUtils.show(HuafeiActivity.this);

		// The same endpoint as initDataHuafei, but type "7" returns the data-package lists
		// instead.
		HttpClient.request("http://www.service.example:8080/mblconsume/queryAllApixPhonePage", new JsonCallback() {

			@Override
			public void initParams(Map<String, Object> headParams, Map<String, Object> params) {
				headParams.put("custId", MyApplication.loadUserBean().getCustId());
				headParams.put("token", MyApplication.loadUserBean().getToken());

				params.put("type", "7");// 流量
			}

			@Override
			public void onSuccess(JSONObject response) {
				LiuliangBean bean = JsonUtils.fromJson(response.toString(), LiuliangBean.class);
				LoadingUtils.dismiss();

				// Entries are indexed by carrier code, including 0. LiuliangAdapter reads entry 0
				// before any carrier is known and entries 1 to 3 afterwards.
				resultLiuliang = bean.getResult();
				liulinangAdapter = new LiuliangAdapter();
				grid02.setAdapter(liulinangAdapter);

			}

			@Override
			public void onFailure(String message) {
				LoadingUtils.dismiss();
			}
		});
	}

	private void initView() {
		findViewById(R.id.bar_left).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.bar_text)).setText("手机充值");

		tv_type1 = (TextView) findViewById(R.id.tv_type1);
		tv_type2 = (TextView) findViewById(R.id.tv_type2);

		ll01 = findViewById(R.id.ll01);
		ll02 = findViewById(R.id.ll02);

		// Selects the credit tab: a blue underline and blue text on tab one, gray on tab two, and
		// only ll01 visible.
		tv_type1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				type = 1;
				Drawable drawableBlue = getResources().getDrawable(R.drawable.line_blue);
				Drawable drawableGray = getResources().getDrawable(R.drawable.line_gray);
				// setCompoundDrawables draws a drawable only within bounds already set on it, so
				// each underline is sized to its intrinsic minimum first.
				drawableBlue.setBounds(0, 0, drawableBlue.getMinimumWidth(), drawableBlue.getMinimumHeight());
				drawableGray.setBounds(0, 0, drawableGray.getMinimumWidth(), drawableGray.getMinimumHeight());
				tv_type1.setCompoundDrawables(null, null, null, drawableBlue);
				tv_type2.setCompoundDrawables(null, null, null, drawableGray);

				tv_type1.setTextColor(0xFF1369B2);
				tv_type2.setTextColor(0xFF999999);

				ll01.setVisibility(View.VISIBLE);
				ll02.setVisibility(View.GONE);
			}
		});
		tv_type2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Mirrors the first tab's handler with the roles swapped, showing only ll02.
				type = 2;
				Drawable drawableBlue = getResources().getDrawable(R.drawable.line_blue);
				Drawable drawableGray = getResources().getDrawable(R.drawable.line_gray);
				drawableBlue.setBounds(0, 0, drawableBlue.getMinimumWidth(), drawableBlue.getMinimumHeight());
				drawableGray.setBounds(0, 0, drawableGray.getMinimumWidth(), drawableGray.getMinimumHeight());
				tv_type1.setTextColor(0xFF999999);
				tv_type2.setTextColor(0xFF1369B2);
				tv_type2.setCompoundDrawables(null, null, null, drawableBlue);
				tv_type1.setCompoundDrawables(null, null, null, drawableGray);

				ll01.setVisibility(View.GONE);
				ll02.setVisibility(View.VISIBLE);
			}
		});

		phone01 = (EditText) findViewById(R.id.phone01);
		grid01 = (GridView) findViewById(R.id.grid01);
		grid02 = (GridView) findViewById(R.id.grid02);

		addr01 = (TextView) findViewById(R.id.addr01);

		grid01.setSelector(new ColorDrawable(0xFF1369B2));
		grid02.setSelector(new ColorDrawable(0xFF1369B2));

		phone01.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Requires 11 digits, starting with 1 and a second digit from the listed ranges.
				// For example, 13000000000 matches, while 12000000000 fails on its second digit.
				String regex = "^1((3\\d)|(4[57])|(5[012356789])|(6\\d)|(7\\d)|(8\\d)|(9\\d))\\d{8}$";
				if (RegexUtils.matches(s.toString(), regex)) {// 是手机号
					query02(s.toString());
				} else {
					// Any non-matching text clears the carrier. The grids then redraw as gray,
					// unpriced cells and ignore taps.
					addr01.setText("请输入");
					type_huafei = 0;
					type_liuliang = 0;
					// the adapters only exist once the package lists have loaded
					if (huafeiAdapter != null) {
						huafeiAdapter.notifyDataSetChanged();
					}
					if (liulinangAdapter != null) {
						liulinangAdapter.notifyDataSetChanged();
					}
				}
			}

		});

		// 话费充值
		grid01.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// Taps are ignored until query02 has set a carrier. The tapped position is
				// captured and passed to fun once the password is confirmed.
				if (type_huafei == 0) {
					return;
				}
				new PasswordPopup().show(HuafeiActivity.this, "交易密码", new PasswordCallback() {

					@Override
					public void sure(String password) {
						fun(6, position, password);
					}
				});
			}
		});

		// 流量充值
		grid02.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// Same gate as the credit grid, but checked on type_liuliang; service type 7 marks
				// a data purchase.
				if (type_liuliang == 0) {
					return;
				}
				new PasswordPopup().show(HuafeiActivity.this, "交易密码", new PasswordCallback() {

					@Override
					public void sure(String password) {
						fun(7, position, password);
					}
				});
			}
		});
	}

	/**
	 * Looks up the number's province and carrier name and shows them joined in addr01. A name that
	 * matches none of the three strings leaves both codes at their previous values.
	 */
	final void query02(final String phone) {
		HttpClient.request("http://www.service.example:8080/mblconsume/queryPhoneBelong", new JsonCallback() {

			@Override
			public void initParams(Map<String, Object> headParams, Map<String, Object> params) {
				headParams.put("custId", MyApplication.loadUserBean().getCustId());
				headParams.put("token", MyApplication.loadUserBean().getToken());
				params.put("phone", phone);
			}

			@Override
			public void onSuccess(JSONObject response) throws JSONException {
				String add = response.getString("prov") + response.getString("name");
				addr01.setText(add);
				if ("移动".equals(response.getString("name"))) {
					type_huafei = 1;
					type_liuliang = 1;
				} else if ("联通".equals(response.getString("name"))) {
					type_huafei = 2;
					type_liuliang = 2;

				} else if ("电信".equals(response.getString("name"))) {
					type_huafei = 3;
					type_liuliang = 3;

				}
				// Redraws both grids, so prices and the data-package list follow the newly set
				// carrier codes.
				if (huafeiAdapter != null) {
					huafeiAdapter.notifyDataSetChanged();
				}
				if (liulinangAdapter != null) {
					liulinangAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(String message) {
				ToastUtils.showShortToast(HuafeiActivity.this, message);
			}
		});
	}

	/**
	 * 支付
	 */
	final void fun(final int serviceType, final int position, final String pwd) {
		// Builds the payment request from the tapped position and the current carrier codes. The
		// password entered in the popup is sent encrypted, together with the phone field's current
		// text.
		LoadingUtils.show(HuafeiActivity.this);
		HttpClient.request("http://www.service.example:8080/mblconsume/getTraceNoWithWeixin", new JsonCallback() {

			@Override
			public void initParams(Map<String, Object> headParams, Map<String, Object> params) {
				headParams.put("custId", MyApplication.loadUserBean().getCustId());
				headParams.put("token", MyApplication.loadUserBean().getToken());

				params.put("payType", "0");
				params.put("trancePwd", EncryptUtils.encrypt(pwd));
				params.put("serviceType", serviceType + "");
				params.put("phone", phone01.getText().toString());
				String money = "0";
				// For credit, the sale price comes from the carrier column chosen by type_huafei,
				// and chargemoney carries the face value.
				if (serviceType == 6) {// 充值
					if (type_huafei == 1) {
						money = resultHuafei.get(position).getCMCC();
					} else if (type_huafei == 2) {
						money = resultHuafei.get(position).getUnicom();
					} else if (type_huafei == 3) {
						money = resultHuafei.get(position).getChinaTelecom();
					}
					params.put("chargemoney", resultHuafei.get(position).getMoney());// 充值金额
				} else if (serviceType == 7) {// 流量
					if (type_huafei == 1) {
						money = resultLiuliang.get(type_liuliang).getUserDataPackages().get(position).getCost() + "";
					} else if (type_huafei == 2) {
						money = resultLiuliang.get(type_liuliang).getUserDataPackages().get(position).getCost() + "";
					} else if (type_huafei == 3) {
						money = resultLiuliang.get(type_liuliang).getUserDataPackages().get(position).getCost() + "";
					}
					params.put("pkgid", resultLiuliang.get(type_liuliang).getUserDataPackages().get(position).getPkgId() + "");// 流量包id(流量充值时)
					params.put("chargemoney", resultLiuliang.get(type_liuliang).getUserDataPackages().get(position).getPrice() + "");// 充值金额(流量充值时)
				}
				// Converts a yuan string to fen. Rounding matters because 0.29 * 100 is
				// 28.999999999999996 as a double: a plain cast would send 28, while Math.round
				// sends 29.
				int money_y = (int) Math.round(Double.parseDouble(money) * 100);// 金额单位：分
				params.put("money", money_y + "");
			}

			@Override
			public void onSuccess(final JSONObject response) throws Exception {
				LoadingUtils.dismiss();
				// Only resCode 0 leads to payment, with result.traceNo handed to PaymentHelper.
				// Any other code throws out of onSuccess instead.
				if (response.getInt("resCode") == 0) {
					String traceNo = response.getJSONObject("result").getString("traceNo");

					PaymentHelper.pay(HuafeiActivity.this, traceNo);

				} else {
					throw new Exception("msg");
				}

			}

			@Override
			public void onFailure(final String message) {
				LoadingUtils.dismiss();
				ToastUtils.showShortToast(HuafeiActivity.this, message);
			}
		});
	}

	/**
	 * One cell per credit entry. getItem and getItemId both return the position, so callers index
	 * resultHuafei themselves.
	 */
	public class HuafeiAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return resultHuafei.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh item layout is inflated on every call, so each setText overload starts from
			// the layout's default state.
			View view = View.inflate(HuafeiActivity.this, R.layout.zzzz_huafei_item, null);
			TextView tv_money = (TextView) view.findViewById(R.id.tv01);
			TextView tv_price = (TextView) view.findViewById(R.id.tv02);
			// Code 0 shows only the face value in gray. Codes 1 to 3 add a sale price from that
			// carrier's getter, with blue styling.
			if (type_huafei == 0) {// 没有选择运营商

				setText(view, tv_money, tv_price, resultHuafei.get(position).getMoney() + "元");

			} else if (type_huafei == 1) {
				setText(view, tv_money, tv_price, resultHuafei.get(position).getMoney() + "元", "售价" + resultHuafei.get(position).getCMCC() + "元");

			} else if (type_huafei == 2) {
				setText(view, tv_money, tv_price, resultHuafei.get(position).getMoney() + "元", "售价" + resultHuafei.get(position).getUnicom() + "元");

			} else if (type_huafei == 3) {
				setText(view, tv_money, tv_price, resultHuafei.get(position).getMoney() + "元", "售价" + resultHuafei.get(position).getChinaTelecom() + "元");
			}
			return view;
		}

		/**
		 * Unpriced style: gray border and text, with the price line hidden.
		 */
		private void setText(View layout, TextView tv01, TextView tv02, String money) {
			layout.setBackgroundResource(R.drawable.pub_shape_roundrectangel_whitewithgray01);

			tv01.setText(money);
			tv01.setTextColor(0xFF999999);

			tv02.setVisibility(View.GONE);
		}

		/**
		 * Priced style: blue border and text, with the price line filled in. It never sets
		 * visibility, because the freshly inflated view still has its default.
		 */
		private void setText(View layout, TextView tv01, TextView tv02, String money, String price) {
			layout.setBackgroundResource(R.drawable.pub_shape_roundrectangel_whitewithblue01);

			tv01.setText(money);
			tv01.setTextColor(0xFF1369B2);

			tv02.setText(price);
			tv02.setTextColor(0xFF1369B2);
		}

	}

	/**
	 * Both the count and the cells come from the resultLiuliang entry at type_liuliang. A change
	 * of carrier therefore swaps the whole package list, not only the prices.
	 */
	public class LiuliangAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return resultLiuliang.get(type_liuliang).getUserDataPackages().size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(HuafeiActivity.this, R.layout.zzzz_huafei_item, null);
			TextView tv_money = (TextView) view.findViewById(R.id.tv01);
			TextView tv_price = (TextView) view.findViewById(R.id.tv02);
			// Fetched once per cell. The branches below differ only in styling, since all three
			// carrier codes show the same getCost value.
			List<Liu> packages = resultLiuliang.get(type_liuliang).getUserDataPackages();

			if (type_liuliang == 0) {// 没有选择运营商
				setText(view, tv_money, tv_price, packages.get(position).getDataValue());
			} else if (type_liuliang == 1) {
				setText(view, tv_money, tv_price, packages.get(position).getDataValue(), "售价" + packages.get(position).getCost() + "元");
			} else if (type_liuliang == 2) {
				setText(view, tv_money, tv_price, packages.get(position).getDataValue(), "售价" + packages.get(position).getCost() + "元");
			} else if (type_liuliang == 3) {
				setText(view, tv_money, tv_price, packages.get(position).getDataValue(), "售价" + packages.get(position).getCost() + "元");
			}
			return view;
		}

		/**
		 * Same unpriced style as HuafeiAdapter, showing the package's data value instead of a face
		 * value.
		 */
		private void setText(View layout, TextView tv01, TextView tv02, String money) {
			layout.setBackgroundResource(R.drawable.pub_shape_roundrectangel_whitewithgray01);
			tv01.setText(money);
			tv01.setTextColor(0xFF999999);
			tv02.setVisibility(View.GONE);
		}

		/**
		 * Priced style, as in HuafeiAdapter, with the package cost as the price line.
		 */
		private void setText(View layout, TextView tv01, TextView tv02, String money, String price) {
			layout.setBackgroundResource(R.drawable.pub_shape_roundrectangel_whitewithblue01);
			tv01.setText(money);
			tv01.setTextColor(0xFF1369B2);
			tv02.setText(price);
			tv02.setTextColor(0xFF1369B2);
		}

	}

}

/*
 * Shows an instalment order that arrives as JSON and takes the user through paying a down payment,
 * then submitting the instalment payment. onCreate parses the intent's "data" extra into json, and
 * every later step reads flowNo, money and account fields from it. initData fetches the selectable
 * down-payment ratios and terms, fills in the goods and totals, and loads the payment methods.
 * Picking one ratio and one term in the two grids makes countPaymoney recompute the amounts, which
 * setToPay formats. Payment runs in order: a down payment through pay_03 stores modCd_final and,
 * through setSuccess, sets flag_success, which sure_to needs before toFenqiPay sends the
 * instalment request.
 */
package com.leaf.huafei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.leaf.activity.WebviewActivity;
import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.ServerUrls;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.payment.PaymentHelper;
import com.zenbedor.publib.util.CryptoUtils;
import com.zenbedor.publib.util.DeviceUtils;
import com.zenbedor.publib.util.DialogHelper;
import com.zenbedor.publib.util.JsonUtils;
import com.zenbedor.publib.util.StatusBarUtils;
import com.zenbedor.publib.datepicker.IconMenuCallback;
import com.zenbedor.publib.datepicker.IconMenuPopup;
import com.zenbedor.publib.datepicker.PasswordCallback;
import com.zenbedor.publib.datepicker.PasswordPopup;
import com.zenbedor.publib.net.HttpClient;
import com.zenbedor.publib.net.JsonCallback;
import com.xm.zxing.scan.QrCodeEncoder;
import com.yx.CreditMate.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FenqiPayOrderActivity extends Activity implements OnClickListener {
	private TextView order_01;
	private TextView order_02;
	private LinearLayout order_ll;
	TextView order_more;
	private TextView order_summonney;
	GridView order_grid01;
	GridView order_grid02;
	MyAdapter1 myAdapter1;
	MyAdapter2 myAdapter2;
	List<FenqiBean> list1 = new ArrayList<FenqiBean>();
	List<FenqiBean> list2 = new ArrayList<FenqiBean>();
	private TextView order_hm;
	private TextView order_hd;
	private TextView pay_01;
	private TextView pay_02;
	JSONObject json;
	private TextView pay_03;
	private TextView sure_money;
	private TextView sure_to;
	private CheckBox cb;
	/**
	 * Registered in onCreate and unregistered in onDestroy, so the two calls must stay paired.
	 */
	private FenqiPayActivity.DataReceiver receiver;
	/**
	 * Becomes true only in setSuccess; while it is false, the sure_to branch of onClick shows a
	 * toast instead of the password popup.
	 */
	boolean flag_success = false;

	/**
	 * These amounts use the unit of the order's money field, and the UI divides them by 100 for
	 * display. countPaymoney recomputes the five amounts below, and they stay 0 until both a ratio
	 * and a term are selected.
	 */
	double sumMoney = 0;
	double shoufu = 0;
	double fenqi = 0;
	double shouxufei = 0;
	double zhifu = 0;
	double yuegong = 0;

	JSONArray ltmresult;// 根据账号查到的比例和期限

	JSONArray downList;// 首付比例
	/**
	 * Parallel arrays filled from queryAllPayType, where index i describes the same payment method
	 * in each. They stay null until that request succeeds, and onClick checks this before it shows
	 * the method menu.
	 */
	String[] data;
	int[] img;
	String[] payId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StatusBarUtils.setColor(FenqiPayOrderActivity.this, false,
				Color.parseColor("#1369b2"));
		setContentView(R.layout.zzzz_fenqipay_order);
		try {
			// json has to be set before initView, initData and initScan run, because the latter
			// two read flowNo and money from it.
			json = new JSONObject(getIntent().getStringExtra("data"));
		} catch (JSONException e) {
		}
		initView();
		initData();
		initScan();
		receiver = new FenqiPayActivity.DataReceiver(this);
		IntentFilter filter = new IntentFilter(FenqiPayActivity.ACTION);
		// On Android 13 and later the receiver is registered as not exported; earlier versions
		// instead only accept broadcasts from senders holding FenqiPayActivity.PERMISSION.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter, FenqiPayActivity.PERMISSION, null);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	private void initScan() {
		try {
			ImageView scan = (ImageView) findViewById(R.id.scan);
			// Encodes the order number as a small JSON payload tagged with type dingdanma and
			// draws it as a 240dp square QR code; any failure leaves the scan image unchanged.
			final String input = "{\"content\":{\"flowNo\":\""
					+ json.getString("flowNo") + "\",\"type\":\"dingdanma\"}}";
			Bitmap bitmap = QrCodeEncoder.createQrBitmap(input,
					DialogHelper.dpToPx(FenqiPayOrderActivity.this, 240), DialogHelper.dpToPx(FenqiPayOrderActivity.this, 240));
			scan.setImageBitmap(bitmap);
		} catch (Exception e) {
		}
	}

	private void addGoods(String name, String pinpai, String number) {
		View inflate = View
				.inflate(this, R.layout.zzzz_fenqipay_item, null);
		TextView sp_name=(TextView) inflate.findViewById(R.id.sp_name);
		TextView sp_type=(TextView) inflate.findViewById(R.id.sp_type);
		TextView sp_num=(TextView) inflate.findViewById(R.id.sp_num);
		sp_name.setText("商品名称："+name);
		sp_type.setText("商品型号："+pinpai);
		sp_num.setText("× "+number);
		
		// Each goods row is inserted at index 0, so rows show in reverse order of commpdityInfo:
		// items A, B, C end up as C, B, A, ahead of any children order_ll already had.
		order_ll.addView(inflate, 0);
	}

	final void toPayFirstByWeixin(final String password) {
		// Finds the first flagged entry in each list. The grid click listeners keep at most one
		// entry flagged per list, so these are the current ratio and term.
		int position01 = -1;
		for (int i = 0; i < list1.size(); i++) {
			if (list1.get(i).getFlag()) {
				position01 = i;
				break;
			}
		}
		int position02 = -1;
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i).getFlag()) {
				position02 = i;
				break;
			}
		}
		if (position01 == -1 || position02 == -1) {
			ToastUtils.showShortToast(FenqiPayOrderActivity.this, "请选择首付比例和分期数");
			return;
		}

		// Copied into finals so the anonymous callback can read the positions.
		final int _position01 = position01;
		final int _position02 = position02;
		// Requests a trace number for this order and hands it to PaymentHelper.pay. Before that,
		// modCd_final is captured from the chosen term so that toFenqiPay later sends the same
		// term.
		HttpClient.request("http://api.example:8080/mblconsume/getTraceNoWithWeixin",
				new JsonCallback() {

					@Override
					public void onFailure(String msg) {
						ToastUtils.showShortToast(msg);
					}

					@Override
					public void onSuccess(JSONObject j) throws Exception {
						int resCode = j.getInt("resCode");
						if (resCode == 0) {
							JSONObject result = j.getJSONObject("result");
							String traceNo = result.getString("traceNo");
							modCd_final = ltmresult.getJSONObject(_position02).getString("modCd");
							PaymentHelper.pay(FenqiPayOrderActivity.this,
									traceNo);
						} else {
							throw new Exception("msg");
						}
					}

					@Override
					public void initParams(Map<String, Object> comm,
							Map<String, Object> params) {
						comm.put("custId", MyApplication.loadUserBean()
								.getCustId());
						comm.put("token", MyApplication.loadUserBean()
								.getToken());
						try {
							params.put("payType", "1");
							params.put("flowNo", json.getString("flowNo"));
							params.put("money", json.getString("money"));
							params.put("trancePwd",
									CryptoUtils.encrypt(password));
							// firstmoney and sfe are sent as whole numbers: a shoufu of 30000.7 is
							// cast to 30000 and sent as "30000".
							params.put("firstmoney", (int) shoufu + "");
							params.put("sfe", (int) shouxufei + "");
							params.put("downId",
									downList.getJSONObject(_position01)
											.getString("downId"));
							params.put("modCd",
									ltmresult.getJSONObject(_position02)
											.getString("modCd"));
						} catch (Exception e) {
						}
					}
				});

	}

	private void setOrderHead(String flowNo, String shouName) {
		order_01.setText("订单号：" + flowNo);
		order_02.setText("收款方：" + shouName);
	}

	/**
	 * Controls how many goods rows are visible. With three or fewer children the toggle is hidden
	 * and nothing else changes; otherwise -1 shows all rows and a positive i shows only the first
	 * i. The loops stop before the last child, which keeps its visibility. Example: with five
	 * children and i = 2, children 0 and 1 are shown, 2 and 3 are hidden, and 4 is left alone.
	 */
	final void showMore(int i) {
		int childCount = order_ll.getChildCount();
		if (childCount <= 3) {
			order_more.setVisibility(View.GONE);
		} else {
			order_more.setVisibility(View.VISIBLE);
			if (i == -1) {
				for (int j = 0; j < childCount - 1; j++) {
					order_ll.getChildAt(j).setVisibility(View.VISIBLE);
				}
			} else {
				for (int j = 0; j < childCount - 1; j++) {
					order_ll.getChildAt(j).setVisibility(View.GONE);
					if (j < i)
						order_ll.getChildAt(j).setVisibility(View.VISIBLE);
				}
			}
		}
	}

	private void setSummoney(String summoney) {
		order_summonney.setText("总商品金额:￥" + summoney);
	}

	/**
	 * The parameters shadow the fields of the same names, so the conversion below changes only the
	 * displayed copies. The fields keep their raw values for the request parameters.
	 */
	private void setToPay(double yuegong, double zhifu, double shoufu,
			double shouxufei, double fenqi) {
		yuegong = getYuan(yuegong);
		zhifu = getYuan(zhifu);
		shoufu = getYuan(shoufu);
		shouxufei = getYuan(shouxufei);
		fenqi = getYuan(fenqi);

		order_hm.setText("月供：￥" + yuegong);
		pay_01.setText("支付金额:￥" + zhifu);
		pay_02.setText("首付：￥" + shoufu + "，手续费：￥" + shouxufei);
		sure_money.setText("分期金额:￥  " + fenqi);
	}

	/**
	 * The cast applies to money before the division, dropping any fraction first: 12345.6 becomes
	 * 12345 and then 123.45.
	 */
	private double getYuan(double money) {
		return (int) money / 100.0;
	}

	/**
	 * Starts the ratio and term request, fills the header, goods and totals from json, then starts
	 * the payment-method request. Each request's callback fills its own fields.
	 */
	private void initData() {
		HttpClient
				.request("http://api.example:8080/mblconsume/queryBusPercentByAcctNo",
						new JsonCallback() {

							@Override
							public void onFailure(String msg) {
								ToastUtils.showShortToast(msg);
							}

							@Override
							public void onSuccess(JSONObject j) throws Exception {
								int resCode = j.getInt("resCode");
								if (resCode == 0) {
									JSONObject result = j
											.getJSONObject("result");

									// Both arrays are kept in fields because the selection
									// positions index into them: position i in list1 maps to
									// downList[i], and position i in list2 maps to ltmresult[i].
									ltmresult = result
											.getJSONArray("ltmresult");

									downList = result
											.getJSONArray("downList");

									for (int i = 0; i < downList.length(); i++) {
										JSONObject jsonObject = downList
												.getJSONObject(i);
										String string = jsonObject
												.getString("downVal");
										list1.add(new FenqiBean(string, false));
									}
									for (int j2 = 0; j2 < ltmresult.length(); j2++) {
										JSONObject jsonObject2 = ltmresult
												.getJSONObject(j2);
										String string2 = jsonObject2
												.getString("ltmNum");
										list2.add(new FenqiBean(string2, false));

									}

									// The adapters are created only here, after the lists are
									// filled; until then myAdapter1 and myAdapter2 are null.
									myAdapter1 = new MyAdapter1(list1);
									myAdapter2 = new MyAdapter2(list2);
									order_grid01.setAdapter(myAdapter1);
									order_grid02.setAdapter(myAdapter2);

									// Sizing happens after setAdapter because the height is
									// measured from the adapter's views.
									setListViewHeightBasedOnChildren(order_grid01);
									setListViewHeightBasedOnChildren(order_grid02);

									myAdapter1.notifyDataSetChanged();
									myAdapter2.notifyDataSetChanged();
								} else {
									throw new Exception("msg");
								}
							}

							@Override
							public void initParams(Map<String, Object> comm,
									Map<String, Object> params) {
								comm.put("custId", MyApplication
										.loadUserBean().getCustId());
								comm.put("token", MyApplication.loadUserBean()
										.getToken());
								try {
									params.put("busCode",
											json.getString("acctNoOrBusCode"));
									params.put("money",
											json.getString("money"));
								} catch (Exception e) {
								}
							}
						});

		try {
			setOrderHead(json.getString("flowNo"), json.getString("shouName"));
			JSONArray commpdityInfo = json.getJSONArray("commpdityInfo");
			// Number of goods rows left visible when the list is collapsed; the order_more toggle
			// collapses back to the same count.
			int slash = 2;
			for (int i = 0; i < commpdityInfo.length(); i++) {

				JSONObject jsonObject = commpdityInfo.getJSONObject(i);
				String goodsmc = jsonObject.getString("goodsNm");
				String pinpai = jsonObject.getString("goodsModel");
				String number = jsonObject.getString("goodsNum");

				addGoods(goodsmc, pinpai, number);
			}

			showMore(slash);

			// money is parsed as a number and shown divided by 100; for example, "150000" is shown
			// as 1500.0.
			sumMoney = Double.parseDouble(json.getString("money"));
			setSummoney(sumMoney / 100 + "");

			// The monthly payment day is today's day of the month, so an order opened on the 15th
			// shows payment on day 15 each month.
			order_hd.setText("每月" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
					+ "日支付");

			// This runs before any selection is made, so every amount shows as 0.0.
			setToPay(yuegong, zhifu, shoufu, shouxufei, fenqi);

		} catch (Exception e) {
		}

		HttpClient
				.request("http://api.example:8080/mblconsume/queryAllPayType",
						new JsonCallback() {

							@Override
							public void onFailure(String url) {
							}

							@Override
							public void onSuccess(JSONObject j) {
								// The response's count sizes the three arrays and bounds the loop,
								// so result must hold at least count entries.
								PayMethodBean payMethodBean = JsonUtils.fromJson(
										j.toString(), PayMethodBean.class);
								int count = payMethodBean.getCount();
								List<PayMethodBean.Pay> result = payMethodBean.getResult();

								data = new String[count];
								img = new int[count];
								payId = new String[count];
								for (int i = 0; i < payMethodBean.getCount(); i++) {
									data[i] = result.get(i).getPayNm();
									// An empty payPicId falls back to R.drawable.icon; otherwise
									// it is parsed as an integer drawable resource id.
									img[i] = TextUtils.isEmpty(result.get(i)
											.getPayPicId()) ? R.drawable.icon
											: Integer.parseInt(result.get(i)
													.getPayPicId());
									payId[i] = result.get(i).getPayId();
								}
							}

							@Override
							public void initParams(Map<String, Object> comm,
									Map<String, Object> params) {
								comm.put("custId", MyApplication
										.loadUserBean().getCustId());
								comm.put("token", MyApplication.loadUserBean()
										.getToken());
							}
						});

	}

	private void initView() {
		findViewById(R.id.bar_left).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		order_01 = (TextView) findViewById(R.id.order_01);
		order_02 = (TextView) findViewById(R.id.order_02);
		order_ll = (LinearLayout) findViewById(R.id.order_ll);
		order_more = (TextView) findViewById(R.id.order_more);
		order_more.setOnClickListener(new OnClickListener() {

			// Toggle state kept per listener: the first click expands to all goods and relabels
			// the button, the next collapses back to two rows, and so on.
			boolean flag = true;

			@Override
			public void onClick(View v) {
				if (flag) {
					order_more.setText("收起");
					showMore(-1);
				} else {
					showMore(2);
					order_more.setText("更多");
				}
				flag = !flag;
			}
		});
		order_summonney = (TextView) findViewById(R.id.order_summonney);

		order_grid01 = (GridView) findViewById(R.id.order_grid01);
		order_grid02 = (GridView) findViewById(R.id.order_grid02);

		order_grid01.setSelector(new ColorDrawable(Color.TRANSPARENT));
		order_grid02.setSelector(new ColorDrawable(Color.TRANSPARENT));

		order_grid01.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Clears every flag and sets only the clicked one, keeping a single selected
				// ratio. The adapter shares list1, so notifying it redraws the highlight, and
				// countPaymoney then recomputes with the new choice.
				for (int i = 0; i < list1.size(); i++) {
					list1.get(i).setFlag(false);
					if (position == i) {
						list1.get(i).setFlag(true);
					}
				}
				myAdapter1.notifyDataSetChanged();
				countPaymoney();
			}

		});

		order_grid02.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Same single-selection rule for the term list.
				for (int i = 0; i < list2.size(); i++) {
					list2.get(i).setFlag(false);
					if (position == i) {
						list2.get(i).setFlag(true);
					}
				}
				myAdapter2.notifyDataSetChanged();
				countPaymoney();
			}
		});

		order_hm = (TextView) findViewById(R.id.order_hm);
		order_hd = (TextView) findViewById(R.id.order_hd);

		pay_01 = (TextView) findViewById(R.id.pay_01);
		pay_02 = (TextView) findViewById(R.id.pay_02);
		pay_03 = (TextView) findViewById(R.id.pay_03);

		sure_money = (TextView) findViewById(R.id.sure_money);
		sure_to = (TextView) findViewById(R.id.sure_to);

		cb = (CheckBox) findViewById(R.id.cb);


		// Opens the agreement page; the cb checkbox next to it must be ticked before sure_to
		// proceeds.
		findViewById(R.id.tv_protocol_).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FenqiPayOrderActivity.this, WebviewActivity.class);
				intent.putExtra("url", ServerUrls.registerProtocolUrl);
				startActivity(intent);
			}
		});
		
		// Both buttons go through the activity's onClick, which dispatches on the view id.
		pay_03.setOnClickListener(this);
		sure_to.setOnClickListener(this);

	}

	/**
	 * Returns without changes until both a ratio and a term are selected. Example with sumMoney
	 * 100000, downVal 30, psfe 2, cfgInt 1, cfgSfe 0.5 and ltmNum 12: shoufu is 30000, fenqi
	 * 70000, shouxufei 1400 and zhifu 31400. yuegong is 70000 × 1.5 / 100 = 1050 plus 70000 / 12 ≈
	 * 5833.33, about 6883.33, displayed as 68.83.
	 */
	final void countPaymoney() {
		int position01 = -1;
		for (int i = 0; i < list1.size(); i++) {
			if (list1.get(i).getFlag()) {
				position01 = i;
				break;
			}
		}
		int position02 = -1;
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i).getFlag()) {
				position02 = i;
				break;
			}
		}
		if (position01 == -1 || position02 == -1) {
			return;
		}
		try {

			JSONObject jsonObject01 = downList.getJSONObject(position01);
			double double01 = jsonObject01.getDouble("downVal");
			shoufu = sumMoney * double01 / 100;
			fenqi = sumMoney - shoufu;

			JSONObject jsonObject02 = ltmresult.getJSONObject(position02);
			double double03 = jsonObject02.getDouble("psfe");
			shouxufei = fenqi * double03 / 100;
			zhifu = shoufu + shouxufei;

			double double04 = jsonObject02.getDouble("cfgInt");
			double double05 = jsonObject02.getDouble("cfgSfe");
			double ltmNum = jsonObject02.getDouble("ltmNum");
			// The monthly amount is the interest and fee rates applied to the financed part, plus
			// the financed part divided evenly over ltmNum terms.
			yuegong = fenqi * (double04 + double05) / 100;
			yuegong = fenqi / ltmNum + yuegong;
			setToPay(yuegong, zhifu, shoufu, shouxufei, fenqi);
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay_03:
			int position01 = -1;
			for (int i = 0; i < list1.size(); i++) {
				if (list1.get(i).getFlag()) {
					position01 = i;
					break;
				}
			}
			int position02 = -1;
			for (int i = 0; i < list2.size(); i++) {
				if (list2.get(i).getFlag()) {
					position02 = i;
					break;
				}
			}
			if (position01 == -1 || position02 == -1) {
				ToastUtils.showShortToast(FenqiPayOrderActivity.this, "请选择首付比例和分期数");
				return;
			}
			// The menu entries come from queryAllPayType; until that request succeeds there is
			// nothing to list.
			if (data == null || img == null) {
				ToastUtils.showShortToast(FenqiPayOrderActivity.this, "支付方式获取失败，请稍后重试");
				return;
			}
			// Two popups follow in sequence: first the payment method label, then the transaction
			// password. The password text goes to the down-payment method whose fixed label
			// contains the chosen label, and a label matching neither sends no request.
			new IconMenuPopup().show(this, findViewById(R.id.bar_left),
					"选择支付方式", data, img, new IconMenuCallback() {
						@Override
						public void sure(final String payType, int num) {
							new PasswordPopup().show(FenqiPayOrderActivity.this, "输入交易密码",
									new PasswordCallback() {
										@Override
										public void sure(String txt) {
											if ("银行卡支付".contains(payType)) {
												toPayFirstByChangjie(txt);
											} else if ("微信支付".contains(payType)) {
												toPayFirstByWeixin(txt);
											}
										}
									});
						}
					});
			break;
		case R.id.sure_to:
			// The instalment payment needs the agreement checkbox ticked and a completed down
			// payment, checked in that order.
			if (cb.isChecked()) {
				if (flag_success) {
					new PasswordPopup().show(FenqiPayOrderActivity.this, "输入交易密码",
							new PasswordCallback() {
								@Override
								public void sure(String txt) {
									toFenqiPay(txt);
								}
							});
				} else {
					ToastUtils.showShortToast("请先支付首付");
				}
			} else {
				ToastUtils.showShortToast("必须同意用户协议");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Submits the instalment payment with modCd_final from the down-payment step. On success it
	 * opens the returned yunUrl in WebviewActivity with request code 111, whose result
	 * onActivityResult handles.
	 */
	final void toFenqiPay(final String password) {

		HttpClient.request(ServerUrls.payWithPeriodUrl, new JsonCallback() {

			@Override
			public void onFailure(String msg) {
				ToastUtils.showShortToast(msg);
			}

			@Override
			public void onSuccess(JSONObject j) throws Exception {
				String resCode = j.getString("resCode");
				if (resCode.equals("0")) {
					ToastUtils.showLongToast("支付成功");
					String yunUrl = j.getString("yunUrl");
					Intent intent = new Intent(FenqiPayOrderActivity.this,
							WebviewActivity.class);
					intent.putExtra("url", yunUrl);
					startActivityForResult(intent, 111);
				} else {
					throw new Exception("msg");
				}
			}

			@Override
			public void initParams(Map<String, Object> comm,
					Map<String, Object> params) {
				comm.put("custId", MyApplication.loadUserBean().getCustId());
				comm.put("token", MyApplication.loadUserBean().getToken());
				try {
					params.put("acctNoOrBusCode",
							json.getString("acctNoOrBusCode"));
					params.put("flowNo", json.getString("flowNo"));
					params.put("trancePwd",
							CryptoUtils.encrypt(password));
					params.put("type", "2");
					params.put("money", json.getString("money"));
					params.put("shouCustId", json.getString("shouCustId"));
					params.put("status", "1");
					params.put("payStatus", "1");
					params.put("modCd", modCd_final);

					params.put("deviceType", "android");
					params.put("deviceId",
							DeviceUtils.getDeviceId(FenqiPayOrderActivity.this));
					params.put("place", "0");
				} catch (Exception e) {
				}
			}

		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 13 carries a resultCode extra: only 10 marks the down payment as done
		// through setSuccess, while the message is shown as a toast in every case. Request code
		// 111 is the web view started by toFenqiPay, and RESULT_OK disables sure_to so the
		// instalment cannot be submitted again.
		if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
			int responseCode = data.getIntExtra("resultCode", -1);
			String msg = data.getStringExtra("resultMessage");
			if (responseCode == 10) {
				setSuccess();
			}
			ToastUtils.showShortToast("message : " + msg);
		} else if (requestCode == 111) {
			if (resultCode == Activity.RESULT_OK) {
				sure_to.setEnabled(false);
				ToastUtils.showShortToast("支付成功");
			} else {
				ToastUtils.showShortToast("支付失败");
			}
		}
	}

	/**
	 * Disables pay_03 against a second down payment and sets flag_success, which opens the
	 * password branch for sure_to in onClick; the blue background marks sure_to as ready.
	 */
	final void setSuccess() {
		pay_03.setText("已支付成功");
		pay_03.setTextColor(0xFF6FBE67);
		pay_03.setBackgroundColor(Color.TRANSPARENT);
		pay_03.setEnabled(false);
		flag_success = true;
		sure_to.setBackgroundColor(0xFF1369B2);
	}

	/**
	 * Term code fixed at down-payment time. Either down-payment callback writes it and toFenqiPay
	 * reads it, so the instalment request uses the same term even if the grid selection changes
	 * afterwards.
	 */
	String modCd_final;

	/**
	 * Sends the same parameters as toPayFirstByWeixin but without payType. On success this
	 * callback only records modCd_final and does not call setSuccess.
	 */
	final void toPayFirstByChangjie(final String password) {
		int position01 = -1;
		for (int i = 0; i < list1.size(); i++) {
			if (list1.get(i).getFlag()) {
				position01 = i;
				break;
			}
		}
		int position02 = -1;
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i).getFlag()) {
				position02 = i;
				break;
			}
		}
		if (position01 == -1 || position02 == -1) {
			ToastUtils.showShortToast(FenqiPayOrderActivity.this, "请选择首付比例和分期数");
			return;
		}

		final int _position01 = position01;
		final int _position02 = position02;

		HttpClient.request("http://api.example:8080/mblconsume/payforPlnSfeOrFirstDown",
				new JsonCallback() {

					@Override
					public void onFailure(String msg) {
						ToastUtils.showShortToast(msg);
					}

					@Override
					public void onSuccess(JSONObject j) throws Exception {
						int resCode = j.getInt("resCode");
						if (resCode != 0) {
							throw new Exception("msg");
						}
						modCd_final = ltmresult.getJSONObject(_position02)
								.getString("modCd");
					}

					@Override
					public void initParams(Map<String, Object> comm,
							Map<String, Object> params) {
						comm.put("custId", MyApplication.loadUserBean()
								.getCustId());
						comm.put("token", MyApplication.loadUserBean()
								.getToken());
						try {
							params.put("flowNo", json.getString("flowNo"));
							params.put("money", json.getString("money"));
							params.put("trancePwd",
									CryptoUtils.encrypt(password));
							params.put("firstmoney", (int) shoufu + "");
							params.put("sfe", (int) shouxufei + "");
							params.put("downId",
									downList.getJSONObject(_position01)
											.getString("downId"));
							params.put("modCd",
									ltmresult.getJSONObject(_position02)
											.getString("modCd"));
						} catch (Exception e) {
						}
					}
				});

	}

	/**
	 * Sets the grid's height to the sum of its measured rows, adding 10dp per row. Seven items
	 * measure positions 0, 3 and 6, giving three rows; an empty adapter gives a height of 0.
	 */
	public void setListViewHeightBasedOnChildren(GridView listView) {
		ListAdapter listAdapter = listView.getAdapter();

		// one measured row for every three items
		int height = 0;
		for (int i = 0; i < listAdapter.getCount(); i += 3) {
			View listItem = listAdapter.getView(i, null, listView);
			// A spec of 0 means UNSPECIFIED with size 0, so each item reports its natural size.
			listItem.measure(0, 0);
			height += listItem.getMeasuredHeight() + DialogHelper.dpToPx(FenqiPayOrderActivity.this, 10);
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = height;
		listView.setLayoutParams(params);
	}

	/**
	 * Shares the activity's list1 rather than copying it, so flag changes made by the click
	 * listener appear after notifyDataSetChanged. Each cell is inflated fresh, ignoring
	 * convertView, and labelled with the ratio plus a percent sign; green marks the flagged entry
	 * and gray marks the rest.
	 */
	public class MyAdapter1 extends BaseAdapter {

		private List<FenqiBean> list;

		public MyAdapter1(List<FenqiBean> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the bean.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View inflate = View.inflate(FenqiPayOrderActivity.this, R.layout.zzzz_fenqipay_chose,
					null);

			TextView tv = (TextView) inflate.findViewById(R.id.tv);
			FenqiBean fenqiBean = list.get(position);
			tv.setText(fenqiBean.getName() + "%");
			if (!fenqiBean.getFlag())
				tv.setBackgroundResource(R.drawable.pub_shape_roundrectangel_gray01);
			else
				tv.setBackgroundResource(R.drawable.pub_shape_roundrectangel_green01);

			return inflate;
		}
	}

	/**
	 * Works like MyAdapter1 but over list2, labelling each cell with the term count and a 期
	 * suffix.
	 */
	public class MyAdapter2 extends BaseAdapter {

		private List<FenqiBean> list;

		public MyAdapter2(List<FenqiBean> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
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
			View inflate = View.inflate(FenqiPayOrderActivity.this, R.layout.zzzz_fenqipay_chose,
					null);

			TextView tv = (TextView) inflate.findViewById(R.id.tv);
			FenqiBean fenqiBean = list.get(position);
			tv.setText(fenqiBean.getName() + "期");
			if (!fenqiBean.getFlag())
				tv.setBackgroundResource(R.drawable.pub_shape_roundrectangel_gray01);
			else
				tv.setBackgroundResource(R.drawable.pub_shape_roundrectangel_green01);

			return inflate;
		}
	}

}

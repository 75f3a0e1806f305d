/*
 * Shows an installment order passed in as JSON in the "data" extra, and lets the user pick a
 * down-payment ratio and a term count, pay the down payment, and then confirm the installment
 * payment. initData fills the order header and goods from that JSON, then loads the ratio and term
 * lists and the payment methods from the server. The grids' selection flags index into the
 * parallel downList and ltmresult arrays. countPaymoney turns each selection into the money fields
 * shown on screen. flag_success, set by setSuccess from the receiver or from onActivityResult,
 * must be true before the final confirmation posts toFenqiPay.
 */
package com.leaf.huafei;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.leaf.activity.WebviewActivity;
import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.ServerUrls;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.payment.PaymentHelper;
import com.zenbedor.publib.utils.DeviceUtils;
import com.zenbedor.publib.util.DialogHelper;
import com.zenbedor.publib.util.EncryptUtils;
import com.zenbedor.publib.utils.JsonUtils;
import com.zenbedor.publib.utils.LoadingUtils;
import com.zenbedor.publib.utils.StatusBarUtils;
import com.zenbedor.publib.datepicker.IconMenuCallback;
import com.zenbedor.publib.datepicker.IconMenuPopup;
import com.zenbedor.publib.datepicker.PasswordCallback;
import com.zenbedor.publib.datepicker.PasswordPopup;
import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.net.HttpClient;
import com.yx.CreditMate.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FenqiPayActivity extends Activity implements View.OnClickListener {

	/**
	 * Order header lines, filled by setOrderHead with the order number and the payee name.
	 */
	private TextView order_01;
	private TextView order_02;
	private LinearLayout order_ll;
	/**
	 * Toggles between showing all goods rows and only the first two; its visibility is decided by
	 * showMore.
	 */
	TextView order_more;
	private TextView order_summonney;
	GridView order_grid01;
	GridView order_grid02;
	private TextView order_hm;
	private TextView order_hd;
	private TextView pay_01;
	private TextView pay_02;
	private TextView pay_03;
	private TextView sure_money;
	private TextView sure_to;

	/**
	 * Down-payment options, one per downList entry at the same index; at most one carries flag
	 * true, and countPaymoney and the pay methods read the first flagged index.
	 */
	List<FenqiBean> list1 = new ArrayList<FenqiBean>();
	/**
	 * Term options, one per ltmresult entry at the same index; selection works the same way as
	 * list1.
	 */
	List<FenqiBean> list2 = new ArrayList<FenqiBean>();

	/**
	 * Payment-method names, icon resources and ids, as parallel arrays sized by the count from
	 * queryAllPayType; they stay null until that response arrives, and onClick refuses to pay
	 * while they are null.
	 */
	String[] data;
	int[] img;
	String[] payId;

	/**
	 * Order parsed in onCreate from the "data" extra; every request and the header read their
	 * order fields from it.
	 */
	JSONObject json;

	/**
	 * Term plans from the server, each read for ltmNum, psfe, cfgInt, cfgSfe and modCd.
	 */
	JSONArray ltmresult;
	/**
	 * Down-payment entries from the server, each read for downVal and downId.
	 */
	JSONArray downList;

	private CheckBox cb;
	/**
	 * True only after setSuccess; setPayProcing clears it, and the confirm button checks it.
	 */
	boolean flag_success = false;

	/**
	 * Registered once by regisReceiver and released in onDestroy.
	 */
	private DataReceiver receiver;
	/**
	 * Time in milliseconds of the last down-payment attempt; both first-payment methods ignore
	 * calls made within 10 seconds of it.
	 */
	long time = 0;

	/**
	 * Amounts are kept in the order's minor unit; the screen divides them by 100 through getYuan,
	 * and requests send them truncated to int.
	 */
	double sumMoney = 0; // 所有钱
	double shoufu = 0;// 首付
	double fenqi = 0; // 要分期的钱
	double shouxufei = 0; // 手续费

	double zhifu = 0;// 要支付的钱
	double yuegong = 0; // 月供

	/**
	 * Comes from the order itself when payType is "0", or from the chosen ltmresult entry once a
	 * down payment request succeeds; toFenqiPay sends it as modCd.
	 */
	String modCd_final = "";// 计划编号
	/**
	 * Term count of the plan whose down payment succeeded, read from the same ltmresult entry as
	 * modCd_final.
	 */
	int ltmId_final = -1;// 期数

	MyAdapter1 myAdapter1;
	MyAdapter2 myAdapter2;

	/**
	 * json is parsed before initView and initData because initData reads order fields from it
	 * straight away.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtils.setStatusBar(this, false,
				Color.parseColor("#1369b2"));
		setContentView(R.layout.zzzz_fenqipay);
		try {
			json = new JSONObject(getIntent().getStringExtra("data"));
		} catch (JSONException e) {
		}
		initView();
		initData();
	}

	/**
	 * Fixes the grid height to the sum of its row heights. It steps i by 3, so it measures one
	 * item per row of three, and adds 10dp of spacing per row; for example, 7 items give i = 0, 3,
	 * 6, which counts as three rows. The adapter must already be set, since it is read here.
	 */
	public void setListViewHeightBasedOnChildren(GridView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();

		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i += 3) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight()
					+ DialogHelper.dpToPx(FenqiPayActivity.this, 10); // 统计每行的高度之和
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight;
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);

	}

	private void initView() {

		findViewById(R.id.bar_left).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();

					}
				});

		order_01 = (TextView) findViewById(R.id.order_01);
		order_02 = (TextView) findViewById(R.id.order_02);
		order_ll = (LinearLayout) findViewById(R.id.order_ll);
		order_more = (TextView) findViewById(R.id.order_more);
		// flag starts true, so the first tap expands all goods with showMore(-1), and the next tap
		// collapses them back to two.
		order_more.setOnClickListener(new View.OnClickListener() {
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

		// A transparent selector hides the default press highlight, so only the adapters' gray and
		// green backgrounds show which item is chosen.
		order_grid01.setSelector(new ColorDrawable(0));
		order_grid02.setSelector(new ColorDrawable(0));

		order_grid01
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Keeps single selection: every flag is cleared and only the tapped
						// position is set, then the adapter redraws and the amounts are
						// recomputed.
						for (int i = 0; i < list1.size(); i++) {
							list1.get(i).setFlag(false);
							if (position == i) {
								list1.get(i).setFlag(true);
							}
						}
						myAdapter1.notifyDataSetChanged();
						// 计算所需支付的金额
						countPaymoney();

					}
				});
		order_grid02
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						for (int i = 0; i < list2.size(); i++) {
							list2.get(i).setFlag(false);
							if (position == i) {
								list2.get(i).setFlag(true);
							}
						}
						myAdapter2.notifyDataSetChanged();
						// 计算所需支付的金额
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
		// Opens the protocol page in WebviewActivity; the cb checkbox next to it must be checked
		// before the final confirmation.
		findViewById(R.id.tv_protocol_).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(FenqiPayActivity.this,
								WebviewActivity.class);
						intent.putExtra("url", ServerUrls.registerProtocolUrl);
						startActivity(intent);
					}
				});

		pay_03.setOnClickListener(this);
		sure_to.setOnClickListener(this);
	}

	private void initData() {

		// Asks the server for the ratio and term options for this order's business code and
		// amount; everything after the callback runs only when resCode is 0.
		HttpClient.post("http://www.lender-app.example:8080/mblconsume/queryBusPercentByAcctNo", new JsonCallback() {

			@Override
			public void initParams(Map<String, Object> params, Map<String, Object> body) {
				params.put("custId", MyApplication.loadUserBean().getCustId());
				params.put("token", MyApplication.loadUserBean().getToken());
				try {
					body.put("busCode", FenqiPayActivity.this.json.getString("acctNoOrBusCode"));
					body.put("money", FenqiPayActivity.this.json.getString("money"));
				} catch (Exception e) {
				}
			}

			@Override
			public void onSuccess(JSONObject jsonOut) throws Exception {
				if (jsonOut.getInt("resCode") == 0) {
					JSONObject result = jsonOut.getJSONObject("result");
					ltmresult = result.getJSONArray("ltmresult");
					downList = result.getJSONArray("downList");
					// Each downVal becomes an option label, which MyAdapter1 shows with a "%"
					// suffix.
					for (int i = 0; i < downList.length(); i++) {
						FenqiPayActivity.this.list1.add(new FenqiBean(downList.getJSONObject(i).getString("downVal"), false));
					}
					for (int i = 0; i < ltmresult.length(); i++) {
						FenqiPayActivity.this.list2.add(new FenqiBean(ltmresult.getJSONObject(i).getString("ltmNum"), false));
					}

					// The adapters are attached before the height is measured, because
					// setListViewHeightBasedOnChildren reads the grid's adapter.
					myAdapter1 = new MyAdapter1(FenqiPayActivity.this, list1);
					myAdapter2 = new MyAdapter2(FenqiPayActivity.this, list2);
					FenqiPayActivity.this.order_grid01.setAdapter(FenqiPayActivity.this.myAdapter1);
					FenqiPayActivity.this.order_grid02.setAdapter(FenqiPayActivity.this.myAdapter2);
					setListViewHeightBasedOnChildren(FenqiPayActivity.this.order_grid01);
					setListViewHeightBasedOnChildren(FenqiPayActivity.this.order_grid02);
					FenqiPayActivity.this.myAdapter1.notifyDataSetChanged();
					FenqiPayActivity.this.myAdapter2.notifyDataSetChanged();
					// With payType "0", both grids lose their click listeners so the choice cannot
					// change, and the selection is restored from the order's own downId and
					// ltmNum.
					if (FenqiPayActivity.this.json.has("payType")	&& FenqiPayActivity.this.json.getString("payType").equals("0")) {
						FenqiPayActivity.this.order_grid01.setOnItemClickListener(null);
						FenqiPayActivity.this.order_grid02.setOnItemClickListener(null);
						try {
							// The ids are read as ints and turned into strings so they can be
							// compared with the string fields of the server entries.
							String downId = "" + FenqiPayActivity.this.json.getInt("downId");
							String ltmNum = "" + FenqiPayActivity.this.json.getInt("ltmNum");
							for (int i = 0; i < FenqiPayActivity.this.list1.size(); i++) {
								FenqiPayActivity.this.list1.get(i).setFlag(false);
								// Matching is done against downList, which runs parallel to list1,
								// so the flagged bean is the one whose entry has the same downId.
								if (downId.equals(FenqiPayActivity.this.downList.getJSONObject(i).getString("downId"))) {
									FenqiPayActivity.this.list1.get(i).setFlag(true);
								}
							}
							FenqiPayActivity.this.modCd_final = FenqiPayActivity.this.json.getString("modCd");

							for (int i = 0; i < FenqiPayActivity.this.list2.size(); i++) {
								FenqiPayActivity.this.list2.get(i).setFlag(false);
								if (ltmNum.equals(FenqiPayActivity.this.ltmresult.getJSONObject(i).getString("ltmNum"))) {
									FenqiPayActivity.this.list2.get(i).setFlag(true);
								}
							}
							FenqiPayActivity.this.myAdapter1.notifyDataSetChanged();
							FenqiPayActivity.this.myAdapter2.notifyDataSetChanged();

							// 计算所需支付的金额
							FenqiPayActivity.this.countPaymoney();

							// Status "0" and "1" both show the in-progress state, and "2" shows
							// success; any other status leaves the pay button active.
							if (FenqiPayActivity.this.json.has("status") && FenqiPayActivity.this.json.getString("status").equals("0")) {
								FenqiPayActivity.this.setPayProcing();
							} else if (FenqiPayActivity.this.json.has("status") && FenqiPayActivity.this.json.getString("status").equals("1")) {
								FenqiPayActivity.this.setPayProcing();
							} else if (FenqiPayActivity.this.json.has("status") && FenqiPayActivity.this.json.getString("status").equals("2")) {
								FenqiPayActivity.this.setSuccess();
							}
						} catch (Exception e) {

						}
					}
				} else {
					throw new Exception("msg");
				}
			}

			@Override
			public void onFailure(String msg) {
				ToastUtils.showShortToast(msg);
			}
		});

		// Runs right after the request is posted, without waiting for it, so the header and goods
		// show before the options arrive.
		try {
			setOrderHead(json.getString("flowNo"), json.getString("shouName"));
			JSONArray jsonArray = json.getJSONArray("commpdityInfo");
			// addGoods inserts at index 0, so goods appear in reverse of their array order.
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject j = jsonArray.getJSONObject(i);
				addGoods(j.getString("goodsNm"), j.getString("goodsModel"),
						j.getString("goodsNum"));
			}
			showMore(2);
			// For example, "12345" gives sumMoney 12345.0 and a total of 123.45.
			sumMoney = Double.parseDouble(json.getString("money"));
			setSummoney("" + sumMoney / 100);
			// The monthly due day shown is today's day of the month.
			order_hd.setText("每月"
					+ Calendar.getInstance().get(Calendar.DATE) + "日支付");

			// 显示支付金额
			setToPay(yuegong, zhifu, shoufu, shouxufei, fenqi);
		} catch (Exception e) {
		}

		// The receiver must be registered before any down payment starts, because it reports the
		// payment result.
		regisReceiver();
		HttpClient.post("http://www.lender-app.example:8080/mblconsume/queryAllPayType", new JsonCallback() {

			@Override
			public void initParams(Map<String, Object> params, Map<String, Object> body) {
				params.put("custId", MyApplication.loadUserBean().getCustId());
				params.put("token", MyApplication.loadUserBean().getToken());
			}

			@Override
			public void onSuccess(JSONObject jsonOut) {
				PayMethodBean bean = JsonUtils.fromJson(jsonOut.toString(), PayMethodBean.class);
				int count = bean.getCount();
				List<PayMethodBean.Pay> result = bean.getResult();
				FenqiPayActivity.this.data = new String[count];
				FenqiPayActivity.this.img = new int[count];
				FenqiPayActivity.this.payId = new String[count];
				// Each method gets a built-in icon if its name is found inside one of the two
				// fixed labels; otherwise payPicId is parsed as a resource id, and a non-numeric
				// value throws out of onSuccess.
				for (int i = 0; i < bean.getCount(); i++) {
					FenqiPayActivity.this.data[i] = result.get(i).getPayNm();
					int resId = 0;
					if ("银行卡支付".contains(FenqiPayActivity.this.data[i])) {
						resId = R.drawable.xm01_icon_jiekuan1;
					} else if ("微信支付".contains(FenqiPayActivity.this.data[i])) {
						resId = R.drawable.xm01_icon_jiekuan2;
					} else {
						resId = Integer.parseInt(result.get(i).getPayPicId());
					}
					FenqiPayActivity.this.img[i] = resId;
					FenqiPayActivity.this.payId[i] = result.get(i).getPayId();
				}
			}

			@Override
			public void onFailure(String msg) {
				ToastUtils.showShortToast(FenqiPayActivity.this, msg);
			}
		});
	}

	/**
	 * Inflates one goods row with its name, model and quantity and puts it at the top of order_ll.
	 */
	private void addGoods(String sp_name, String sp_type, String sp_num) {
		View view = View.inflate(this, R.layout.zzzz_fenqipay_item, null);
		TextView tv_1 = (TextView) view.findViewById(R.id.sp_name);
		TextView tv_2 = (TextView) view.findViewById(R.id.sp_type);
		TextView tv_3 = (TextView) view.findViewById(R.id.sp_num);

		tv_1.setText("商品名称：" + sp_name);
		tv_2.setText("商品型号：" + sp_type);
		tv_3.setText("× " + sp_num);

		order_ll.addView(view, 0);
	}

	/**
	 * With three or fewer children the toggle is hidden and nothing else changes. Otherwise max -1
	 * shows every row, and any other max shows the first max rows and hides the rest. The loops
	 * stop before the last child, which is left as it is; for example, with 5 children and max 2,
	 * rows 0 and 1 show, rows 2 and 3 hide, and row 4 is untouched.
	 */
	final void showMore(int max) {
		int count = order_ll.getChildCount();
		if (count <= 3) {
			order_more.setVisibility(View.GONE);
		} else {
			order_more.setVisibility(View.VISIBLE);
			if (max == -1) {
				for (int i = 0; i < count - 1; i++) {
					order_ll.getChildAt(i).setVisibility(View.VISIBLE);
				}
			} else {
				for (int i = 0; i < count - 1; i++) {
					order_ll.getChildAt(i).setVisibility(View.GONE);
					if (i < max) {
						order_ll.getChildAt(i).setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}

	private void setOrderHead(String orderNo, String payOther) {
		order_01.setText("订单号：" + orderNo);
		order_02.setText("收款方：" + payOther);
	}

	private void setSummoney(String mon) {
		order_summonney.setText("总商品金额:￥" + mon);
	}

	/**
	 * Writes the four amount lines, each converted to display units through getYuan.
	 */
	private void setToPay(double yuangong, double paycount, double shoufu,
			double shouxufei, double fenqimoney) {
		pay_01.setText("支付金额:￥" + getYuan(paycount));
		order_hm.setText("月供：￥" + getYuan(yuangong));
		pay_02.setText("首付：￥" + getYuan(shoufu) + "，手续费：￥" + getYuan(shouxufei));
		sure_money.setText("分期金额:￥  " + getYuan(fenqimoney));
	}

	/**
	 * Truncates to whole minor units before dividing, so 1234.9 becomes 1234 and then 12.34.
	 */
	private double getYuan(double money) {
		return (int) (money) / 100.00;
	}

	/**
	 * Returns without change unless both a ratio and a term are flagged. Example: sumMoney 10000
	 * with downVal 30 gives shoufu 3000 and fenqi 7000. psfe 2 gives shouxufei 140, so zhifu is
	 * 3140. cfgInt 0.5 plus cfgSfe 0.5 adds 70, and 12 terms give yuegong 7000/12 + 70 ≈ 653.33. A
	 * missing JSON field leaves the earlier values in place.
	 */
	final void countPaymoney() {
		int order = -1;
		int week = -1;
		for (int i = 0; i < list1.size(); i++) {
			if (list1.get(i).getFlag()) {
				order = i;
				break;
			}
		}
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i).getFlag()) {
				week = i;
				break;
			}
		}
		if (order == -1 || week == -1) {
			return;
		}
		try {
			shoufu = sumMoney * downList.getJSONObject(order).getDouble("downVal") / 100;
			fenqi = sumMoney - shoufu;
			JSONObject jsonObject = ltmresult.getJSONObject(week);
			shouxufei = (fenqi * jsonObject.getDouble("psfe")) / 100;
			zhifu = shoufu + shouxufei;
			double cfgInt = fenqi * (jsonObject.getDouble("cfgInt") + ltmresult.getJSONObject(week).getDouble("cfgSfe")) / 100;
			yuegong = (fenqi / jsonObject.getDouble("ltmNum")) + cfgInt;
			setToPay(yuegong, zhifu, shoufu, shouxufei, fenqi);
		} catch (Exception e) {
		}

	}

	/**
	 * Disables the down-payment button and shows it as in progress; flag_success is cleared, so
	 * confirmation is still refused.
	 */
	final void setPayProcing() {
		pay_03.setText("支付中");
		pay_03.setTextColor(0xff6fbe67);
		pay_03.setBackgroundColor(Color.TRANSPARENT);
		pay_03.setEnabled(false);
		flag_success = false;
		sure_to.setBackgroundColor(0xff1369b2);
	}

	/**
	 * Disables the down-payment button as paid and sets flag_success, which unlocks the confirm
	 * path in onClick.
	 */
	final void setSuccess() {
		pay_03.setText("已支付成功");
		pay_03.setTextColor(0xff6fbe67);
		pay_03.setBackgroundColor(Color.TRANSPARENT);
		pay_03.setEnabled(false);
		flag_success = true;
		sure_to.setBackgroundColor(0xff1369b2);
	}

	@Override
	public void onClick(View v) {
		int order = -1;
		int week = -1;
		switch (v.getId()) {
		// A ratio and a term must be chosen and the payment methods loaded before the method menu
		// opens.
		case R.id.pay_03://支付首付
			for (int i = 0; i < list1.size(); i++) {
				if (list1.get(i).getFlag()) {
					order = i;
					break;
				}
			}
			for (int i = 0; i < list2.size(); i++) {
				if (list2.get(i).getFlag()) {
					week = i;
					break;
				}
			}
			if (order == -1 || week == -1) {
				ToastUtils.showShortToast(this, "请选择首付比例和分期数");
				return;
			}
			if (data == null || img == null) {
				ToastUtils.showShortToast(this, "未完成支付方式初始化");
				return;
			} else {

				// The menu lists the loaded names and icons; choosing one opens the password
				// entry.
				new IconMenuPopup().show(FenqiPayActivity.this,
						findViewById(R.id.bar_left), "选择支付方式", data, img,
						new IconMenuCallback() {

							@Override
							public void sure(final String payWay_name,
									final int position) {
								new PasswordPopup().show(
										FenqiPayActivity.this, "输入交易密码",
										new PasswordCallback() {
											@Override
											public void sure(String password) {
												// The password goes to the matching first-payment
												// method by name; any other method name does nothing
												// after the password is entered.
												if ("银行卡支付"
														.contains(payWay_name)) {
													toPayFirstByChangjie(password);
												} else if ("微信支付"
														.contains(payWay_name)) {
													toPayFirstByWeixin(password);
												}
											}
										});
							}
						});
			}
			break;
		case R.id.sure_to://确定支付
			// The agreement checkbox is checked first, then flag_success, so each missing step
			// gets its own message.
			if (cb.isChecked()) {
				if (flag_success) {
					new PasswordPopup().show(FenqiPayActivity.this, "输入交易密码",
							new PasswordCallback() {
								@Override
								public void sure(String password) {
									toFenqiPay(password);
								}
							});
				} else {
					ToastUtils.showShortToast("请先支付首付");
				}
			} else {
				ToastUtils.showShortToast("必须同意用户协议");
			}
			break;
		}

	}

	/**
	 * Posts the installment request with the remaining amount fenqi truncated to int, the
	 * encrypted password and modCd_final. When resCode is "0", it opens the returned yunUrl in
	 * WebviewActivity with request 111, and onActivityResult handles the outcome. On failure, the
	 * loading indicator is dismissed 10 seconds later.
	 */
	final void toFenqiPay(final String password) {
		LoadingUtils.showLoading(this);
		// 调用接口
		HttpClient.post(ServerUrls.payWithPeriodUrl, new JsonCallback() {

			@Override
			public void initParams(Map<String, Object> params, Map<String, Object> body) {
				params.put("custId", MyApplication.loadUserBean().getCustId());
				params.put("token", MyApplication.loadUserBean().getToken());
				try {
					body.put("acctNoOrBusCode", FenqiPayActivity.this.json.getString("acctNoOrBusCode"));
					body.put("flowNo", FenqiPayActivity.this.json.getString("flowNo"));
					body.put("trancePwd", EncryptUtils.encrypt(password));
					body.put("type", "2");
					body.put("money", "" + (int) fenqi);
					body.put("shouCustId", FenqiPayActivity.this.json.getString("shouCustId"));
					body.put("status", "1");
					body.put("payStatus", "1");
					body.put("modCd", FenqiPayActivity.this.modCd_final);
					body.put("deviceType", "android");
					body.put("deviceId", DeviceUtils.getDeviceId(FenqiPayActivity.this));
					body.put("place", "0");
				} catch (Exception e) {
				}
			}

			@Override
			public void onSuccess(JSONObject jsonOut) throws Exception {
				// resCode is compared as a string here, while the other callbacks read it with
				// getInt.
				if (jsonOut.getString("resCode").equals("0")) {
					ToastUtils.showLongToast("支付成功");
					String url = jsonOut.getString("yunUrl");
					Intent intent = new Intent(FenqiPayActivity.this,
							WebviewActivity.class);
					intent.putExtra("url", url);
					startActivityForResult(intent, 111);
				} else {
					throw new Exception("msg");
				}
			}

			@Override
			public void onFailure(String msg) {
				ToastUtils.showShortToast(msg);

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						LoadingUtils.dismissLoading();
					}
				}, 10000);
			}
		});
	}

	/**
	 * Any call within 10 seconds of the previous one is ignored. time is updated before the
	 * selection check, so a call rejected for a missing selection still starts a new 10 second
	 * window.
	 */
	final void toPayFirstByChangjie(final String password) {
		if ((System.currentTimeMillis() - time) < 10000) {
			return;
		}
		time = System.currentTimeMillis();
		int order = -1;
		int week = -1;
		for (int i = 0; i < list1.size(); i++) {
			if (list1.get(i).getFlag()) {
				order = i;
				break;
			}
		}
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i).getFlag()) {
				week = i;
				break;
			}
		}
		if (order == -1 || week == -1) {
			ToastUtils.showShortToast(this, "请选择首付比例和分期数");
			return;
		}
		// Loading stays up after a successful response; the DataReceiver broadcast dismisses it.
		LoadingUtils.showLoading(this);

		final int week_final = week;
		final int order_final = order;

		// 调用接口
		HttpClient.post("http://www.lender-app.example:8080/mblconsume/payforPlnSfeOrFirstDown", new JsonCallback() {

			@Override
			public void initParams(Map<String, Object> params, Map<String, Object> body) {
				params.put("custId", MyApplication.loadUserBean().getCustId());
				params.put("token", MyApplication.loadUserBean().getToken());
				try {
					body.put("flowNo", FenqiPayActivity.this.json.getString("flowNo"));
					body.put("money", FenqiPayActivity.this.json.getString("money"));
					body.put("trancePwd", EncryptUtils.encrypt(password));
					// The down payment and fee are sent truncated to whole minor units, as
					// computed by countPaymoney.
					body.put("firstmoney", "" + (int) shoufu);
					body.put("sfe", "" + (int) shouxufei);
					body.put("downId", FenqiPayActivity.this.downList.getJSONObject(order_final).getString("downId"));
					body.put("modCd", FenqiPayActivity.this.ltmresult.getJSONObject(week_final).getString("modCd"));
				} catch (Exception e) {
				}
			}

			@Override
			public void onSuccess(JSONObject jsonOut) throws Exception {
				if (jsonOut.getInt("resCode") == 0) {

					// The chosen plan is recorded only on success, so toFenqiPay later sends the
					// modCd that was actually paid for.
					modCd_final = ltmresult.getJSONObject(week_final)
							.getString("modCd");
					ltmId_final = ltmresult.getJSONObject(week_final)
							.getInt("ltmNum");
				} else {
					throw new Exception("msg");
				}
			}

			@Override
			public void onFailure(String msg) {
				ToastUtils.showShortToast(msg);
				LoadingUtils.dismissLoading();
			}
		});
	}

	/**
	 * Same throttle, selection check and request fields as toPayFirstByChangjie, plus payType "1".
	 * The server returns a traceNo that is handed to PaymentHelper.pay.
	 */
	final void toPayFirstByWeixin(final String password) {
		if ((System.currentTimeMillis() - time) < 10000) {
			return;
		}
		time = System.currentTimeMillis();
		int order = -1;
		int week = -1;
		for (int i = 0; i < list1.size(); i++) {
			if (list1.get(i).getFlag()) {
				order = i;
				break;
			}
		}
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i).getFlag()) {
				week = i;
				break;
			}
		}
		if (order == -1 || week == -1) {
			ToastUtils.showShortToast(this, "请选择首付比例和分期数");
			return;
		}
		LoadingUtils.showLoading(this);

		final int week_final = week;
		final int order_final = order;

		// 调用接口
		HttpClient.post("http://www.lender-app.example:8080/mblconsume/getTraceNoWithWeixin", new JsonCallback() {

			@Override
			public void initParams(Map<String, Object> params, Map<String, Object> body) {
				params.put("custId", MyApplication.loadUserBean().getCustId());
				params.put("token", MyApplication.loadUserBean().getToken());
				try {
					body.put("payType", "1");
					body.put("flowNo", FenqiPayActivity.this.json.getString("flowNo"));
					body.put("money", FenqiPayActivity.this.json.getString("money"));
					body.put("trancePwd", EncryptUtils.encrypt(password));
					body.put("firstmoney", "" + (int) shoufu);
					body.put("sfe", "" + (int) shouxufei);
					body.put("downId", FenqiPayActivity.this.downList.getJSONObject(order_final).getString("downId"));
					body.put("modCd", FenqiPayActivity.this.ltmresult.getJSONObject(week_final).getString("modCd"));
				} catch (Exception e) {
				}
			}

			@Override
			public void onSuccess(JSONObject jsonOut) throws Exception {
				if (jsonOut.getInt("resCode") == 0) {
					String traceNo = jsonOut.getJSONObject("result").getString("traceNo");
					// Loading is shown again with a 10 second automatic dismiss, so it cannot stay
					// up if no result comes back.
					LoadingUtils.showLoading(FenqiPayActivity.this);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							LoadingUtils.dismissLoading();
						}
					}, 10000);
					modCd_final = ltmresult.getJSONObject(week_final).getString("modCd");
					ltmId_final = ltmresult.getJSONObject(week_final).getInt("ltmNum");
					PaymentHelper.pay(FenqiPayActivity.this, traceNo);
				} else {
					throw new Exception("msg");
				}
			}

			@Override
			public void onFailure(String msg) {
				ToastUtils.showShortToast(msg);
				LoadingUtils.dismissLoading();
			}
		});
	}

	/**
	 * Broadcast action listened for by DataReceiver, and the permission that senders need on
	 * releases where the receiver is registered with it.
	 */
	public static final String ACTION = "com.leaf.pay_changjie";
	public static final String PERMISSION = "com.yx.CreditMate.permission.PAY_RESULT";

	/**
	 * Registers only once, because it returns early while a receiver is held.
	 */
	private void regisReceiver() {
		if (receiver != null) {
			return;
		}
		receiver = new DataReceiver(this);
		IntentFilter mFilter = new IntentFilter(ACTION);
		// From Android 13 the receiver is registered as not exported. Earlier releases instead
		// require senders to hold PERMISSION.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, mFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, mFilter, PERMISSION, null);
		}
	}

	@Override
	protected void onDestroy() {
		unRegisReceiver();
		super.onDestroy();
	}

	/**
	 * Clears the field after unregistering, so a second call does nothing.
	 */
	private void unRegisReceiver() {
		if (receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}
	}

	/**
	 * Each constructor sets exactly one of activity and orderActivity, and onReceive sends success
	 * to whichever one is set.
	 */
	public static class DataReceiver extends BroadcastReceiver {

		private final FenqiPayActivity activity;
		private final FenqiPayOrderActivity orderActivity;

		public DataReceiver(FenqiPayActivity activity) {
			this.activity = activity;
			this.orderActivity = null;
		}

		public DataReceiver(FenqiPayOrderActivity orderActivity) {
			this.activity = null;
			this.orderActivity = orderActivity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Any broadcast with this action dismisses loading. Success is marked only when
			// resCode is 0, but result.msg is shown either way; parse errors are ignored.
			if (intent.getAction().equals(ACTION)) {
				LoadingUtils.dismissLoading();
				String data = intent.getStringExtra("data");
				try {
					JSONObject jsonOut = new JSONObject(data);
					if (jsonOut.getInt("resCode") == 0) {
						if (activity != null) {
							activity.setSuccess();
						} else {
							orderActivity.setSuccess();
						}
					}
					String result = jsonOut.getJSONObject("result").getString(
							"msg");
					ToastUtils.showLongToast(context, result);
				} catch (Exception e) {
				}
			}

		}
	}

	/**
	 * 处理支付页面返回的结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		LoadingUtils.dismissLoading();
		// Request 13 carries the result in the "resultCode" and "resultMessage" extras, and the
		// value 10 marks the payment as successful.
		if (requestCode == 13 && resultCode == RESULT_OK) {
			int resultCode_plugin = data.getIntExtra(
					"resultCode", -1);
			String message = data
					.getStringExtra("resultMessage");
			if (resultCode_plugin == 10) {
				setSuccess();
			} else {
				LoadingUtils.dismissLoading();
			}
			ToastUtils.showShortToast("message : " + message);
		} else if (requestCode == 111) {
			// Request 111 is the installment page opened by toFenqiPay; RESULT_OK disables the
			// confirm button so it cannot be sent again.
			if (resultCode == Activity.RESULT_OK) {
				sure_to.setEnabled(false);
				ToastUtils.showShortToast("支付成功");

			} else {
				ToastUtils.showShortToast("支付失败");
			}
			LoadingUtils.dismissLoading();
		}
	}

	/**
	 * Shows down-payment options with a "%" suffix and a green background when flagged and gray
	 * otherwise. getItem returns the position, not the bean.
	 */
	public static class MyAdapter1 extends BaseAdapter {
		private final FenqiPayActivity activity;
		private List<FenqiBean> list;

		public MyAdapter1(FenqiPayActivity activity, List list) {
			this.activity = activity;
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
			// A fresh view is inflated on every call, so convertView is never reused.
			convertView = View.inflate(activity, R.layout.zzzz_fenqipay_chose,
					null);
			TextView tv = (TextView) convertView.findViewById(R.id.tv);
			FenqiBean fenqiBean = list.get(position);
			tv.setText(fenqiBean.getName() + "%");
			if (!fenqiBean.getFlag()) {
				tv.setBackgroundResource(R.drawable.pub_shape_roundrectangel_gray01);
			} else {
				tv.setBackgroundResource(R.drawable.pub_shape_roundrectangel_green01);
			}
			return convertView;
		}

	}

	/**
	 * Same as MyAdapter1, but for terms, with the "期" suffix.
	 */
	public static class MyAdapter2 extends BaseAdapter {
		private final FenqiPayActivity activity;
		private List<FenqiBean> list;

		public MyAdapter2(FenqiPayActivity activity, List list) {
			this.activity = activity;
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
			convertView = View.inflate(activity, R.layout.zzzz_fenqipay_chose,
					null);
			TextView tv = (TextView) convertView.findViewById(R.id.tv);
			FenqiBean fenqiBean = list.get(position);
			tv.setText(fenqiBean.getName() + "期");
			if (!fenqiBean.getFlag()) {
				tv.setBackgroundResource(R.drawable.pub_shape_roundrectangel_gray01);
			} else {
				tv.setBackgroundResource(R.drawable.pub_shape_roundrectangel_green01);
			}
			return convertView;
		}

	}
}

/*
 * The order-entry screen builds a list of goods in memory, one JSON object per item, shown through
 * an inline ArrayAdapter. Submitting validates the list and the yuan amount, converts the amount
 * to fen and posts both to the addOrder path with request code 101. OrderManagerHandler handles
 * that code by showing a toast and closing the screen. The goods list, the adapter and the handler
 * are shared between onClick and createContentView, so createContentView must run before any
 * click.
 */
package com.xm.agt.temp.consume;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 下单：逐件填写商品（名称、型号、数量）加入清单，填写订单金额（元）后提交，生成本店待支付的订单，
 * 由收银员扫顾客付款码收款。
 */
public class OrderManagerActivity extends AgentBaseActivity {

	private EditText nameInput, typeInput, numInput, moneyInput;
	private ListView goodsList;
	/**
	 * Backs the adapter and is sent as the commpdityInfo array on submit. Each entry has goodsNm,
	 * goodsModel and goodsNum, all stored as strings.
	 */
	final ArrayList<JSONObject> goods = new ArrayList<JSONObject>();
	private ArrayAdapter<JSONObject> goodsAdapter;
	/**
	 * Passed with the request; it matches case 101 in OrderManagerHandler.
	 */
	private final int orderCode = 101;
	Handler handler = new OrderManagerHandler(this);

	@Override
	protected View createContentView() {
		View rootView = layoutInflater.inflate(ResLayout.zzzz_activity_ordermanager, null);
		nameInput = (EditText) rootView.findViewById(ViewIds.goods_name);
		typeInput = (EditText) rootView.findViewById(ViewIds.goods_type);
		numInput = (EditText) rootView.findViewById(ViewIds.goods_num);
		moneyInput = (EditText) rootView.findViewById(ViewIds.goods_money);
		goodsList = (ListView) rootView.findViewById(ViewIds.lv_goods_list);
		rootView.findViewById(ViewIds.goods_sure).setOnClickListener(this);
		rootView.findViewById(ViewIds.goods_clear).setOnClickListener(this);
		rootView.findViewById(ViewIds.order_sure).setOnClickListener(this);
		// Resource id 0 is never used, because getView inflates its own row layout.
		goodsAdapter = new ArrayAdapter<JSONObject>(this, 0, goods) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses recycled rows and inflates only when the list has none to give.
				if (convertView == null) {
					convertView = LayoutInflater.from(getContext()).inflate(ResLayout.zzzz_item_order, parent, false);
				}
				JSONObject item = getItem(position);
				((TextView) convertView.findViewById(ViewIds.goods_tv01)).setText(item.optString("goodsNm"));
				((TextView) convertView.findViewById(ViewIds.goods_tv02)).setText(item.optString("goodsModel"));
				((TextView) convertView.findViewById(ViewIds.goods_tv03)).setText("x" + item.optString("goodsNum"));
				return convertView;
			}
		};
		goodsList.setAdapter(goodsAdapter);
		return rootView;
	}

	@Override
	protected void setupTitleBar(ImageView leftIv, TextView titleTv, ImageView rightIv, TextView rightTv,
			TextView rightShapeTv) {
		titleTv.setText("下单");
	}

	@Override
	protected void loadData() {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.goods_sure) {// 加入清单
			String name = nameInput.getText().toString().trim();
			String num = numInput.getText().toString().trim();
			// The quantity must be a positive integer without a leading zero: "3" and "12" pass,
			// while "0", "03" and "" are rejected. The model field may be empty.
			if (TextUtils.isEmpty(name) || !num.matches("[1-9][0-9]*")) {
				ToastHelper.show(this, "请填写商品名称和数量");
				return;
			}
			try {
				JSONObject item = new JSONObject();
				item.put("goodsNm", name);
				item.put("goodsModel", typeInput.getText().toString().trim());
				item.put("goodsNum", num);
				goods.add(item);
			} catch (Exception e) {
				return;
			}
			goodsAdapter.notifyDataSetChanged();
			// Clears only the three item fields; the order amount stays.
			clearInput();
		} else if (v.getId() == ViewIds.goods_clear) {
			clearInput();
		} else if (v.getId() == ViewIds.order_sure) {// 提交订单，金额以分发送
			String money = moneyInput.getText().toString().trim();
			if (goods.isEmpty()) {
				ToastHelper.show(this, "请添加商品");
			} else if (!money.matches("[0-9]+(\\.[0-9]{1,2})?") || Double.parseDouble(money) <= 0) {
				ToastHelper.show(this, "请输入订单金额");
			} else {
				Map<String, Object> params = new HashMap<String, Object>();
				// Converts yuan to fen with rounding, so 0.29 * 100 = 28.999… becomes 29 rather
				// than 28. For example, "12.5" is sent as "1250".
				params.put("money", Math.round(Double.parseDouble(money) * 100) + "");
				// Builds the JSON array from the current list, so all added items are sent in the
				// order they were entered.
				params.put("commpdityInfo", new JSONArray(goods));
				AgentApi.getInstance().postRequest(UrlPaths.addOrder, this, handler, orderCode, params);
			}
		}
	}

	private void clearInput() {
		nameInput.setText("");
		typeInput.setText("");
		numInput.setText("");
	}
}

/*
 * Clerk home screen: on creation and on each loadData it posts a type "5" distribution query, and
 * ClerkHomeHandler stores the parsed HomeInfoVO in homeInfo and calls initViews. initViews fills
 * the title, a seven-day profit chart and the profit, withdrawable, today and history money texts,
 * each only when its list in the reply is present and non-empty. Clicks route to the cashier info,
 * order, withdrawal and transaction detail screens; the two detail routes pass the first business
 * entry's name.
 */
package com.xm.agt.clerk.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbedor.publib.util.DialogHelper;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.consume.CzTxFragmentActivity;
import com.xm.agt.temp.consume.OrderManagerActivity;
import com.xm.agt.temp.modle.pojo.HomeInfoVO;
import com.xm.agt.temp.modle.pojo.HomeInfoVO.BusList;
import com.xm.agt.temp.modle.pojo.HomeInfoVO.DaysList;
import com.xm.agt.temp.modle.pojo.HomeInfoVO.HisList;
import com.xm.agt.temp.modle.pojo.HomeInfoVO.NowList;
import com.xm.agt.temp.modle.pojo.HomeInfoVO.ProfitList;
import com.xm.agt.temp.modle.pojo.HomeInfoVO.TxList;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.agt.temp.view.LineChartView;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ClerkHomeActivity extends AgentBaseActivity {

	private View rootView;
	/**
	 * Null until the first reply arrives; while it is null, initViews returns early and the
	 * turnover clicks pass no name.
	 */
	HomeInfoVO homeInfo;
	private TextView checkingText;
	private TextView checkManageText;
	private TextView scanCodeText;
	private TextView totalProfitText;
	private TextView historyVolumeText;
	private TextView historyTurnoverText;
	private TextView todayVolumeText;
	private TextView todayTurnoverText;
	private TextView withdrawCashText;
	private RelativeLayout goWithdrawLayout;
	private LinearLayout historyTurnoverLayout;
	private LinearLayout todayTurnoverLayout;
	private LinearLayout buttonLayout;
	private RelativeLayout graphLayout;
	private LineChartView lineChart;
	private int dayCount = 15;
	private ArrayList<String> names;
	/**
	 * Replies come back through this handler; requestCode 101 is the message code ClerkHomeHandler
	 * acts on.
	 */
	Handler messageHandler = new ClerkHomeHandler(this);
	private final int requestCode = 101;

	/**
	 * Each call sends only the type parameter to querySingleDistr; the handler then replaces
	 * homeInfo as a whole rather than merging.
	 */
	private void queryDistribution(String type) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", type);
		AgentApi.getInstance().postRequest(UrlPaths.querySingleDistr, this, messageHandler, requestCode, params);
	}

	/**
	 * Fills seven chart slots right to left from the end of dayList, so its last entry lands in
	 * slot 6, and dayList must hold at most seven entries or slot 6 - i goes negative. Dates are
	 * expected as year-month-day joined by dashes, and the label keeps only month-day.
	 */
	private void drawWeekChart(ArrayList<DaysList> dayList) {
		final String[] strDays = new String[7];
		final int[] intDays = new int[7];

		for (int i = 0; i < dayList.size(); i++) {
			final HomeInfoVO.DaysList dl = dayList.get(dayList.size() - 1 - i);
			final String[] dates = dl.getProDate().split("-");
			strDays[6 - i] = dates[1] + "-" + dates[2];
			// The cast binds before the division, so the profit is truncated to int and then
			// integer-divided by 100: "12345.6" becomes 12345 and then 123.
			intDays[6 - i] = (int) Double.parseDouble(dl.getProfit()) / 100;
		}

		// 天数不够
		if (dayList.size() < 7) {
			// Missing slots are filled leftwards, one day earlier each time, starting from the
			// first entry's date, or from today when dayList is empty. With five entries, slots 1
			// and 0 get the two days before dayList.get(0); with none, slots 6 down to 0 get
			// yesterday back to seven days ago.
			Calendar calendar = Calendar.getInstance();
			if (dayList.size() != 0) {
				final String[] d = dayList.get(0).getProDate().split("-");
				// This Date constructor takes years since 1900 and a zero-based month, hence the
				// two offsets; the time of day is midnight.
				calendar.setTime(new Date(Integer.parseInt(d[0]) - 1900, Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2])));
			}
			SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
			for (int i = dayList.size(); i < 7; i++) {
				calendar.add(Calendar.DAY_OF_YEAR, -1);
				strDays[6 - i] = dateFormat.format(calendar.getTime());
				intDays[6 - i] = 0;
			}
		}

		// The chart view is created once and added to fill graphLayout (-1 is match parent); later
		// replies only swap its data.
		if (lineChart == null) {
			lineChart = new LineChartView(this, strDays, intDays);
			graphLayout.addView(lineChart, -1, -1);
		} else {
			lineChart.setData(strDays, intDays);
		}
	}

	final void initViews() {
		if (homeInfo == null) {
			return;
		}
		ArrayList<BusList> bl = homeInfo.getBusList();
		ArrayList<DaysList> dl = homeInfo.getDaysList();
		ArrayList<ProfitList> pl = homeInfo.getProfitList();
		ArrayList<TxList> tx = homeInfo.getTxList();
		ArrayList<NowList> nl = homeInfo.getNowList();
		ArrayList<HisList> hl = homeInfo.getHisList();

		// Only the first entry of each list is shown.
		if (bl != null && bl.size() > 0) {
			BusList bus = bl.get(0);
			setTitleText(bus.getCustName() + "店员");
		}
		if (dl != null) {
			drawWeekChart(dl);
		}
		if (pl != null && pl.size() > 0) {
			final ProfitList p = pl.get(0);
			// Server amounts are divided by 100 before formatting, so 150000 is shown as the
			// formatted value of 1500.0.
			DialogHelper.setText(this, "预期总收益：" + DialogHelper.formatMoney(Double.parseDouble(p.getTolProfit() / 100.0 + "")), totalProfitText);
		}
		if (tx != null && tx.size() > 0) {
			DialogHelper.setText(this, "￥" + DialogHelper.formatMoney(Double.parseDouble(tx.get(0).getAcctAvlAmt()) / 100.0), withdrawCashText);
		}
		if (nl != null && nl.size() > 0) {
			NowList nowList = nl.get(0);
			DialogHelper.setText(this, DialogHelper.formatMoney(Double.parseDouble(nowList.getNowAmt() / 100.0 + "")), todayTurnoverText);
			todayVolumeText.setText(nowList.getNowCount());
		}
		if (hl != null && hl.size() > 0) {
			HisList hisList = hl.get(0);
			DialogHelper.setText(this, DialogHelper.formatMoney(Double.parseDouble(hisList.getHisAmt() / 100.0 + "")), historyTurnoverText);
			historyVolumeText.setText(hisList.getHisCount() + "");
		}
	}

	@Override
	protected View createContentView() {

		rootView = layoutInflater.inflate(ResLayout.xm_activity_cherk_home, null);

		checkingText = (TextView) rootView.findViewById(ViewIds.tv_checking);
		checkManageText = (TextView) rootView.findViewById(ViewIds.tv_check_my_manage);
		scanCodeText = (TextView) rootView.findViewById(ViewIds.tv_scan_code);
		totalProfitText = (TextView) rootView.findViewById(ViewIds.tv_total_Profit);
		historyVolumeText = (TextView) rootView.findViewById(ViewIds.tv_history_volume);
		historyTurnoverText = (TextView) rootView.findViewById(ViewIds.tv_history_turnover);
		todayVolumeText = (TextView) rootView.findViewById(ViewIds.tv_today_volume);
		todayTurnoverText = (TextView) rootView.findViewById(ViewIds.tv_today_turnover);
		withdrawCashText = (TextView) rootView.findViewById(ViewIds.tv_withdraw_cash);
		goWithdrawLayout = (RelativeLayout) rootView.findViewById(ViewIds.rl_go_withdraw_cash);
		historyTurnoverLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_history_turnover);
		todayTurnoverLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_today_turnover);
		graphLayout = (RelativeLayout) rootView.findViewById(ViewIds.rl_lineGraphView);
		buttonLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_button_view);

		checkingText.setOnClickListener(this);
		checkManageText.setOnClickListener(this);
		scanCodeText.setOnClickListener(this);
		goWithdrawLayout.setOnClickListener(this);
		historyTurnoverLayout.setOnClickListener(this);
		todayTurnoverLayout.setOnClickListener(this);

		names = new ArrayList<String>();

		// 初始化查询
		queryDistribution("5");

		return rootView;
	}

	@Override
	protected void setupTitleBar(ImageView barLeftIV, TextView barTitle, ImageView barRightIV, TextView barRightTV, TextView tvExtra) {
		// Left blank here; initViews sets the title from the first busList entry once data
		// arrives.
		barTitle.setText("");
		barRightIV.setVisibility(View.VISIBLE);
		barRightIV.setImageResource(DrawableIds.xm01_agent_icon_remove);
		barRightIV.setOnClickListener(this);
	}

	@Override
	protected void loadData() {
		// 更新数据
		queryDistribution("5");
	}

	@Override
	public void onClick(View v) {
		// The right title icon wired in setupTitleBar opens the cashier personal info screen.
		if (v.getId() == ViewIds.bar_right_iv) {
			startWithAnim(new Intent(this, ClerkCashierPersonerMsgActivity.class));
		} else if (v.getId() == ViewIds.tv_checking || v.getId() == ViewIds.tv_check_my_manage) {
		} else if (v.getId() == ViewIds.tv_scan_code) {
			startWithAnim(new Intent(this, OrderManagerActivity.class));
		} else if (v.getId() == ViewIds.rl_go_withdraw_cash) {
			startWithAnim(new Intent(this, CzTxFragmentActivity.class));
		} else if (v.getId() == ViewIds.ll_history_turnover) {
			Intent intent = new Intent(this, ClerkTransactionDetailActivity.class);
			// With actType "clerk" the detail screen queries type "5". There, transType "history"
			// sets endTime to the current date and "today" sets beginTime.
			intent.putExtra("actType", "clerk");
			intent.putExtra("transType", "history");
			// The first busList entry is read at click time; before the first reply no name is
			// passed.
			intent.putExtra("name", homeInfo == null ? null : homeInfo.getBusList().get(0).getBusName());
			startWithAnim(intent);
		} else if (v.getId() == ViewIds.ll_today_turnover) {
			Intent intent = new Intent(this, ClerkTransactionDetailActivity.class);
			intent.putExtra("actType", "clerk");
			intent.putExtra("transType", "today");
			// Same name lookup as the history branch; only transType differs.
			intent.putExtra("name", homeInfo == null ? null : homeInfo.getBusList().get(0).getBusName());
			startWithAnim(intent);
		} else if (v.getId() == ViewIds.rl_go_scan_code) {

		}
	}

}

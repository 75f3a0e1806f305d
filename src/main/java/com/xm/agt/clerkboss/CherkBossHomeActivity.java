/*
 * Shop owner home screen that posts one query through AgentApi when its view is built and again on
 * loadData, with HomeHandler as callback and request code 101. initViews renders whatever homeInfo
 * holds, using only the first element of each list: the title from the first business, a seven-day
 * profit chart, total profit, withdrawable balance, and today's and historical turnover and
 * counts. Taps on the title icon, the withdraw row, the two turnover rows and the manage text open
 * the matching screens, and the manage screen receives busList.
 */
package com.xm.agt.clerkboss;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbedor.publib.util.DialogHelper;
import com.xm.agt.clerk.activity.ClerkCashierPersonerMsgActivity;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.consume.CzTxFragmentActivity;
import com.xm.agt.temp.modle.pojo.HomeInfoVO;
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

public class CherkBossHomeActivity extends AgentBaseActivity {


	private TextView totalProfitView, historyVolumeView, historyTurnoverView,
			todayVolumeView, todayTurnoverView, withdrawCashView, manageText;
	
	private RelativeLayout withdrawCashLayout, lineGraphLayout;
	
	private LinearLayout historyTurnoverLayout, todayTurnoverLayout;

	private ArrayList<HomeInfoVO.BusList> busList;
	
	/**
	 * Query type sent by both createContentView and loadData.
	 */
	private String distrType = "4";
	
	HomeInfoVO homeInfo;
	
	View rootView;
	
	private LineChartView chart;
	
	/**
	 * Callback handed to every postRequest together with requestCode; it is built with a reference
	 * to this activity.
	 */
	Handler handler = new HomeHandler(this);

	private void queryDistr(String type) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", type);
		AgentApi.getInstance().postRequest(UrlPaths.querySingleDistr, this,
				handler, requestCode, params);
	}
	
	/**
	 * Request code sent with each query from this screen.
	 */
	private final int requestCode = 101;
	
	/**
	 * Fills two seven-slot arrays right-aligned, reading the list from its last entry: with five
	 * entries, entry 4 lands in slot 6 and entry 0 in slot 2, and gap slots 0 and 1 are then dated
	 * and zeroed below.
	 */
	private void showDaysChart(ArrayList<DaysList> daysList){
		String[] days = new String[7];//这是7天的日期
		int[] values = new int[7];//这是七天的分润值
		int dayListSize = daysList.size();
		for(int i = 0; i < dayListSize; i++){
			DaysList dayList = daysList.get(dayListSize - 1 - i);
			// Dates are split on "-" as year-month-day, and only month and day are kept as the
			// label.
			String[] splitDate = dayList.getProDate().split("-");
			String day = splitDate[1] + "-" + splitDate[2];
			days[6 - i] = day;
			
			
			double valuesDouble = Double.parseDouble(dayList.getProfit());
			// The cast binds before the division, so this is integer division on the truncated
			// value: a profit of 1299.9 becomes 1299, then 12.
			int value = (int) valuesDouble / 100;
			values[6 - i] = value;

		}
		if(dayListSize < 7){
			Calendar calendar = Calendar.getInstance();
			SimpleDateFormat format = new SimpleDateFormat("MM-dd");
			// With an empty list the calendar stays at the current time, so slot 6 becomes
			// yesterday's date.
			if(dayListSize !=0){
				String[] firstDate = daysList.get(0).getProDate().split("-");
				// The Date constructor counts years from 1900 and months from zero, hence the
				// offsets.
				Date date = new Date(Integer.parseInt(firstDate[0]) - 1900,Integer.parseInt(firstDate[1]) - 1,Integer.parseInt(firstDate[2]));
				calendar.setTime(date);
			}

			// Each missing slot steps one day further back from the first entry's date, so entry 0
			// is treated as the earliest day.
			for(int i = dayListSize; i < 7; i++){
				calendar.add(Calendar.DAY_OF_YEAR, -1);
				days[6 - i] = format.format(calendar.getTime());
				values[6 - i] = 0;
			}
		}
		// The chart is created and attached once; later responses only swap its data, so charts do
		// not pile up in the layout.
		if(chart == null){
			chart = new LineChartView(this,days,values);
			lineGraphLayout.addView(chart,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		}else{
			chart.setData(days, values);
		}
		
	}
	
	final void initViews() {
		// Does nothing until homeInfo is set; each section below is skipped when its list is null
		// or empty, leaving that view's previous text.
		if(homeInfo != null){
			
			busList = homeInfo.getBusList();
			ArrayList<DaysList> daysList = homeInfo.getDaysList();
			ArrayList<ProfitList> profitList = homeInfo.getProfitList();
			ArrayList<TxList> txList = homeInfo.getTxList();
			ArrayList<NowList> nowList = homeInfo.getNowList();
			ArrayList<HisList> hisList = homeInfo.getHisList();
			if (busList != null && busList.size() > 0) {
				setTitleText(busList.get(0).getBusName());
			}
			if(daysList != null){
				showDaysChart(daysList);
			}
			if(profitList != null && profitList.size() > 0){
				// Amounts are divided by 100.0 before formatting, e.g. 12345 becomes 123.45.
				DialogHelper.setMoneyText(this, "预期总收益："+ DialogHelper.formatMoney(profitList.get(0).getTolProfit() / 100.0), totalProfitView);
			}
			if(txList != null && txList.size()>0){
				DialogHelper.setMoneyText(this, "￥"+DialogHelper.formatMoney(Double.parseDouble(txList.get(0).getAcctAvlAmt()) / 100.0), withdrawCashView);
			}
			if(nowList != null && nowList.size() > 0){
				NowList nowInfo = nowList.get(0);
				// The amount goes through a string and back to a double, which yields the same
				// value as the plain division.
				DialogHelper.setMoneyText(this, DialogHelper.formatMoney(Double.parseDouble(nowInfo.getNowAmt() / 100.0+"")), todayTurnoverView);
				todayVolumeView.setText(nowInfo.getNowCount());
			}
			if(hisList != null && hisList.size() > 0){
				HisList hisInfo = hisList.get(0);
				DialogHelper.setMoneyText(this, DialogHelper.formatMoney(Double.parseDouble(hisInfo.getHisAmt() / 100.0+"")), historyTurnoverView);
				historyVolumeView.setText(hisInfo.getHisCount()+"");
			}
		}

	}

	@Override
	protected View createContentView() {
		rootView = layoutInflater.inflate(ResLayout.xm_activity_cherk_boss_home,
				null);

		totalProfitView = (TextView) rootView.findViewById(ViewIds.tv_total_Profit);

		historyVolumeView = (TextView) rootView.findViewById(ViewIds.tv_history_volume);
		historyTurnoverView = (TextView) rootView
				.findViewById(ViewIds.tv_history_turnover);
		todayVolumeView = (TextView) rootView.findViewById(ViewIds.tv_today_volume);
		todayTurnoverView = (TextView) rootView
				.findViewById(ViewIds.tv_today_turnover);
		withdrawCashView = (TextView) rootView
				.findViewById(ViewIds.tv_withdraw_cash);
		withdrawCashLayout = (RelativeLayout) rootView
				.findViewById(ViewIds.rl_go_withdraw_cash);
		historyTurnoverLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_history_turnover);
		todayTurnoverLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_today_turnover);
		lineGraphLayout = (RelativeLayout) rootView.findViewById(ViewIds.rl_lineGraphView);
		
		
		manageText = (TextView) rootView.findViewById(ViewIds.tv_my_manage_text);
		
		withdrawCashLayout.setOnClickListener(this);
		historyTurnoverLayout.setOnClickListener(this);
		todayTurnoverLayout.setOnClickListener(this);
		manageText.setOnClickListener(this);

		//获取数据
		queryDistr(distrType);
		return rootView;
	}
	
	@Override
	protected void setupTitleBar(ImageView bar_left_iv, TextView bar_center_tv,
			ImageView bar_right_iv, TextView bar_right_tv,
			TextView bar_left_tv) {
		bar_center_tv.setText("");
		bar_right_iv.setVisibility(View.VISIBLE);
		bar_right_iv.setImageResource(DrawableIds.xm01_agent_icon_remove);
		bar_right_iv.setOnClickListener(this);
	}

	@Override
	protected void loadData() {
		//获取数据
		queryDistr(distrType);
	}

	/**
	 * The checks are separate ifs, but the ids differ, so a click matches at most one branch.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.bar_right_iv) {// 个人信息界面
			Intent pInfo = new Intent(this,
					ClerkCashierPersonerMsgActivity.class);
			pInfo.putExtra("role", "shoper");
			startWithAnim(pInfo);
		}
		if(v.getId() == ViewIds.rl_go_withdraw_cash){
			startWithAnim(new Intent(this, CzTxFragmentActivity.class));
		}
		if(v.getId() == ViewIds.ll_history_turnover){
			Intent intent = new Intent(this, ClerkBossTradeDetailActivity.class);
			intent.putExtra("actType", "history");
			startWithAnim(intent);
		}
		if(v.getId() == ViewIds.ll_today_turnover){
			Intent intent = new Intent(this, ClerkBossTradeDetailActivity.class);
			intent.putExtra("actType", "today");
			startWithAnim(intent);
		}
		if(v.getId() == ViewIds.tv_my_manage_text){
			Intent intent = new Intent(this, ClerkBossClerkManagerActivity.class);
			// busList is only assigned in initViews, so before that runs the extra carries null.
			intent.putExtra("busList", busList);
			startWithAnim(intent);
		}

	}

}

/*
 * Cashier home screen that loads a summary for the signed-in cashier and lets the user scan a
 * code, open personal info or open transaction details. createContentView binds the views and
 * sends the first query with type "6". CashierHomeHandler stores the response in homeInfo and
 * calls initViews. initViews sets the title, the seven-day chart and the today and history totals.
 * A scan result comes back through onActivityResult under request code 13, and its flowNo is
 * forwarded as a scan order.
 */
package com.xm.agt.cashier;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbedor.publib.util.DialogHelper;
import com.xm.agt.clerk.activity.ClerkCashierPersonerMsgActivity;
import com.xm.agt.clerk.activity.ClerkTransactionDetailActivity;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.pojo.HomeInfoVO;
import com.xm.agt.temp.modle.pojo.HomeInfoVO.BusList;
import com.xm.agt.temp.modle.pojo.HomeInfoVO.DaysList;
import com.xm.agt.temp.modle.pojo.HomeInfoVO.HisList;
import com.xm.agt.temp.modle.pojo.HomeInfoVO.NowList;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.agt.temp.view.LineChartView;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;
import com.xm.zxing.scan.ScanViewActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**** 收银员首页 *****/
public class CashierHomeActivity extends AgentBaseActivity {

    @Override
    protected View createContentView() {
        // Every view used later by initViews and onClick is bound here before the query is sent,
        // because the response is rendered into these fields.
        rootView = layoutInflater.inflate(ResLayout.xm_activity_cashier_home, null);
        historyVolumeText = (TextView) rootView.findViewById(ViewIds.tv_history_volume);
        historyTurnoverText = (TextView) rootView.findViewById(ViewIds.tv_history_turnover);
        todayVolumeText = (TextView) rootView.findViewById(ViewIds.tv_today_volume);
        todayTurnoverText = (TextView) rootView.findViewById(ViewIds.tv_today_turnover);
        scanCodeLayout = (RelativeLayout) rootView.findViewById(ViewIds.rl_go_scan_code);
        historyTurnoverLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_history_turnover);
        todayTurnoverLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_today_turnover);
        graphContainer = (RelativeLayout) rootView.findViewById(ViewIds.rl_lineGraphView);
        scanCodeLayout.setOnClickListener(this);
        historyTurnoverLayout.setOnClickListener(this);
        todayTurnoverLayout.setOnClickListener(this);
        items = new ArrayList<String>();
        // The first query goes out while the view is still being built, so the title and totals
        // stay at their layout defaults until the response arrives.
        queryDistr(distrType);
        return rootView;
    }

    /**
     * The title stays blank until initViews sets it from the first business entry. Clicks on the
     * right icon go to onClick, where the id bar_right_iv opens the personal info screen.
     */
    @Override
    protected void setupTitleBar(ImageView backIcon, TextView titleText, ImageView rightIcon, TextView rightText,
                                 TextView coustomText) {
        titleText.setText("");
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(DrawableIds.xm01_agent_icon_remove);
        rightIcon.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // Sends the same query as createContentView, so each response replaces homeInfo and
        // redraws the screen.
        queryDistr(distrType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 13 is the request code used to start ScanViewActivity in onClick. The scan text must be
        // JSON with content.flowNo. Any parse error is caught, the user is told, and no order is sent.
        if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            try {
                String scanResult = data.getStringExtra("result");
                JSONObject jb = new JSONObject(scanResult);
                JSONObject content = jb.getJSONObject("content");
                String flowNo = content.getString("flowNo");
                AgentApi.getInstance().sendScanOrder(this, flowNo);
            } catch (Exception e) {
                Toast.makeText(this, "二维码无法识别，请重新扫描", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each branch is a separate if that matches one view id. The two detail branches differ only
     * in transType, "today" or "history", and both pass actType "cashier" and the first business
     * name.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.bar_right_iv) {
            Intent intent2 = new Intent(this, ClerkCashierPersonerMsgActivity.class);
            startWithAnim(intent2);
        }
        if (v.getId() == ViewIds.rl_go_scan_code) {
            Intent intent = new Intent(this, ScanViewActivity.class);
            startActivityForResult(intent, 13);
        }
        if (v.getId() == ViewIds.ll_today_turnover) {
            Intent intent = new Intent(this, ClerkTransactionDetailActivity.class);
            intent.putExtra("actType", "cashier");
            intent.putExtra("transType", "today");
            // The name is null until a response with a non-empty business list has been handled.
            intent.putExtra("name", firstBusName());
            startWithAnim(intent);
        }
        if (v.getId() == ViewIds.ll_history_turnover) {
            Intent intent = new Intent(this, ClerkTransactionDetailActivity.class);
            intent.putExtra("actType", "cashier");
            intent.putExtra("transType", "history");
            intent.putExtra("name", firstBusName());
            startWithAnim(intent);
        }
    }

    /**
     * Returns null before any response, or when the business list is null or empty; otherwise it
     * returns the busName of the first entry only.
     */
    private String firstBusName() {
        if (homeInfo == null || homeInfo.getBusList() == null || homeInfo.getBusList().isEmpty()) {
            return null;
        }
        return homeInfo.getBusList().get(0).getBusName();
    }

    private int pageIndex = 1;
    /**
     * Sent as the "type" parameter of every summary query.
     */
    private String distrType = "6";
    private ArrayList<String> items;
    /**
     * Package-visible so CashierHomeHandler can store the parsed response in it before calling
     * initViews.
     */
    HomeInfoVO homeInfo;
    /**
     * CashierHomeHandler only acts on message code 101, the same number passed as the request code
     * in queryDistr.
     */
    private final int requestCode = 101;
    Handler handler = new CashierHomeHandler(this);
    private TextView historyVolumeText;
    private TextView historyTurnoverText;
    private TextView todayVolumeText;
    private TextView todayTurnoverText;
    private RelativeLayout scanCodeLayout;
    View rootView;
    private LinearLayout historyTurnoverLayout;
    private LinearLayout todayTurnoverLayout;
    private RelativeLayout graphContainer;
    /**
     * Created on the first chart draw and then reused through setData.
     */
    private LineChartView lineGraphView;


    /**
     * 查询分销信息
     */
    private void queryDistr(String type) {
        // The only parameter is "type". The response is handled by CashierHomeHandler, not
        // returned here.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", type);
        AgentApi.getInstance().postRequest(UrlPaths.querySingleDistr, this, handler, requestCode, params);
    }

    /**
     * Fills seven slots from right to left: i = 0 takes the last list entry into slot 6, so the
     * last entry is the rightmost point. At most seven entries fit the slots. Each "yyyy-MM-dd"
     * date is shown as "MM-dd".
     */
    private void showDaysChart(ArrayList<DaysList> daysList) {
        String[] dateLabels = new String[7];
        int[] profitValues = new int[7];
        for (int i = 0; i < daysList.size(); i++) {
            DaysList daysModle = daysList.get(daysList.size() - 1 - i);
            String[] date = daysModle.getProDate().split("-");
            dateLabels[6 - i] = new StringBuilder(String.valueOf(date[1])).append("-").append(date[2]).toString();
            // The cast binds before the division, so the profit is truncated to an int and then
            // integer-divided by 100. For example "12399.0" gives 12399, then 123.
            profitValues[6 - i] = (int) Double.parseDouble(daysModle.getProfit()) / 100;
        }
        // Pads the empty left slots with earlier days at zero profit. With five entries, slots 2
        // to 6 hold data, and slots 1 and 0 get the one and two days before the first entry's
        // date. With no entries, the calendar starts at now, so the slots run from yesterday back
        // to seven days ago.
        if (daysList.size() < 7) {
            Calendar cal = Calendar.getInstance();
            if (daysList.size() != 0) {
                String[] startDate = daysList.get(0).getProDate().split("-");
                // The old Date constructor takes the year minus 1900 and a zero-based month, hence
                // the two offsets.
                cal.setTime(new Date(Integer.parseInt(startDate[0]) - 1900, Integer.parseInt(startDate[1]) - 1,
                        Integer.parseInt(startDate[2])));
            }
            SimpleDateFormat format = new SimpleDateFormat("MM-dd");
            for (int j = daysList.size(); j < 7; j++) {
                // Stepping back one day before formatting keeps the padded labels from repeating
                // the starting date.
                cal.add(Calendar.DAY_OF_YEAR, -1);
                dateLabels[6 - j] = format.format(cal.getTime());
                profitValues[6 - j] = 0;
            }
        }
        if (lineGraphView == null) {
            lineGraphView = new LineChartView(this, dateLabels, profitValues);
            graphContainer.addView(lineGraphView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        } else {
            lineGraphView.setData(dateLabels, profitValues);
        }
    }

    /**
     * Called by CashierHomeHandler after each response. Each block uses only the first entry of
     * its list and is skipped when that list is null or empty, so the previous text stays.
     */
    final void initViews() {
        if (homeInfo != null) {
            ArrayList<BusList> displayAct = homeInfo.getBusList();
            ArrayList<DaysList> daysList = homeInfo.getDaysList();
            homeInfo.getProfitList();
            homeInfo.getTxList();
            ArrayList<NowList> nowList = homeInfo.getNowList();
            ArrayList<HisList> hisList = homeInfo.getHisList();

            if (displayAct != null && displayAct.size() > 0) {
                BusList entry = displayAct.get(0);
                setTitleText(new StringBuilder(String.valueOf(entry.getCustName())).append("收银员").toString());
            }
            if (daysList != null) {
                showDaysChart(daysList);
            }
            if (nowList != null && nowList.size() > 0) {
                NowList entry = nowList.get(0);
                // Amounts are in cents and divided by 100.00 before formatting. For example nowAmt
                // 12345 gives 123.45.
                CharSequence accountFormat = DialogHelper.formatAmount(Double.parseDouble(new StringBuilder(
                        String.valueOf(entry.getNowAmt() / 100.00)).toString()));
                DialogHelper.setAmountText(this, accountFormat, todayTurnoverText);
                todayVolumeText.setText(new StringBuilder(String.valueOf(entry.getNowCount())).toString());
            }
            if (hisList != null && hisList.size() > 0) {
                HisList entry = hisList.get(0);
                double money = Double.parseDouble(new StringBuilder(String.valueOf(entry.getHisAmt() / 100.00))
                        .toString());
                CharSequence accountFormat = DialogHelper.formatAmount(Double.parseDouble(new StringBuilder(String.valueOf(money)).toString()));
                DialogHelper.setAmountText(this, accountFormat, historyTurnoverText);
                historyVolumeText.setText(new StringBuilder(String.valueOf(entry.getHisCount())).toString());
            }
        }
    }
}

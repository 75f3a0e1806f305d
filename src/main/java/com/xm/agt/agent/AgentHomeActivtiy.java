/*
 * Shows the agent home screen: on creation it inflates the layout, wires the click listeners and
 * posts a distribution query whose reply goes to a HomeInfoHandler bound to this activity.
 * initViews then fills the title, a seven-day profit chart and the profit, withdrawable, today and
 * history figures from homeInfo, using only the first entry of each list. loadData re-sends the
 * same query with currentType. Taps on the title-bar icon and six views are routed through onClick
 * to other activities, some with an actType extra that selects the mode of the target.
 */
package com.xm.agt.agent;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbedor.publib.util.DialogHelper;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.consume.CzTxFragmentActivity;
import com.xm.agt.temp.modle.pojo.HomeInfoVO;
import com.xm.agt.temp.modle.pojo.HomeInfoVO.BusList;
import com.xm.agt.temp.modle.pojo.HomeInfoVO.DaysList;
import com.xm.agt.temp.modle.pojo.HomeInfoVO.HisList;
import com.xm.agt.temp.modle.pojo.HomeInfoVO.NowList;
import com.xm.agt.temp.modle.pojo.HomeInfoVO.ProfitList;
import com.xm.agt.temp.modle.pojo.HomeInfoVO.TxList;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 代理商首页
 */
public class AgentHomeActivtiy extends AgentBaseActivity {
    View rootView;
    private ArrayList<String> names;
    private TextView checkRecordText, checkMerchantText, myMerchantText, totalProfitText, historyVolumeText,
            historyTurnoverText, todayVolumeText, todayTurnoverText, withdrawCashText;
    private RelativeLayout withdrawLayout, graphContainer;
    private LinearLayout historyTurnoverLayout, todayTurnoverLayout;
    /**
     * Created and added to graphContainer on the first render; later renders pass new data to the
     * same view instead of adding another one.
     */
    private com.xm.agt.temp.view.LineChartView chartView;

    /**
     * Source for initViews, which does nothing while this is null.
     */
    HomeInfoVO homeInfo;

    /**
     * Passed with requestCode to every postRequest call in this class, so the reply is delivered
     * to this handler.
     */
    Handler handler = new HomeInfoHandler(this);

    /**
     * Sent as the type parameter by both createContentView and loadData.
     */
    private String currentType = "0";
    /**
     * Tags the distribution request so its reply can be told apart when it reaches the handler.
     */
    private final int requestCode = 101;

    /**
     * Posts a one-entry map holding type to querySingleDistr through the AgentApi singleton;
     * nothing is returned here, the result arrives through handler together with requestCode.
     */
    private void requestDistribution(String type) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", type);
        AgentApi.getInstance().postRequest(UrlPaths.querySingleDistr, this, handler, requestCode, params);
    }

    /**
     * 绘制曲线趋势
     *
     * @param daysList
     */
    private void renderDaysChart(ArrayList<HomeInfoVO.DaysList> daysList) {
        // Seven slots, index 6 being the most recent day; entries keep their list order and are
        // right-aligned, so with three entries list items 0, 1 and 2 land in slots 4, 5 and 6.
        // Lists of up to seven entries fit the slots.
        String[] labels = new String[7];
        int[] data = new int[7];
        int size = daysList.size();
        for (int i = 0; i < size; i++) {
            HomeInfoVO.DaysList days = daysList.get(size - 1 - i);
            // Dates are split on '-' as year, month and day; the label keeps only month-day.
            String[] date = days.getProDate().split("-");
            labels[6 - i] = date[1] + "-" + date[2];
            // The cast applies before the division, so this is integer division: a profit of
            // "12345.6" becomes 12345, then 123.
            data[6 - i] = (int) Double.parseDouble(days.getProfit()) / 100;
        }
        // Fills the leading empty slots with the days before the earliest entry, each with value
        // 0.
        if (daysList.size() < 7) {
            Calendar calendar = Calendar.getInstance();
            // With an empty list the calendar stays at the current time, so the seven slots become
            // the seven days ending yesterday.
            if (daysList.size() != 0) {
                String[] date = daysList.get(0).getProDate().split("-");
                // Date takes years since 1900 and a zero-based month, hence the two offsets; this
                // anchors the calendar on the date of item 0, which sits in slot 7 - size.
                calendar.setTime(new Date(Integer.parseInt(date[0]) - 1900, Integer.parseInt(date[1]) - 1, Integer
                        .parseInt(date[2])));
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
            for (int i = daysList.size(); i < 7; i++) {
                // The day is stepped back before formatting: with three entries and item 0 on day
                // D, slot 3 gets D-1, down to slot 0 with D-4.
                calendar.add(Calendar.DAY_OF_YEAR, -1);
                labels[6 - i] = dateFormat.format(calendar.getTime());
                data[6 - i] = 0;
            }
        }
        if (chartView == null) {
            chartView = new com.xm.agt.temp.view.LineChartView(this, labels, data);
            graphContainer.addView(chartView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            chartView.setData(labels, data);
        }
    }

    /**
     * 初始化界面数据
     */
    final void initViews() {
        // Each section below reads only the first element of its list and is skipped when that
        // list is null or empty; amounts are divided by 100.0 for display, so 12345 shows as
        // 123.45.
        if (homeInfo != null) {
            ArrayList<BusList> busList = homeInfo.getBusList();
            ArrayList<DaysList> daysList = homeInfo.getDaysList();
            ArrayList<ProfitList> profitList = homeInfo.getProfitList();
            ArrayList<TxList> txList = homeInfo.getTxList();
            ArrayList<NowList> nowList = homeInfo.getNowList();
            ArrayList<HisList> hisList = homeInfo.getHisList();

            if (busList != null && busList.size() > 0) {
                BusList bus = busList.get(0);
                setTitleText(bus.getBusName());
            }

            // Only null is skipped here: an empty list still renders, giving seven zero-value
            // days.
            if (daysList != null) {
                renderDaysChart(daysList);
            }

            if (profitList != null && profitList.size() > 0) {
                ProfitList profit = profitList.get(0);
                // The quotient is turned into a string and parsed back to a double before
                // formatting.
                DialogHelper.setAmountText(this, "预期总收益：" +
                        DialogHelper.formatAmount(Double.parseDouble(profit.getTolProfit() / 100.0 + "")), totalProfitText);
            }

            if (txList != null && txList.size() > 0) {
                TxList tx = txList.get(0);
                // Here the amount is parsed from text first and then divided by 100.0.
                DialogHelper.setAmountText(this, "￥" +
                        DialogHelper.formatAmount(Double.parseDouble(tx.getAcctAvlAmt()) / 100.0), withdrawCashText);
            }

            if (nowList != null && nowList.size() > 0) {
                NowList now = nowList.get(0);
                DialogHelper.setAmountText(this,
                        DialogHelper.formatAmount(Double.parseDouble(now.getNowAmt() / 100.0 + "")), todayTurnoverText);
                todayVolumeText.setText(now.getNowCount());
            }

            if (hisList != null && hisList.size() > 0) {
                HisList his = hisList.get(0);
                DialogHelper.setAmountText(this,
                        DialogHelper.formatAmount(Double.parseDouble(his.getHisAmt() / 100.0 + "")), historyTurnoverText);
                // Appending "" makes setText receive text rather than the raw count value.
                historyVolumeText.setText(his.getHisCount() + "");
            }
        }
    }

    @Override
    protected View createContentView() {
        // Inflated without a parent view and returned at the end as the content view.
        rootView = layoutInflater.inflate(ResLayout.xm_activity_agent_home, null);
        checkRecordText = (TextView) rootView.findViewById(ViewIds.tv_check_record);
        checkMerchantText = (TextView) rootView.findViewById(ViewIds.tv_check_merchant);
        myMerchantText = (TextView) rootView.findViewById(ViewIds.tv_my_merchant);
        totalProfitText = (TextView) rootView.findViewById(ViewIds.tv_total_Profit);
        historyVolumeText = (TextView) rootView.findViewById(ViewIds.tv_history_volume);
        historyTurnoverText = (TextView) rootView.findViewById(ViewIds.tv_history_turnover);
        todayVolumeText = (TextView) rootView.findViewById(ViewIds.tv_today_volume);
        todayTurnoverText = (TextView) rootView.findViewById(ViewIds.tv_today_turnover);
        withdrawCashText = (TextView) rootView.findViewById(ViewIds.tv_withdraw_cash);
        withdrawLayout = (RelativeLayout) rootView.findViewById(ViewIds.rl_go_withdraw_cash);
        historyTurnoverLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_history_turnover);
        todayTurnoverLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_today_turnover);
        graphContainer = (RelativeLayout) rootView.findViewById(ViewIds.rl_lineGraphView);
        // All six views share this activity as their listener; onClick tells them apart by view
        // id.
        checkRecordText.setOnClickListener(this);
        checkMerchantText.setOnClickListener(this);
        myMerchantText.setOnClickListener(this);
        withdrawLayout.setOnClickListener(this);
        historyTurnoverLayout.setOnClickListener(this);
        todayTurnoverLayout.setOnClickListener(this);
        names = new ArrayList<String>();
        // Sent only after every view has been looked up and wired.
        requestDistribution(currentType);
        return rootView;
    }

    @Override
    protected void setupTitleBar(ImageView barLeftIv, TextView barTitleTv, ImageView barRightIv, TextView barRightTv,
            TextView barTitleSubTv) {
        // Cleared here; initViews later sets the title to the first business name when the reply
        // has one.
        barTitleTv.setText("");
        barRightIv.setVisibility(View.VISIBLE);
        barRightIv.setImageResource(DrawableIds.xm01_agent_icon_remove);
        // Routes taps on the right icon to onClick, which opens MessageActivity.
        barRightIv.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // Re-sends the distribution query with the same type used at creation.
        requestDistribution(currentType);
    }

    @Override
    public void onClick(View v) {
        // Ids are compared one by one; the actType extras let a shared target choose its mode:
        // check_record or check for CheckRoleSelectActivity, history or today for
        // AgentTransactionDetailActivity.
        if (v.getId() == ViewIds.bar_right_iv) {
            Intent intent = new Intent(this, MessageActivity.class);
            intent.putExtra("actType", "agent");
            startWithAnim(intent);
        }
        if (v.getId() == ViewIds.tv_check_record) {
            Intent intent = new Intent(this, CheckRoleSelectActivity.class);
            intent.putExtra("actType", "check_record");
            startWithAnim(intent);
        }
        if (v.getId() == ViewIds.tv_check_merchant) {
            Intent intent = new Intent(this, CheckRoleSelectActivity.class);
            intent.putExtra("actType", "check");
            startWithAnim(intent);
        }
        if (v.getId() == ViewIds.tv_my_merchant) {
            Intent intent = new Intent(this, MyMerchantActivity.class);
            startWithAnim(intent);
        }
        if (v.getId() == ViewIds.rl_go_withdraw_cash) {
            Intent intent = new Intent(this, CzTxFragmentActivity.class);
            startWithAnim(intent);
        }
        if (v.getId() == ViewIds.ll_history_turnover) {
            Intent intent = new Intent(this, AgentTransactionDetailActivity.class);
            intent.putExtra("actType", "history");
            startWithAnim(intent);
        }
        if (v.getId() == ViewIds.ll_today_turnover) {
            Intent intent = new Intent(this, AgentTransactionDetailActivity.class);
            intent.putExtra("actType", "today");
            startWithAnim(intent);
        }
    }

}

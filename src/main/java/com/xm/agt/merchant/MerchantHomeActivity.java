/*
 * Builds the merchant home screen: it inflates the layout, binds its views, makes itself the click
 * listener for each one and posts a querySingleDistr request with type "1" through AgentApi,
 * passing its handler and request code 101. initViews copies the first entry of each HomeInfoVO
 * list into the title, the seven-day chart and the amount fields, and does nothing while homeInfo
 * is null. Clicks are routed by view id to the other merchant screens, which receive busList and
 * string extras. The scan button opens the scanner under request code 13, and a readable scan
 * result is passed to AgentApi.sendScanOrder.
 */
package com.xm.agt.merchant;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbedor.publib.util.DialogHelper;
import com.xm.agt.agent.MessageActivity;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.consume.CzTxFragmentActivity;
import com.xm.agt.temp.consume.OrderManagerActivity;
import com.xm.agt.temp.modle.pojo.HomeInfoVO;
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

public class MerchantHomeActivity extends AgentBaseActivity
{
    /**
     * The handler is built here, before createContentView runs, so the first queryDistr call
     * already has one to hand to postRequest.
     */
    public MerchantHomeActivity()
    {
        handler = new MerchantHomeHandler(this);
    }

    /**
     * Bus entries taken from homeInfo by initViews. Index 0 supplies the title, and the whole list
     * goes as the busList extra to the manage and staff screens. It stays null until initViews
     * runs with data.
     */
    private ArrayList<HomeInfoVO.BusList> busList;

    private LineChartView lineGraph;

    private TextView totalProfitView;

    private TextView historyVolumeView;

    private TextView historyTurnoverView;

    private TextView todayVolumeView;

    private TextView todayTurnoverView;

    private TextView withdrawCashView;

    private LinearLayout historyTurnoverLayout;

    private LinearLayout todayTurnoverLayout;

    private RelativeLayout withdrawLayout;

    private TextView orderManageView;

    private RelativeLayout graphLayout;

    private TextView manageHasClerkView;

    private TextView checkRecordView;

    private TextView checkClerkView;

    private TextView manageNoClerkView;

    private TextView scanCodeView;

    private RelativeLayout authorityLayout;

    private int index = -1;

    /**
     * Type sent by queryDistr on the first load and on every loadData call. Nothing in this class
     * changes it.
     */
    private String queryType = "1";

    /**
     * Request code sent with each querySingleDistr request. It has nothing to do with the
     * scanner's request code 13.
     */
    private final int requestCode = 101;

    View rootView;

    Handler handler;

    /**
     * This class never assigns it, so initViews returns without touching any view until it holds a
     * value.
     */
    HomeInfoVO homeInfo;

    private ArrayList<String> dayLabels;

    /**
     * Sends a single "type" parameter. The activity, its handler and requestCode go with it to
     * AgentApi.
     */
    private void queryDistr(String type)
    {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", type);
        AgentApi.getInstance().postRequest(UrlPaths.querySingleDistr, this, handler, requestCode, params);
    }

    /**
     * Fills a fixed seven-slot chart with the newest entry on the right. The loop puts
     * list.get(size-1-i) in slot 6-i, so list.get(0) lands in slot 7-size. Each label keeps the
     * second and third '-' parts of proDate. With three entries, slots 4 to 6 get data and slots 0
     * to 3 are padded below.
     */
    private void showDaysChart(ArrayList<HomeInfoVO.DaysList> list)
    {
        String[] xLabels = new String[7];
        int[] yMDsts = new int[7];

        for (int i = 0; i < list.size(); i++)
        {
            HomeInfoVO.DaysList daysList = list.get(list.size() - 1 - i);
            String[] xLabelSplitArray = daysList.getProDate().split("-");
            String xLabel = xLabelSplitArray[1] + "-" + xLabelSplitArray[2];
            xLabels[6 - i] = xLabel;
            // The parsed profit is cut to an int first and then integer-divided by 100, so
            // "12345.6" becomes 12345 and then 123.
            yMDsts[6 - i] = (int) (Double.parseDouble(daysList.getProfit())) / 100;
        }

        // With fewer than seven entries, the empty left slots get zero values and labels that
        // count back one day at a time. The base is list.get(0)'s date, or the current time for an
        // empty list, so an empty list shows the seven days before today.
        if (list.size() < 7)
        {
            Calendar cal = Calendar.getInstance();
            if (list.size() != 0)
            {
                String tDate = list.get(0).getProDate();
                String[] tDateS = tDate.split("-");

                // The Date constructor takes the year minus 1900 and a zero-based month, so both
                // offsets are applied to the split proDate parts.
                Date dt = new Date(Integer.parseInt(tDateS[0]) - 1900, Integer.parseInt(tDateS[1]) - 1, Integer
                        .parseInt(tDateS[2]));
                cal.setTime(dt);
            }
            int current = list.size();
            SimpleDateFormat df = new SimpleDateFormat("MM-dd");
            for (int i = current; i < 7; i++)
            {
                // The day is subtracted before formatting. The first padded slot (6 - size) is
                // therefore one day before the base date, and slot 0 is 7 - size days before it.
                cal.add(Calendar.DAY_OF_YEAR, -1);
                String dateTemp = df.format(cal.getTime());
                xLabels[6 - i] = dateTemp;
                yMDsts[6 - i] = 0;
            }
        }

        // The chart view is created once and added to graphLayout at full size (-1 is
        // MATCH_PARENT). Later calls only replace its data, so repeated loads do not stack charts.
        if (lineGraph == null)
        {
            lineGraph = new LineChartView(this, xLabels, yMDsts);
            graphLayout.addView(lineGraph, -1, -1);
        }
        else
        {
            lineGraph.setData(xLabels, yMDsts);
        }
    }

    /**
     * Reads only index 0 of each list. A null or empty list is skipped and its view keeps its
     * previous text. manageHasClerkView is made visible only when busList has an entry, and
     * nothing here hides it again.
     */
    final void initViews()
    {
        if (homeInfo == null)
        {
            return;
        }

        busList = homeInfo.getBusList();
        ArrayList<HomeInfoVO.DaysList> daysList = homeInfo.getDaysList();
        ArrayList<HomeInfoVO.ProfitList> profitList = homeInfo.getProfitList();
        ArrayList<HomeInfoVO.TxList> txList = homeInfo.getTxList();
        ArrayList<HomeInfoVO.NowList> nowList = homeInfo.getNowList();
        ArrayList<HomeInfoVO.HisList> hisList = homeInfo.getHisList();

        if (null != busList && busList.size() > 0)
        {
            setTitleText(busList.get(0).getBusName());
            manageHasClerkView.setVisibility(View.VISIBLE);
        }

        if (null != daysList)
        {
            showDaysChart(daysList);
        }

        if (null != profitList && profitList.size() > 0)
        {
            HomeInfoVO.ProfitList prof = profitList.get(0);

            // The total profit is divided by 100.0, turned into a string and parsed back before
            // formatting. A value of 12345 is shown as 123.45 after the label prefix.
            DialogHelper.setAmountText(this, "预期总收益：" + DialogHelper.formatAmount(Double
                    .parseDouble((prof.getTolProfit() / 100.0) + "")), totalProfitView);
        }

        if (null != txList && txList.size() > 0)
        {
            HomeInfoVO.TxList tx = txList.get(0);

            // Unlike the other amounts, acctAvlAmt is a string. It is parsed first and then
            // divided by 100.0, and a non-numeric value throws NumberFormatException here.
            DialogHelper.setAmountText(this, "￥"
                    + DialogHelper.formatAmount((Double.parseDouble(tx.getAcctAvlAmt()) / 100.0)), withdrawCashView);
        }

        if (null != nowList && nowList.size() > 0)
        {
            HomeInfoVO.NowList now = nowList.get(0);

            DialogHelper.setAmountText(this, DialogHelper.formatAmount(Double.parseDouble((now.getNowAmt() / 100.0)
                    + "")), todayTurnoverView);
            todayVolumeView.setText((now.getNowCount()) + "");
        }

        if (null != hisList && hisList.size() > 0)
        {
            HomeInfoVO.HisList his = hisList.get(0);

            DialogHelper.setAmountText(this, DialogHelper.formatAmount(Double.parseDouble((his.getHisAmt() / 100.0)
                    + "")), historyTurnoverView);
            historyVolumeView.setText(his.getHisCount() + "");
        }

    }

    @Override
    protected View createContentView()
    {
        // Every findViewById below searches inside rootView, so this inflate has to come first.
        rootView = layoutInflater.inflate(ResLayout.xm_activity_merchant_home, null);

        checkRecordView = (TextView) rootView.findViewById(ViewIds.tv_check_record);
        checkClerkView = (TextView) rootView.findViewById(ViewIds.tv_check_clerk);
        manageHasClerkView = (TextView) rootView.findViewById(ViewIds.tv_my_manage_has_clerkboss);
        manageNoClerkView = (TextView) rootView.findViewById(ViewIds.tv_my_manage_no_clerkboss);
        totalProfitView = (TextView) rootView.findViewById(ViewIds.tv_total_Profit);
        orderManageView = (TextView) rootView.findViewById(ViewIds.tv_order_manage);
        historyVolumeView = (TextView) rootView.findViewById(ViewIds.tv_history_volume);
        historyTurnoverView = (TextView) rootView.findViewById(ViewIds.tv_history_turnover);
        todayVolumeView = (TextView) rootView.findViewById(ViewIds.tv_today_volume);
        todayTurnoverView = (TextView) rootView.findViewById(ViewIds.tv_today_turnover);
        withdrawCashView = (TextView) rootView.findViewById(ViewIds.tv_withdraw_cash);
        scanCodeView = (TextView) rootView.findViewById(ViewIds.tv_scan_code);

        withdrawLayout = (RelativeLayout) rootView.findViewById(ViewIds.rl_go_withdraw_cash);
        historyTurnoverLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_history_turnover);
        todayTurnoverLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_today_turnover);
        graphLayout = (RelativeLayout) rootView.findViewById(ViewIds.rl_lineGraphView);
        authorityLayout = (RelativeLayout) rootView.findViewById(ViewIds.rl_authority_distribution);

        // Each clickable view reports to this activity's onClick, which tells them apart by id.
        checkRecordView.setOnClickListener(this);
        checkClerkView.setOnClickListener(this);
        manageHasClerkView.setOnClickListener(this);
        manageNoClerkView.setOnClickListener(this);
        orderManageView.setOnClickListener(this);
        withdrawLayout.setOnClickListener(this);
        historyTurnoverLayout.setOnClickListener(this);
        todayTurnoverLayout.setOnClickListener(this);
        scanCodeView.setOnClickListener(this);
        authorityLayout.setOnClickListener(this);

        dayLabels = new ArrayList<String>();
        // Sends the first request while the view is still being built. loadData sends the same
        // call later.
        queryDistr(queryType);

        return rootView;
    }

    @Override
    protected void setupTitleBar(ImageView leftIv, TextView center, ImageView rightIv, TextView rightTv,
            TextView leftTv)
    {
        // The centre title starts blank. initViews later sets it to the first bus name through
        // setTitleText.
        center.setText("");
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(DrawableIds.xm01_agent_icon_remove);
        // Taps on this icon reach onClick under ViewIds.bar_right_iv, which opens the message
        // screen.
        rightIv.setOnClickListener(this);
    }

    @Override
    protected void loadData()
    {
        queryDistr(queryType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The requestCode parameter shadows the field of the same name. The value 13 matches the
        // scanner launch in onClick. Cancelled scans and other request codes are ignored.
        if (requestCode == 13)
        {
            if (resultCode == RESULT_OK)
            {
                try
                {
                    // Expects the "result" extra to be JSON holding content.flowNo. A null intent,
                    // invalid JSON or a missing key ends in the catch, which tells the user
                    // the code could not be read.
                    JSONObject scanObj = new JSONObject(data.getStringExtra("result"));
                    JSONObject contentObj = scanObj.getJSONObject("content");
                    final String captureOrder = contentObj.getString("flowNo");
                    AgentApi.getInstance().sendScanOrder(this, captureOrder);
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "二维码无法识别，请重新扫描", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    @Override
    public void onClick(View v)
    {
        // Each branch is a separate if, not an else-if, and compares the clicked id with one view.
        if (v.getId() == ViewIds.bar_right_iv)
        {
            Intent intent = new Intent(this, MessageActivity.class);

            // 区分是哪种类型的消息读取
            intent.putExtra("actType", "merchant");

            startWithAnim(intent);
        }
        if (v.getId() == ViewIds.tv_check_record)
        {
            Intent it = new Intent(this, MerchantCheckAndRecordActivity.class);
            it.putExtra("adapterType", "record");
            startWithAnim(it);
        }
        if (v.getId() == ViewIds.tv_check_clerk)
        {
            Intent it = new Intent(this, MerchantCheckAndRecordActivity.class);
            it.putExtra("adapterType", "check");
            startWithAnim(it);
        }
        if (v.getId() == ViewIds.tv_my_manage_has_clerkboss)
        {
            Intent it = new Intent(this, MerchantMymanageActivity.class);
            // busList is sent as a Serializable extra, and MerchantMymanageActivity reads it back
            // with getSerializableExtra. It is null if no data has arrived yet.
            it.putExtra("busList", busList);
            startWithAnim(it);
        }

        if (v.getId() == ViewIds.tv_my_manage_no_clerkboss)
        {
            // Opens the staff screen with queryType, childCustId and engId all set to "0". No
            // merchantName is sent, so that screen shows its default title.
            Intent it = new Intent(this, MerchantStaffMessageActivity.class);
            it.putExtra("queryType", "0");
            it.putExtra("childCustId", "0");
            it.putExtra("busList", busList);
            it.putExtra("engId", "0");
            startWithAnim(it);
        }

        if (v.getId() == ViewIds.tv_order_manage)
        {
            startWithAnim(new Intent(this, OrderManagerActivity.class));
        }

        if (v.getId() == ViewIds.tv_scan_code)
        {
            // The scanner is started for a result instead of with startWithAnim, so the scan comes
            // back through onActivityResult under code 13.
            startActivityForResult(new Intent(this, ScanViewActivity.class), 13);
        }

        if (v.getId() == ViewIds.rl_go_withdraw_cash)
        {
            startWithAnim(new Intent(this, CzTxFragmentActivity.class));
        }

        if (v.getId() == ViewIds.ll_history_turnover)
        {
            // MerchantTransactionActivity reads actType. With "history" it sets endTime to the
            // current date; the "today" branch below makes it set beginTime instead.
            Intent it = new Intent(this, MerchantTransactionActivity.class);
            it.putExtra("ordType", "1");
            it.putExtra("actType", "history");
            startWithAnim(it);
        }

        if (v.getId() == ViewIds.ll_today_turnover)
        {
            Intent it = new Intent(this, MerchantTransactionActivity.class);
            it.putExtra("ordType", "2");
            it.putExtra("actType", "today");
            startWithAnim(it);
        }

        if (v.getId() == ViewIds.rl_authority_distribution)
        {
            Intent it = new Intent(this, PermissionDistrubutionActivity.class);
            startWithAnim(it);
        }

    }
}

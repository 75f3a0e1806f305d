/*
 * Home dashboard for either an office or a salesman, chosen by the required "actType" extra. The
 * role picks which entry row is shown and the query type ("2" for office, "3" for saleman) posted
 * to querySingleDistr, with OfficeHomeHandler and request code 101 as the reply target. Once
 * homeInfo is set, initViews turns it into the title, a seven-day profit chart and today's and
 * all-time amounts and counts. onClick sends each tapped view to its detail screen, passing on the
 * role and the ids from nowBusList, the first busList entry of the reply.
 */
package com.xm.agt.office;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbedor.publib.util.DialogHelper;
import com.xm.agt.salesman.MerchantOfSalesManActivity;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OfficeHomeActivity extends AgentBaseActivity {

    View rootView;
    private TextView tv_history_volume;
    private TextView tv_history_turnover;
    private TextView tv_today_volume;
    private TextView tv_today_turnover;
    private RelativeLayout rl_go_manage;
    private LinearLayout ll_history_turnover;
    private LinearLayout ll_today_turnover;
    private RelativeLayout rl_lineGraphView;
    private RelativeLayout rl_go_merchant;
    private LineChartView mlineChartView;

    /**
     * Replaced in createContentView by the "actType" extra; if that extra is absent the value is
     * null and the equals checks there throw.
     */
    private String actType = "";
    /**
     * Only a "saleman" role switches this to "3"; any other role keeps "2".
     */
    private String queryType = "2";

    private final int requestCode = 101;



    @Override
    protected View createContentView() {
        rootView = layoutInflater.inflate(ResLayout.xm_activity_office_home, null);
        actType = getIntent().getStringExtra("actType");
        tv_history_volume = (TextView) rootView.findViewById(ViewIds.tv_history_volume);
        tv_history_turnover = (TextView) rootView.findViewById(ViewIds.tv_history_turnover);
        tv_today_volume = (TextView) rootView.findViewById(ViewIds.tv_today_volume);
        tv_today_turnover = (TextView) rootView.findViewById(ViewIds.tv_today_turnover);
        rl_go_manage = (RelativeLayout) rootView.findViewById(ViewIds.rl_go_manage);
        ll_history_turnover = (LinearLayout) rootView.findViewById(ViewIds.ll_history_turnover);
        ll_today_turnover = (LinearLayout) rootView.findViewById(ViewIds.ll_today_turnover);
        rl_lineGraphView = (RelativeLayout) rootView.findViewById(ViewIds.rl_lineGraphView);
        rl_go_merchant = (RelativeLayout) rootView.findViewById(ViewIds.rl_go_merchant);
        rl_go_manage.setOnClickListener(this);
        ll_history_turnover.setOnClickListener(this);
        ll_today_turnover.setOnClickListener(this);
        rl_go_merchant.setOnClickListener(this);
        // Each role turns on only its own entry row: "saleman" the merchant row, "office" the
        // manage row; any other value leaves both as the layout set them.
        if (actType.equals("saleman")){
            rl_go_merchant.setVisibility(View.VISIBLE);
        }
        if (actType.equals("office")){
            rl_go_manage.setVisibility(View.VISIBLE);
        }
        if(actType.equals("saleman")){
            queryType = "3";
        }else if(actType.equals("office")){
            queryType = "2";
        }
        // The first request goes out while the view is built; loadData repeats it with the same
        // type.
        loadDistrInfo(queryType);
        return rootView;
    }

    @Override
    protected void setupTitleBar(ImageView iv_bar_back, TextView iv_bar_title, ImageView iv_bar_right_img, TextView iv_bar_right_tv, TextView iv_bar_right_tvshape) {
        iv_bar_title.setText("");
        iv_bar_right_img.setVisibility(View.VISIBLE);
        iv_bar_right_img.setImageResource(DrawableIds.xm01_agent_icon_remove);
        iv_bar_right_img.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        loadDistrInfo(queryType);
    }


    /**
     * Posts {"type": type} to querySingleDistr; the result is delivered through handler under
     * requestCode 101, not returned here.
     */
    private void loadDistrInfo(String type) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", type);
        AgentApi.getInstance().postRequest(UrlPaths.querySingleDistr, this, handler, requestCode, params);
    }

    Handler handler = new OfficeHomeHandler(this);

    /**
     * Last parsed summary; nothing in this class assigns it, and initViews does nothing while it
     * is null.
     */
    HomeInfoVO homeInfo;
    /**
     * Stays null until a reply with a non-empty busList; the manage and merchant rows ignore taps
     * until then.
     */
    private BusList nowBusList;

    /**
     * Builds seven chart slots, oldest in slot 0 and newest in slot 6, reading daysList as ordered
     * oldest first. The last entry goes to slot 6, the one before it to slot 5, and so on, so the
     * list must hold at most seven entries; an eighth would index slot -1. Labels keep the month
     * and day parts, so a "yyyy-MM-dd" value shows as "MM-dd".
     */
    private void showProfitChart(final ArrayList<DaysList> daysList) {

        final String[] daysLabels = new String[7];
        final int[] profitArray = new int[7];

        for(int i=0; i<daysList.size(); i++) {
            DaysList dl = daysList.get(daysList.size() - 1 - i);
            String[] split = dl.getProDate().split("-");
            daysLabels[6 - i] = split[1] + "-" + split[2];
            // The cast applies to the parsed double before the division, so the fraction is
            // dropped and integer division by 100 truncates again: "12345.6" becomes 12345 and
            // then 123.
            profitArray[6 - i] = (int) Double.parseDouble(dl.getProfit()) / 100;
        }

        // Fill the days before the oldest entry with zero profit
        if(daysList.size() < 7) {
            // The walk back starts from the oldest entry's date, or from now when the list is
            // empty, and subtracts a day before each write: with no entries slots 6 to 0 hold
            // yesterday back to seven days ago, and with five entries slots 1 and 0 hold the one
            // and two days before the oldest.
            Calendar cal = Calendar.getInstance();
            if(daysList.size() != 0) {
                String[] split = daysList.get(0).getProDate().split("-");
                // This Date constructor counts years from 1900 and months from 0, hence the two
                // offsets.
                cal.setTime(new Date(Integer.parseInt(split[0])-1900, Integer.parseInt(split[1])-1,Integer.parseInt(split[2])));
            }
            SimpleDateFormat form = new SimpleDateFormat("MM-dd");
            for(int i=daysList.size(); i<7; i++) {
                cal.add(Calendar.DAY_OF_YEAR, -1);
                daysLabels[6 - i] = form.format(cal.getTime());
                profitArray[6 - i] = 0;
            }
        }

        // The first call adds the chart to rl_lineGraphView, filling it; later calls only pass new
        // data, so the container never gets a second chart.
        if(mlineChartView == null) {
            mlineChartView = new LineChartView(this, daysLabels, profitArray);
            rl_lineGraphView.addView(mlineChartView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        } else {
            mlineChartView.setData(daysLabels, profitArray);
        }
    }


    /**
     * Only the first elements of busList, nowList and hisList are used, and each part is skipped
     * when its list is null or empty, except the chart, which an empty daysList still draws as
     * seven zero slots.
     */
    final void initViews() {
        if (homeInfo != null) {
            ArrayList<BusList> busList = homeInfo.getBusList();
            ArrayList<DaysList> daysList = homeInfo.getDaysList();
            homeInfo.getProfitList();
            homeInfo.getTxList();
            ArrayList<NowList> nowList = homeInfo.getNowList();
            ArrayList<HisList> hisList = homeInfo.getHisList();

			


            if (busList != null && busList.size() > 0) {
                this.nowBusList = busList.get(0);

                // A salesman sees the customer name with a salesman suffix, an office sees the
                // business name, and any other role keeps the title.
                if(actType.equals("saleman")){
                    setTitleText(nowBusList.getCustName()+"业务员");
                }else if(actType.equals("office")){
                    setTitleText(nowBusList.getBusName());
                }
            }

            if (daysList != null) {
                showProfitChart(daysList);
            }

            if(nowList != null && nowList.size()>0){
                NowList nowListBean = nowList.get(0);
                // The amount is divided by 100.0, so 12345 becomes 123.45, which formatAmount then
                // formats for display; the history amount below takes the same path.
                DialogHelper.showAmount(this, DialogHelper.formatAmount(Double.parseDouble(nowListBean.getNowAmt() / 100.0 + "")), tv_today_turnover);
                tv_today_volume.setText(nowListBean.getNowCount() + "");
            }
            if(hisList != null && hisList.size()>0){
                HisList hisListBean = hisList.get(0);
                DialogHelper.showAmount(this, DialogHelper.formatAmount(Double.parseDouble(hisListBean.getHisAmt() / 100.0 + "")), tv_history_turnover);
                tv_history_volume.setText(hisListBean.getHisCount() + "");
            }
			
		}
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == ViewIds.bar_right_iv){
            Intent intent = new Intent(this, OfficeMessageActivity.class);
            intent.putExtra("actType",actType);
            startWithAnim(intent);
        }

        // Both entry rows need nowBusList for the child ids, so taps before the first reply do
        // nothing.
        if(v.getId() == ViewIds.rl_go_manage && nowBusList != null){
            Intent intent = new Intent(this, MerChantAndSalesOfOfficeActivity.class);
            intent.putExtra("childCustId",nowBusList.getCustId());
            intent.putExtra("childCustName",nowBusList.getCustName());
            intent.putExtra("actType","office_merchant");
            startWithAnim(intent);
        }

        if(v.getId() == ViewIds.rl_go_merchant && nowBusList != null){
            Intent intent = new Intent(this, MerchantOfSalesManActivity.class);
            intent.putExtra("childCustId",nowBusList.getCustId());
            intent.putExtra("childCustName",nowBusList.getCustName());
            intent.putExtra("actType","role_saleman");
            startWithAnim(intent);
        }

        // For a role other than office or saleman the detail screen opens with neither adapterType
        // nor actType; busName is added only once a business record has loaded. The today row
        // below works the same way with "today".
        if(v.getId() == ViewIds.ll_history_turnover){
            Intent intent = new Intent(this, MerchantTransactionDetailActivity.class);
            if (actType.equals("office")){
                intent.putExtra("adapterType", "office");
                intent.putExtra("actType", "history");
            }
            if(actType.equals("saleman")){
                intent.putExtra("adapterType", "saleman");
                intent.putExtra("actType", "history");
            }
            if (nowBusList != null){
                intent.putExtra("busName", nowBusList.getBusName());
            }
            startWithAnim(intent);
        }

        if(v.getId() == ViewIds.ll_today_turnover){
            Intent intent = new Intent(this, MerchantTransactionDetailActivity.class);
            if (actType.equals("office")){
                intent.putExtra("adapterType", "office");
                intent.putExtra("actType", "today");
            }
            if(actType.equals("saleman")){
                intent.putExtra("adapterType", "saleman");
                intent.putExtra("actType", "today");
            }
            if (nowBusList != null){
                intent.putExtra("busName", nowBusList.getBusName());
            }
            startWithAnim(intent);
        }
    }
}

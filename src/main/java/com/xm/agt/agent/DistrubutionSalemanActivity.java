/*
 * Lists the salesmen that can be assigned and passes the chosen ones on. With actType
 * "salemanOfAgent" it loads the agent's own salesmen and forwards the selected ids to
 * SelectOfficeActivty. With "salemanOfOffice" it loads the salesmen of the office given by
 * childCustId and offers a popup to assign them to another office or to itself. The list query and
 * assignSalesmen post to the same handler under different request codes. The activity closes
 * itself when the user returns to it.
 */
package com.xm.agt.agent;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbedor.publib.datepicker.IconMenuPopup;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.SelectableAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO.SaleMan;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 分配业务员(选择业务员)页面
 *
 */
public class DistrubutionSalemanActivity extends AgentBaseActivity {

    private final int queryRequestCode = 452;

    private final int assignRequestCode = 4578;

    ListView listView;

    @Override
    protected View createContentView() {
        View v = layoutInflater.inflate(ResLayout.xm_activity_select_staff, null);
        listView = (ListView) v.findViewById(ViewIds.lv_staff_list);
        distributionLayout = (RelativeLayout) v.findViewById(ViewIds.rl_distribution);
        dividerLine = v.findViewById(ViewIds.view_line);
        confirmButton = (TextView) v.findViewById(ViewIds.tv_distrubution_staff_confirm);
        confirmButton.setOnClickListener(this);
        confirmButton.setText("分配");
        searchLayout = (LinearLayout) v.findViewById(ViewIds.ll_space_search);

        initViews();
        return v;
    }

    @Override
    protected void setupTitleBar(ImageView leftImageView, TextView titleTextView, ImageView rightImageView, TextView rightTextView, TextView centerTextView) {
        titleTextView.setText("选择业务员");
        rightTextView.setText("全选");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setOnClickListener(this);
        // Kept so the assign popup can be anchored to the select-all text.
        selectAllView = rightTextView;
    }

    SelectableAdapter adapter;

    private TextView confirmButton;

    LinearLayout searchLayout;

    private View selectAllView;

    RelativeLayout distributionLayout;

    View dividerLine;

    String childCustId;

    String selectMode = "select";

    /**
     * 当获取成功之后，都保存在这个list中
     */
    ArrayList<SaleMan> salesmen = new ArrayList<>();

    /**
     * 针对不同的Activity进行跳转
     */
    private String actType = "";

    /**
     * 网络异步监听处理对象，各种请求都是在这个地方操作
     */
    private Handler handler = new DistrubutionSalemanHandler(this);

    @Override
    protected void loadData() {
        if (actType.equals("salemanOfOffice")) {
            loadSubordinates("1");
        }

        if (actType.equals("salemanOfAgent")) {
            Log.e("actType:", actType);
            loadSubordinates("0");
        }
    }

    /**
     * Both extras are read before the first query because loadSubordinates uses childCustId and
     * the branches here and in onClick use actType; loadData sends the same query.
     */
    protected void initViews() {
        childCustId = getIntent().getStringExtra("childCustId");
        actType = getIntent().getStringExtra("actType");

        if (actType.equals("salemanOfOffice")) {
            loadSubordinates("1");
        }

        if (actType.equals("salemanOfAgent")) {
            Log.e("actType:", actType);
            loadSubordinates("0");
        }
    }

    /**
     * 请求服务器，查询下级（queryType为0：代理商业务员）
     *
     * @param queryType 查询类型
     */
    public void loadSubordinates(String queryType) {
        Map<String, Object> params = new HashMap<>();
        params.put("busNm", "");
        params.put("queryType", queryType);
        params.put("engSt", "2");
        if (queryType.equals("0")) {
            params.put("childCustId", "0");
        } else {
            params.put("childCustId", childCustId);
        }

        AgentApi.getInstance().postRequest(UrlPaths.queryAgentSubordinateInfo, this, handler, queryRequestCode, params);
    }

    /**
     * 分配给自己的业务员或者其他
     *
     * @param selectIds    业务员id字符串
     * @param oCustId      被分配者id
     * @param businessType 被分配者类型
     */
    public void assignSalesmen(String selectIds, String oCustId, String businessType) {
        Map<String, Object> params = new HashMap<>();
        params.put("bCustIds", selectIds);
        params.put("oCustId", oCustId);
        params.put("type", businessType);

        AgentApi.getInstance().postRequest(UrlPaths.businessToAssigned, this, handler, assignRequestCode, params);
    }

    @Override
    public void onClick(View v) {
        // 全选操作
        if (v.getId() == ViewIds.bar_right_tv) {
            // Select all needs a loaded list; with none it only shows a toast.
            if (salesmen == null || salesmen.size() == 0) {
                ToastHelper.show(DistrubutionSalemanActivity.this, "您尚无可选的业务员！");
                return;
            } else {
                // Marks every row through the current adapter, then rebinds the list with a fresh
                // adapter over the same salesmen list in select mode.
                adapter.selectAll();
                adapter = new SelectableAdapter(salesmen, this, selectMode, false);
                listView.setAdapter(adapter);
            }
        }
        // 分配
        if (v.getId() == ViewIds.tv_distrubution_staff_confirm) {
            String selectIds = adapter.getSelectedIds();

            // A null or empty id string means nothing was selected, so nothing is sent.
            if (selectIds == null || selectIds.equals("")) {
                ToastHelper.show(DistrubutionSalemanActivity.this, "请选择要分配的业务员！");
            } else {
                // 代理商叫过来
                if (actType.equals("salemanOfAgent")) {
                    // 代理商人员分配到办事处
                    Intent it = new Intent(DistrubutionSalemanActivity.this, SelectOfficeActivty.class);
                    // Agent salesmen are not assigned here; the ids go to the office picker, and
                    // its actType marks the request as a distribution.
                    it.putExtra("selectIds", selectIds);
                    it.putExtra("actType", "saleman_agent_office(distrubution)");
                    startWithAnim(it);
                }
                // 办事处叫过来
                if (actType.equals("salemanOfOffice")) {
                    // Office salesmen get a two-item popup, another office or self, anchored on
                    // the select-all text; SalemanSelectListener receives the choice along with
                    // the ids.
                    new IconMenuPopup().show(DistrubutionSalemanActivity.this, selectAllView, "分配給", new String[]{"其他办事处", "自己"},
                            new int[]{DrawableIds.xm01_agent_banshichu_icon, DrawableIds.xm01_agent_ziji_icon}, new SalemanSelectListener(this, selectIds));
                }
            }

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Finishing on restart means that when the office picker or any other started screen
        // returns, the user lands on the screen before this one.
        finish();
    }
}

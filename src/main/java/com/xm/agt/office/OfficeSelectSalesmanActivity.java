/*
 * The "cleckType" int extra shapes the title bar: 1 hides the right button, 2 labels it with a
 * confirm text, and other values leave it shown with its default text. Tapping that button opens
 * OfficeTransactionDetailActivity with no extras.
 */
package com.xm.agt.office;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbedor.publib.util.DateUtil;
import com.xm.agt.temp.adapter.SalesmanAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO;
import com.xm.agt.temp.view.XListView;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

/**
 * Salesman picker list. The list holds only the salesmen named "0", "1" and "2" built in initViews, and
 * loadData fetches nothing.
 */
public class OfficeSelectSalesmanActivity extends AgentBaseActivity {
    XListView salesmanList;
    private SalesmanAdapter adapter;
    private ArrayList<AgentMyMerchantVO.SaleMan> salesmanNames;
    /**
     * Page and adapter tags passed unchanged to SalesmanAdapter.
     */
    private String pageType = "next";
    private int clickType;
    private String adapterType = "office_saleman";

    Handler handler = new OfficeSelectSalesmanHandler(this);

    @Override
    protected View createContentView() {
        View rootView = layoutInflater.inflate(ResLayout.xm_activity_office_sel_salesman, null);
        salesmanList = (XListView) rootView.findViewById(ViewIds.xl_salesman_list);
        // The key is spelled "cleckType"; callers must use that spelling, and an absent extra
        // reads as 0.
        clickType = getIntent().getIntExtra("cleckType",0);
        initViews();
        return rootView;
    }

    @Override
    protected void setupTitleBar(ImageView iv_bar_back, TextView iv_bar_title, ImageView iv_bar_right_img, TextView iv_bar_right_tv, TextView iv_bar_right_tvshape) {
        iv_bar_title.setText("选择业务员");
        iv_bar_right_tvshape.setVisibility(View.VISIBLE);
        if(clickType == 1){
            iv_bar_right_tvshape.setVisibility(View.GONE);
        }
        if(clickType == 2){
            iv_bar_right_tvshape.setText("确定");
        }
        iv_bar_right_img.setVisibility(View.GONE);
        iv_bar_right_tv.setVisibility(View.GONE);
        iv_bar_right_tvshape.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    protected void initViews() {
        salesmanNames = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // SaleMan is an inner class of AgentMyMerchantVO, so each entry needs an enclosing
            // instance, here a fresh one per entry.
            AgentMyMerchantVO.SaleMan saleMan = new AgentMyMerchantVO().new SaleMan();
            saleMan.setSaleManNm("" + i);
            salesmanNames.add(saleMan);
        }
        adapter =new SalesmanAdapter<>(salesmanNames, this,pageType,adapterType);
        salesmanList.setAdapter(adapter);

        salesmanList.setRefreshTime(DateUtil.formatTime(System.currentTimeMillis()));
        // Pull-to-load and pull-to-refresh are both off, though a listener is still attached
        // below.
        salesmanList.setPullLoadEnable(false);
        salesmanList.setPullRefreshEnable(false);
        salesmanList.setXListViewListener(new OfficeSelectSalesmanRefreshListener(this));
    }

    @Override
    public void onClick(View v) {
        // With clickType 1 this button is hidden, so this path runs only for other values.
        if (v.getId() == ViewIds.bar_right_tvshape){
            Intent intent = new Intent(this, OfficeTransactionDetailActivity.class);
            startWithAnim(intent);
        }
    }
}

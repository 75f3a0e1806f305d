/*
 * Handles merchant transaction query replies. Message -101 shows the empty state. Message 101
 * parses the JSON into TradeAgentOrderVO, replaces the activity's orders with its result list and
 * redraws the list.
 */
package com.xm.agt.agent;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtil;
import com.xm.agt.temp.modle.pojo.TradeAgentOrderVO;

class MerchantTransHandler extends Handler{
	final MerchantTransListOfAgentActivity activity;
	MerchantTransHandler(MerchantTransListOfAgentActivity activity){
		this.activity=activity;
	}
	@Override
    public void handleMessage(Message msg) {
        String result = (String) msg.obj;
        switch (msg.what) {
            case -101: {
                activity.showNullDataState(true);
                break;
            }
            case 101: {

                TradeAgentOrderVO m = JsonUtil.fromJson(result, TradeAgentOrderVO.class);
                // If the reply does not parse, the previous orders are kept, and a later page is
                // not appended again.
                if (m != null) {
                    activity.orders = m.getResultList();
                } else if (activity.firstResult != 0) {
                    break;
                }
                // This is also reached when a first-page reply (firstResult 0) fails to parse, so
                // the list redraws with the orders it already held.
                activity.refreshList();
                break;
            }
        }
    }
}

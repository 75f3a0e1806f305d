/*
 * Parses an order-detail JSON reply that arrives on the handler's thread and hands it to the
 * owning detail screen. Only message code 101 is acted on. A null bean, a null result or an empty
 * result list leaves the screen unchanged.
 */
package com.xm.agt.agent;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtils;
import com.xm.agt.temp.modle.OrderDeteilBean;

class AgentOrderDetailHandler extends Handler {
	final AgentOrderDetailActivity owner;
	AgentOrderDetailHandler(AgentOrderDetailActivity owner) {
		this.owner = owner;
	}
	@Override
	public void handleMessage(Message msg) {
		// The cast assumes the sender put the response text, or null, in msg.obj.
		String result = (String) msg.obj;
		switch (msg.what) {
			case 101 :
				OrderDeteilBean bean = JsonUtils.fromJson(result, OrderDeteilBean.class);

				if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
					this.owner.showOrderDetail(bean);
				}

				break;
			default :
				break;
		}
	}
}

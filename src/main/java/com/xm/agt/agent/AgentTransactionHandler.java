/*
 * Receives trade-list replies for the transaction screen. Code 101 parses the JSON into the
 * screen's tradeList and redraws the list, and code -101 shows the empty-data state. Other codes
 * are ignored.
 */
package com.xm.agt.agent;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtils;
import com.xm.agt.temp.modle.pojo.TradeAgentVO;

class AgentTransactionHandler extends Handler {

	final AgentTransactionDetailActivity owner;

	AgentTransactionHandler(AgentTransactionDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		String result = (String) msg.obj;
		switch (msg.what) {
			case 101 :
			{
				TradeAgentVO mVo = JsonUtils.fromJson(result, TradeAgentVO.class);

				// A failed parse keeps the previous tradeList; a later page is not appended again.
				if(mVo != null){
					owner.tradeList = mVo.getResultList();
				} else if (owner.firstResult != 0) {
					break;
				}
				// Reached on a successful parse, or on a failed parse of the first page; the
				// second case redraws the list with whatever tradeList already held.
				owner.refreshList();
				break;
			}
			case -101 :
				owner.showNullDataState(true);
				break;

		}



	}



}

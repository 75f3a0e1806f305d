package com.xm.agt.agent;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtils;
import com.xm.agt.temp.modle.pojo.AgentCheckVO;

class CheckMerchantHandler extends Handler {
	final CheckMerchantActivity owner;
	CheckMerchantHandler(CheckMerchantActivity owner) {
		this.owner = owner;
	}
	@Override
	public void handleMessage(Message msg) {
		String result = (String) msg.obj;
		switch (msg.what) {
			case 101 :
			{
				AgentCheckVO vo = JsonUtils.fromJson(result, AgentCheckVO.class);
				// A null parse keeps the old checkData; the first page still redraws, a later page
				// is not appended again. -101 shows the empty state.
				if(vo != null){
					owner.checkData = vo.getResult();
				} else if (owner.firstResult != 0) {
					break;
				}
				owner.refreshList();
				break;
			}
			case -101 :
				owner.showNullDataState(true);
				break;

		}
	}
}

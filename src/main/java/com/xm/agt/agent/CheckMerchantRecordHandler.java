package com.xm.agt.agent;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtils;
import com.xm.agt.temp.modle.pojo.AgentCheckVO;

class CheckMerchantRecordHandler extends Handler {

    final CheckMerchantRecordActivity owner;

    CheckMerchantRecordHandler(CheckMerchantRecordActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        String result = (String) msg.obj;
        switch (msg.what) {
            case 101     : {
				AgentCheckVO vo = JsonUtils.fromJson(result, AgentCheckVO.class);

				if (vo != null) {
					// Records are replaced only on a successful parse; a later page that does not
					// parse is not appended again. -101 shows the empty state.
					owner.recordData = vo.getResult();
				} else if (owner.firstResult != 0) {
					break;
				}

				owner.refreshRecordList();
				break;
			}
            case -101 :
                owner.showNullDataState(true);
                break;

        }
    }
}

/*
 * Handles replies for the merchant-check detail screen. Code 101 stores the parsed check data and
 * fills the merchant fields. Code 102 shows a success toast and closes the screen.
 */
package com.xm.agt.agent;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.modle.pojo.AgentCheckVO;

class CheckMerchantDetailHandler extends Handler {

    final CheckMerchantDetailActivity owner;

    CheckMerchantDetailHandler(CheckMerchantDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        String result = (String) msg.obj;
        switch (msg.what) {
            case 101     : {
				AgentCheckVO vo = JsonUtils.fromJson(result, AgentCheckVO.class);

				// A failed parse keeps the earlier checkData, but fillMerchantInfo still runs, so
				// the fields are drawn from that old data.
				if (vo != null) {
					owner.checkData = vo.getResult();
				}

				owner.fillMerchantInfo();
				break;
			}
            case 102 :
                ToastHelper.show(owner, "成功！");
                owner.finish();
                break;
        }
    }
}

/*
 * Routes network results for DistributionMerchantActivity by msg.what: -101 shows the load-error
 * state, 101 parses the JSON reply into the activity's merchantData and redraws the list, and 102
 * shows a success toast and closes the screen.
 */
package com.xm.agt.office;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonHelper;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO;

class DistributionMerchantHandler extends Handler{

    final DistributionMerchantActivity activity;

    DistributionMerchantHandler(DistributionMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The cast runs before the switch, so every message sent here must carry a String or null
        // in obj.
        String response = (String) msg.obj;
        switch (msg.what) {
            case -101: {
                activity.showLoadError(true);
                break;
            }
            case 101:
                activity.merchantData = JsonHelper.fromJson(response, AgentMyMerchantVO.class);
                activity.refreshList();
                break;
            case 102:
                ToastHelper.show( activity, "分配成功！");
                activity.finish();
                break;
        }
    }
}

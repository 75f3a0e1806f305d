/*
 * Turns the merchant home reply (code 101) into a HomeInfoVO stored on the activity and then calls
 * initViews, so the views are built only after that data is set. Other message codes are ignored.
 */
package com.xm.agt.merchant;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtil;
import com.xm.agt.temp.modle.pojo.HomeInfoVO;

/**
 * 商家首页的消息处理中心
 */
class MerchantHomeHandler extends Handler {

    final MerchantHomeActivity activity;

    MerchantHomeHandler(MerchantHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String result = (String) msg.obj;
        switch (msg.what) {
            case 101: //商家首页
                activity.homeInfo = JsonUtil.fromJson(result, HomeInfoVO.class);
                activity.initViews();
                break;
        }
    }
}

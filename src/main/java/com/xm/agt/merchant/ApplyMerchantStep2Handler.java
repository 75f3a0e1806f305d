/*
 * Handles replies to the merchant creation request on the second step; only message 101 is acted
 * on, and any other code has no effect.
 */
package com.xm.agt.merchant;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.AuditResultActivity;
import com.xm.agt.temp.callback.ActivityStack;

class ApplyMerchantStep2Handler extends Handler {

    final ApplyMerchantStep2 activity;

    ApplyMerchantStep2Handler(ApplyMerchantStep2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String result = (String) msg.obj;
        switch (msg.what) {//创建商户
            case 101:
                ToastHelper.show(activity, "申请成功！");
                // The activity stack is cleared first, then the audit result screen opens with
                // resultType "0" and custTp "3".
                ActivityStack.clear();
                Intent intent = new Intent(activity, AuditResultActivity.class);
                intent.putExtra("resultType", "0");
                intent.putExtra("custTp", "3");
                activity.startWithAnim(intent);
                break;
        }
    }
}

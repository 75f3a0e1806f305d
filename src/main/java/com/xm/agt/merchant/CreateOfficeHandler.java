/*
 * Closes the create-office screen when a reply arrives. Code 101 (binding a sub-office) shows a
 * success toast first. Code 784 (creating an office) sets RESULT_OK, so a caller that used
 * startActivityForResult, such as MerchantManageItemListener with request code 46, sees success.
 * Other codes are ignored.
 */
package com.xm.agt.merchant;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.ToastHelper;

/**
 * 新建网点的消息处理中心
 */
class CreateOfficeHandler extends Handler {

    final CreateCherkbossOfficeActivity activity;

    CreateOfficeHandler(CreateCherkbossOfficeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String result = (String) msg.obj;
        switch (msg.what) {
            case 101: //绑定子网点
                ToastHelper.show(activity, "添加成功！");
                activity.finish();
                break;

            case 784: //创建新网点
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
        }
    }
}

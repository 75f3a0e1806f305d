/*
 * Handles the personal-info query made when the job form opens. A resCode other than "0" is thrown
 * as an exception. On success the result string is parsed with Gson into the owner's personalMsg,
 * and any saved job info is copied into the form through fillJobInfo.
 */
package com.xm.credit.jobinfo;

import com.google.gson.Gson;
import com.zenbedor.publib.net.DataCallback;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.credit.bean.PersonalMsgBean;

import java.util.Map;

import org.json.JSONObject;

class PersonalInfoLoadCallback implements DataCallback {
    final WorkerMessageFragment owner;

    PersonalInfoLoadCallback(WorkerMessageFragment sfMsg) {
        owner = sfMsg;
    }

    @Override
    public void onFailure(String sz) {
        ToastHelper.show(owner.getActivity(), sz);
    }

    @Override
    public void initParams(Map<String, Object> m) {
    }

    @Override
    public void onSuccess(JSONObject jo) throws Exception {
        if (!"0".equals(jo.getString("resCode"))) {
            throw new Exception("获取个人信息失败!");
        } else {
            Gson gson = new Gson();
            // result must hold a JSON string, because it is read with getString and then parsed a
            // second time.
            owner.personalMsg = gson.fromJson(jo.getString("result"), PersonalMsgBean.class);
            if (owner.personalMsg.getJobInfo() != null) {
                owner.fillJobInfo(owner.personalMsg.getJobInfo());
            }
        }
    }
}

/*
 * Handles a photo upload for a StudentMessageFragment: it sends the hex-encoded image as a jpg
 * and, on success, stores the returned docId on the owner by upload type. Every response path
 * dismisses the loading indicator and shows a toast, except a JSONException, which is only
 * printed.
 */
package com.xm.credit.jobinfo;

import com.zenbedor.publib.net.DataCallback;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.ToastHelper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class PhotoUploadCallback implements DataCallback {
    final StudentMessageFragment owner;
    private final int uploadType;
    private final String hexData;
    PhotoUploadCallback(StudentMessageFragment sfMsg, int type, String hex) {
        owner = sfMsg;
        uploadType = type;
        hexData = hex;
    }

    @Override
    public void onFailure(String sz) {
        LoadingUtils.dismiss();
        ToastHelper.show(owner.getActivity(), "照片上传失败,请重新上传");
    }

    @Override
    public void initParams(Map<String, Object> m) {
        m.put("ftype", "jpg");
        // hexData is sent unchanged, and the file name is the constant "name".
        m.put("hexByte", hexData);
        m.put("fname", "name");
    }

    @Override
    public void onSuccess(JSONObject jo) {
        try {
            // Both branches dismiss the loading indicator before toasting; only the "0" branch
            // reads docId.
            if (jo.getString("resCode").equals("0")) {
                LoadingUtils.dismiss();
                ToastHelper.show(owner.getActivity(), "上传成功");
                // Types 1 and 2 fill groPho, types 3 and 4 fill certPho; any other type
                // stores no docId.
                if(uploadType ==1||uploadType==2){
                    owner.groPho = jo.getString("docId");
                }else if(uploadType==3||uploadType==4){
                    owner.certPho = jo.getString("docId");
                }
            } else {
                LoadingUtils.dismiss();
                ToastHelper.show(owner.getActivity(), "照片上传失败,请重新上传");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

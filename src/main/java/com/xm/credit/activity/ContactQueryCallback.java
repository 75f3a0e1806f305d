/*
 * Handles the reply to the saved-contacts query and fills the contact form from it. On resCode "0"
 * the reply is parsed into ContactMessageEntity and its result list is stored on the activity.
 * Each entry is then routed by contactType. Types "1" and "2" fill the parent row, with the
 * relation text set to father or mother. Every other type fills the other-contact row, sets its
 * relation label and stores the type code in contactValue, which ContactSaveCallback later sends.
 * Any other resCode shows the server's msg.
 */
package com.xm.credit.activity;

import android.util.Log;

import com.zenbedor.publib.net.RequestCallback;
import com.zenbedor.publib.util.JsonUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.credit.bean.ContactMessageEntity;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ContactQueryCallback implements RequestCallback {
    final CreditContactActivity activity;

    ContactQueryCallback(final CreditContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String str) {
        // A transport error only toasts its message; the form keeps whatever it already shows.
        ToastHelper.show(activity, str);
    }

    /**
     * The query adds no parameters of its own.
     */
    @Override
    public void fillParams(Map<String, Object> map) {
    }

    @Override
    public void onResponse(JSONObject json) throws JSONException {
        Log.e("查询联系人信息：", json.toString());
        // org.json getString throws JSONException when resCode is absent, and that exception
        // propagates out of onResponse.
        String resCode = json.getString("resCode");
        if (resCode.equals("0")) {
            ContactMessageEntity rs = JsonUtils.fromJson(json.toString(),
                    ContactMessageEntity.class);
            activity.contactList = new ArrayList<>();
            activity.contactList = rs.getResult();

            // Entries are applied in list order, so when several target the same row the last one
            // wins: a type "1" entry followed by a type "2" entry leaves the mother's name and
            // "母亲" shown.
            for (int i = 0; i < activity.contactList.size(); i++) {
                // A type "1" entry with an empty name is skipped and leaves the parent row as it
                // was.
                if (activity.contactList.get(i).getContactType().equals("1")
                        && !"".equals(activity.contactList.get(i).getContactName())) {
                    activity.fatherMotherName.setText(activity.contactList.get(i).getContactName());
                    activity.fatherMotherPhone.setText(activity.contactList.get(i).getContactMbl());
                    activity.fatherMotherRelationText.setText("父亲");
                }
                if (activity.contactList.get(i).getContactType().equals("2")) {
                    if (!"".equals(activity.contactList.get(i).getContactName())) {
                        activity.fatherMotherName.setText(activity.contactList.get(i).getContactName());
                        activity.fatherMotherPhone.setText(activity.contactList.get(i).getContactMbl());
                        activity.fatherMotherRelationText.setText("母亲");
                    }
                } else if (!activity.contactList.get(i).getContactType().equals("1")) {
                    if (activity.contactList.get(i).getContactType().equals("3")) {
                        activity.relativeText.setText(" 配偶");
                    }
                    if (activity.contactList.get(i).getContactType().equals("4")) {
                        activity.relativeText.setText(" 子女");
                    }
                    if (activity.contactList.get(i).getContactType().equals("5")) {
                        activity.relativeText.setText(" 兄弟姐妹");
                    }
                    if (activity.contactList.get(i).getContactType().equals("6")) {
                        activity.relativeText.setText(" 直接领导");
                    }
                    if (activity.contactList.get(i).getContactType().equals("7")) {
                        activity.relativeText.setText(" 老师");
                    }
                    if (activity.contactList.get(i).getContactType().equals("8")) {
                        activity.relativeText.setText(" 同事");
                    }
                    if (activity.contactList.get(i).getContactType().equals("9")) {
                        activity.relativeText.setText(" 同学");
                    }
                    if (activity.contactList.get(i).getContactType().equals("10")) {
                        activity.relativeText.setText(" 朋友");
                    }
                    if (activity.contactList.get(i).getContactType().equals("11")) {
                        activity.relativeText.setText(" 其他");
                    }
                    activity.otherManName.setText(activity.contactList.get(i).getContactName());
                    activity.otherManPhone.setText(activity.contactList.get(i).getContactMbl());
                    // contactValue, not the label text, is what ContactSaveCallback sends as this
                    // contact's contactType.
                    activity.contactValue = activity.contactList.get(i).getContactType();
                }

            }
        } else {
            ToastHelper.show(activity, json.getString("msg"));
        }
    }
}

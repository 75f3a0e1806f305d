/*
 * Saves the edited contacts and closes the contact screen with the outcome. fillParams builds the
 * contacts array from the form. The parent row goes in as type "1" or "2" depending on whether the
 * relation text reads father or mother. The other contact always follows, with the type code held
 * in contactValue, plus location and device fields from CreditFlow. onResponse hands the resCode
 * back to the calling activity and finishes, whether or not the save succeeded.
 */
package com.xm.credit.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zenbedor.publib.net.RequestCallback;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.credit.flow.CreditFlow;

class ContactSaveCallback implements RequestCallback {
    final CreditContactActivity activity;

    ContactSaveCallback(final CreditContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String str) {
        ToastHelper.show(activity, str);
        LoadingUtils.dismiss();
    }

    @Override
    public void fillParams(Map<String, Object> map) {
        try {
            JSONArray array = new JSONArray();
            JSONObject fatherContact = new JSONObject();
            // Relation text other than "父亲" or "母亲" sends no parent entry at all; both parent
            // objects are still built, just left empty.
            if ("父亲".equals(activity.fatherMotherRelationText.getText().toString().trim())) {
                fatherContact.put("contactMbl", activity.fatherMotherPhone.getText().toString().trim());
                fatherContact.put("contactName", activity.fatherMotherName.getText().toString().trim());
                fatherContact.put("contactType", "1");
            }
            JSONObject motherContact = new JSONObject();
            if ("母亲".equals(activity.fatherMotherRelationText.getText().toString().trim())) {
                motherContact.put("contactMbl", activity.fatherMotherPhone.getText().toString().trim());
                motherContact.put("contactName", activity.fatherMotherName.getText().toString().trim());
                motherContact.put("contactType", "2");
            }
            JSONObject otherContact = new JSONObject();
            otherContact.put("contactMbl", activity.otherManPhone.getText().toString().trim());
            otherContact.put("contactName", activity.otherManName.getText().toString().trim());
            otherContact.put("contactType", activity.contactValue);
            // Runs on all three objects before any is added to the array, so whatever it puts into
            // them is sent; the parent object not chosen is passed too but dropped below.
            activity.fillContactIds(fatherContact, motherContact, otherContact);
            if ("父亲".equals(activity.fatherMotherRelationText.getText().toString().trim())) {
                array.put(fatherContact);
            }
            if ("母亲".equals(activity.fatherMotherRelationText.getText().toString().trim())) {
                array.put(motherContact);
            }
            array.put(otherContact);
            map.put("contacts", array);
            map.put("latitude", CreditFlow.latitude);
            map.put("longitude", CreditFlow.longitude);
            map.put("deviceNo",CreditFlow.deviceNo);
            map.put("deviceType", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(JSONObject json) throws JSONException {
        Log.e("更新联系人：", json.toString());
        LoadingUtils.dismiss();
        final String resCode = json.getString("resCode");
        // A failing code only toasts; the screen still returns RESULT_OK with the code in the
        // resCode extra, so the caller must check that extra to know whether the save worked.
        if (!resCode.equals("0")) {
            ToastHelper.show(activity, json.getString("msg"));
        }
        Intent intent = new Intent();
        intent.putExtra("resCode", resCode);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}

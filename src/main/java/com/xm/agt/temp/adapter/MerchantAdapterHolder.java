package com.xm.agt.temp.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one merchant row, found once at inflate and stored as the row's tag so later binds
 * reuse them.
 */
class MerchantAdapterHolder {

    ImageView image;
    TextView name;
    TextView nextArrow;
    LinearLayout itemLayout;
    TextView address;
    TextView contact;
    TextView auditStatus;
    TextView nextCenter;
    CheckBox  checkBox;
    final MerchantAdapter adapter;
    MerchantAdapterHolder(MerchantAdapter adapter){
        this.adapter = adapter;
    }
}

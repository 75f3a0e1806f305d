package com.xm.agt.temp.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one staff row, found once at inflate and kept as the row's tag for reuse.
 */
class  StaffAdapterHolder {
    ImageView icon;
    TextView name;
    TextView job;
    TextView clerkNumber;
    CheckBox checkBox;
    ImageView nextIcon;
    LinearLayout itemLayout;

   final StaffAdapter adapter;
    StaffAdapterHolder(StaffAdapter adapter){
        this.adapter = adapter;
    }
}

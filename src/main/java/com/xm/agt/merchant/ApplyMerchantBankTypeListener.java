/*
 * Reacts to the company/personal account radio buttons on the first merchant application step. It
 * writes a bank type code onto the activity and swaps the two buttons' backgrounds so the checked
 * one shows the selected drawable.
 */
package com.xm.agt.merchant;

import android.util.Log;
import android.widget.RadioGroup;

import com.xm.res.DrawableIds;
import com.xm.res.ViewIds;

class ApplyMerchantBankTypeListener implements RadioGroup.OnCheckedChangeListener {

    final ApplyMerchantStep1 activity;

    ApplyMerchantBankTypeListener(ApplyMerchantStep1 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Company account stores "1" and personal stores "0"; any other checked id leaves the code
        // and both backgrounds as they were.
        if (checkedId == ViewIds.rb_company_account) {//对公
            activity.bankTypeCode = "1";
            activity.companyAccountButton.setBackgroundResource(DrawableIds.xm01_agent_icon_xuanzhogn);
            activity.personalAccountButton.setBackgroundResource(DrawableIds.xm01_agent_icon_dalishang_line);
            Log.e("bnkType:", activity.bankTypeCode);
        }
        if (checkedId == ViewIds.rb_personel_account) {//对私
            activity.bankTypeCode = "0";
            activity.companyAccountButton.setBackgroundResource(DrawableIds.xm01_agent_icon_dalishang_line);
            activity.personalAccountButton.setBackgroundResource(DrawableIds.xm01_agent_icon_xuanzhogn);
            Log.e("bnkType:", activity.bankTypeCode);
        }
    }
}

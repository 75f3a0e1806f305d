/*
 * Maps the account-type radio choice to bankType: "1" for the company button and "0" for the
 * personal one. It also swaps the two buttons' backgrounds so that the chosen button shows the
 * selected icon.
 */
package com.xm.agt.agent;

import android.util.Log;
import android.widget.RadioGroup;

import com.xm.res.DrawableIds;
import com.xm.res.ViewIds;

//选择账号类型
class ApplyAgentBankTypeListener implements RadioGroup.OnCheckedChangeListener {
	final ApplyAgentStep1 owner;
	ApplyAgentBankTypeListener(ApplyAgentStep1 owner) {
		this.owner = owner;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == ViewIds.rb_company_account) {
			owner.bankType = "1";//对公账号
			owner.companyAccountRadio.setBackgroundResource(DrawableIds.xm01_agent_icon_xuanzhogn);
			owner.personalAccountRadio.setBackgroundResource(DrawableIds.xm01_agent_icon_dalishang_line);
			Log.e("bnkType:", owner.bankType);
		}
		// A checked id that matches neither button changes nothing.
		if (checkedId == ViewIds.rb_personel_account) {
			owner.bankType = "0";//对私账号
			owner.companyAccountRadio.setBackgroundResource(DrawableIds.xm01_agent_icon_dalishang_line);
			owner.personalAccountRadio.setBackgroundResource(DrawableIds.xm01_agent_icon_xuanzhogn);
			Log.e("bnkType:", owner.bankType);
		}
	}

}

/*
 * Code 101 stores the parsed reply as merchantInfo and redraws the office list. Code 102 shows a
 * success toast and closes the screen. Any other code is ignored.
 */
package com.xm.agt.agent;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO;

class SelectOfficeHandler extends Handler {

		final SelectOfficeActivty owner;
		SelectOfficeHandler(SelectOfficeActivty owner) {
			this.owner = owner;
		}
		@Override
		public void handleMessage(Message msg) {
			String result = (String) msg.obj;
			switch (msg.what) {
				case 101 :
					// No null check is made, so a failed parse passes null on to refreshList.
					owner.merchantInfo = JsonUtils.fromJson(result,AgentMyMerchantVO.class);
					owner.refreshList();
					break;
				case 102 :
					ToastHelper.show(this.owner, "分配成功！");
					this.owner.finish();
					break;
				default :
					break;
			}
		}


}

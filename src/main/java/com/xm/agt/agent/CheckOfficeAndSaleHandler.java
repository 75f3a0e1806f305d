/*
 * Handles replies for the office and salesman check list. Code 101 parses the list and redraws it.
 * Code -101 shows the empty-data state. Code 102 shows a success toast and reloads the list from
 * the start.
 */
package com.xm.agt.agent;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.modle.pojo.OfficeSaleCheckVO;

class CheckOfficeAndSaleHandler extends Handler {

    final CheckOfficeAndSaleActivity owner;

    CheckOfficeAndSaleHandler(CheckOfficeAndSaleActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        String result = (String) msg.obj;
        switch (msg.what) {
            case 101     :
                OfficeSaleCheckVO vo = JsonUtils.fromJson(result, OfficeSaleCheckVO.class);

                if (vo != null) {
                    owner.checkData = vo.getResult();
                } else if (owner.firstResult != 0) {
                    break;
                }
                owner.refreshList();
                break;

            case -101 :
                owner.showNullDataState(true);
                break;
			case 102 :
				ToastHelper.show(owner, "成功");
				// The offset goes back to 0 so that the reload, which uses the current engStatus
				// and recordType, starts at the first page.
				owner.firstResult = 0;
				owner.loadList(owner.engStatus,owner.recordType);
				break;
        }
    }
}

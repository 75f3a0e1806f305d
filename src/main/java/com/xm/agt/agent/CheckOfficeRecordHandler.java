/*
 * Handles replies for the office and salesman check record list. Message 101 carries a JSON string
 * that is parsed into OfficeSaleCheckVO, and its result replaces the activity's data before the
 * list is redrawn. Message -101 switches the activity to its empty state.
 */
package com.xm.agt.agent;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtil;
import com.xm.agt.temp.modle.pojo.OfficeSaleCheckVO;

class CheckOfficeRecordHandler extends Handler{
	final CheckOfficeAndSaleRecordActivity activity;
	CheckOfficeRecordHandler(CheckOfficeAndSaleRecordActivity activity){
		this.activity=activity;
	}
	@Override
    public void handleMessage(Message msg) {
        // Every message payload is cast to String, so msg.obj must be a String or null.
        String result = (String) msg.obj;
        switch (msg.what) {
            case 101: {
            	OfficeSaleCheckVO officeSaleCheck = JsonUtil.fromJson(result, OfficeSaleCheckVO.class);
            	// If the reply does not parse, the previous data is kept, and a later page is not
            	// appended again.
            	if(officeSaleCheck!=null){
            		activity.data = officeSaleCheck.getResult();
            	} else if (activity.firstResult != 0) {
            		break;
            	}
            	// This is reached on success and also when a first-page reply (firstResult 0)
            	// fails to parse, so the first page always redraws.
            	activity.refreshList();
                break;
            }
            case -101:{
            	activity.showNullDataState(true);
            	break;
            }
        }
    }
}

/*
 * Handles a tap on a merchant row's layout. In select mode it flips the row's CheckBox, which
 * fires MerchantCheckListener to update checkedStates and the background. In the agent, office and
 * saleman modes a tap does nothing.
 */
package com.xm.agt.temp.adapter;

import android.view.View;

import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO;
import com.xm.res.ViewIds;

class MerchantItemClickListener implements View.OnClickListener {
    MerchantAdapterHolder holder;
    int position;
    Object item;
    final MerchantAdapter adapter;
    public MerchantItemClickListener(MerchantAdapter adapter,MerchantAdapterHolder holder,int position, Object object){
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.item = object;

    }
    public void onClick(View v) {
        final AgentMyMerchantVO.BusList merchant = (AgentMyMerchantVO.BusList) item;
        // Only the row layout's id triggers anything, which matches the view getView attaches this
        // listener to.
        if (v.getId() == ViewIds.ll_item){
            if (adapter.mode.equals("select")){
                if (holder.checkBox.isChecked()){
                    holder.checkBox.setChecked(false);
                }else {
                    holder.checkBox.setChecked(true);
                }

            }

            if (adapter.mode.equals("agent")){

            }
            if (adapter.mode.equals("office")){

            }
            if (adapter.mode.equals("saleman")){

            }

        }
    }
}

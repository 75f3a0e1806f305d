package com.xm.agt.clerkboss;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped order opens the order detail.
 */
class ClerkTradeItemClickListener implements AdapterView.OnItemClickListener {
	final ClerkBossClerkTradeActivity activity;

	ClerkTradeItemClickListener(ClerkBossClerkTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.startWithAnim(new Intent(activity, ClerkBossOrderDetailActivity.class));
	}
}

/*
 * On a click of the item layout, opens an image preview of the adapter's whole item list, starting
 * at this row's position.
 */
package com.xm.agt.temp.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.xm.res.ViewIds;

/* ImageTextAdapter 的item单击事件, 弹出图片预览 */
class ItemPopupClickListener implements View.OnClickListener {

	int position;
	final ImageTextAdapter adapter;

	public ItemPopupClickListener(ImageTextAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		
		if (id == ViewIds.ll_item) {
			// adapter.context must be an Activity, because it is cast to one to find bar_right_iv,
			// which serves as the popup's parent view.
			new ItemPopupWindow(this, adapter.context, adapter.items, position).showAtLocation((View) ((Activity)adapter.context).findViewById(ViewIds.bar_right_iv), Gravity.CENTER, 0, 0);
		}
	}
}

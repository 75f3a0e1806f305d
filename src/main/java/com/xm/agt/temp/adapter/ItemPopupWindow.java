/*
 * A PicPreviewPopup built from a context, an item list and a start position; it also keeps the
 * click listener that created it.
 */
package com.xm.agt.temp.adapter;

import android.content.Context;

import com.xm.agt.temp.view.PicPreviewPopup;

import java.util.ArrayList;

/* ImageTextAdapter 图片预览弹窗 */
class ItemPopupWindow extends PicPreviewPopup {

	final ItemPopupClickListener listener;

	ItemPopupWindow(ItemPopupClickListener listener, Context context, ArrayList items, int position) {
		super(context, items, position);
		this.listener = listener;
	}
}

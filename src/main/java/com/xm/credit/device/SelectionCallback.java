package com.xm.credit.device;

import com.zenbedor.publib.datepicker.StringItemCallback;

/**
 * ListPopupMenu 的选择回调 (即 StringItemCallback): text 为显示的文字, value 为对应的值
 */
public interface SelectionCallback extends StringItemCallback {

	void onSelected(String text, String value);

	@Override
	default void onStringSelected(String content, String extra) {
		onSelected(content, extra);
	}
}

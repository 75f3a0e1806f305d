/*
 * Watches a text field and, after each change, builds one operation record and passes it to the
 * subclass's submitRecord. A static weak map stops a second recorder from attaching to a view that
 * already has one, and lets views be collected once they are unused.
 */
package com.xm.credit.record;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.xm.credit.device.CommonUtils;

import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 记录一个输入项的修改: 每次内容变化生成一条操作记录 {operFlag, operType (1 增, 2 删, 3 改), genTm} 交给 submitRecord。
 * 一个输入项只挂一个记录器, 重复创建不会重复记录。
 */
public abstract class TextChangeRecorder implements TextWatcher {

	private static final Map<TextView, String> attached = new WeakHashMap<TextView, String>();

	private final String flag;
	private int lengthBefore;

	public TextChangeRecorder(TextView view, String flag) {
		this.flag = flag;
		// A recorder built for a view that is already watched is not attached to it, so its
		// submitRecord gets nothing from that view.
		if (!attached.containsKey(view)) {
			attached.put(view, flag);
			view.addTextChangedListener(this);
		}
	}

	public abstract void submitRecord(JSONObject record);

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// The length before the edit is saved so afterTextChanged can classify the change.
		lengthBefore = s.length();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Example: "ab" to "abc" gives 1, "abc" to "ab" gives 2, and replacing "a" with "b" gives
		// 3.
		String operType = s.length() > lengthBefore ? "1" : s.length() < lengthBefore ? "2" : "3";
		JSONObject record = new JSONObject();
		try {
			record.put("operFlag", flag);
			record.put("operType", operType);
			record.put("genTm", CommonUtils.formatTime(System.currentTimeMillis()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		submitRecord(record);
	}
}

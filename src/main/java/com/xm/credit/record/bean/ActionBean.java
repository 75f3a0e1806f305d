/*
 * Keeps an in-memory log of actions, one six-slot long array per action. Each setter appends a new
 * entry, stamps slot 5 with the current local time, and sets that action's slot to 1. getAction
 * returns the live list, not a copy.
 */
package com.xm.credit.record.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class ActionBean {
	/*
	 * 0:点击; 1:增; 2:删; 3:改; 4:返回; 5:操作时间
	 */
	int len = 6; //长度

	long[] AData = new long[len];

	private List<long[]> dataArr = new LinkedList<long[]>();

	protected ActionBean() {
	}

	// 添加一个条目
	private void addEntry() {
		dataArr.add(new long[len]);
		// The time is the digits of yyyyMMddHHmmss parsed as a long. The width is fixed, so a
		// later second always gives a larger number.
		dataArr.get(dataArr.size() - 1)[5] = getFormatTime();
	}

	// 获取操作记录
	public List<long[]> getAction() {
		return dataArr;
	}

	// 获取时间
	public long getFormatTime() {
		Date date = new Date(System.currentTimeMillis());
		return Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss")
				.format(date));
	}

	// 记录 增
	public void setAdd() {
		addEntry();
		// The slot index follows the list at the top of the class: 1 is add, 4 is back, 0 is
		// click, 2 is delete, 3 is update.
		dataArr.get(dataArr.size() - 1)[1] = 1;
	}

	// 记录 返回
	public void setBack() {
		addEntry();
		dataArr.get(dataArr.size() - 1)[4] = 1;
	}

	// 记录 点击
	public void setClick() {
		addEntry();
		dataArr.get(dataArr.size() - 1)[0] = 1;
	}

	// 记录 删
	public void setDelete() {
		addEntry();
		dataArr.get(dataArr.size() - 1)[2] = 1;
	}

	// 记录 改
	public void setUpdata() {
		addEntry();
		dataArr.get(dataArr.size() - 1)[3] = 1;
	}

	@Override
	public String toString() {
		return "ActionBean";
	}
}

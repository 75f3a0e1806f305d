/*
 * Records up to 15 start/end time pairs in fixed arrays. setStartTime opens the first slot whose
 * start is 0, and only when no pair is open. setEndTime closes the open pair and stores its
 * duration in milliseconds. The getters and toString copy slots 0 through current.
 */
package com.xm.credit.record.bean;

import java.util.Arrays;

public class TimeBean {
	/**
	 * True when no pair is open. This stops starts from nesting, and stops an end from being
	 * recorded twice.
	 */
	private boolean flag = true;
	private int current = -1; // 指向当前存储的位置
	private int len = 15; // 数组长度

	private long[] startTime = new long[len];
	private long[] endTime = new long[len];
	private long[] duringTime = new long[len]; // 持续时长

	protected TimeBean() {
	}

	// 获取持续时长
	public long[] getDuringTime() {
		// current stays -1 until the first start, which gives an empty array.
		long[] data = current == -1 ? new long[0] : new long[current + 1];
		if (current != -1)
			data = Arrays.copyOfRange(duringTime, 0, current + 1);
		return data;
	}

	// 获取结束时间
	public long[] getEndTime() {
		long[] data = current == -1 ? new long[0] : new long[current + 1];
		if (current != -1)
			data = Arrays.copyOfRange(endTime, 0, current + 1);
		return data;
	}

	// 获取开始时间
	public long[] getStartTime() {
		long[] data = current == -1 ? new long[0] : new long[current + 1];
		if (current != -1)
			data = Arrays.copyOfRange(startTime, 0, current + 1);
		return data;
	}

	// 设置结束时间
	public void setEndTime() {
		if (flag == false) {
			endTime[current] = System.currentTimeMillis();
			// For example, a start of 1000 and an end of 1450 store a duration of 450.
			duringTime[current] = endTime[current] - startTime[current];
			flag = true;
		}
	}

	/*
	 * 在第一个空位记录开始时间
	 */
	public void setStartTime() {
		for (int i = 0; i < len; i++) {
			// Once all 15 starts are filled, further calls record nothing and current stays at 14.
			if (startTime[i] == 0 && flag) {
				startTime[i] = System.currentTimeMillis();
				current = i;
				flag = false;
				break;
			}
		}
	}

	@Override
	public String toString() {
		long[] data = current == -1 ? new long[0] : new long[current + 1];
		if (current != -1)
			data = Arrays.copyOfRange(duringTime, 0, current + 1);
		return current == -1 ? "" : Arrays.toString(data);
	}
}

/*
 * Keeps one RecordManager per step flag in a static map, each with its own ActionBean;
 * recordAction marks that bean as left by going back.
 */
package com.xm.credit.record;

import com.xm.credit.record.bean.ActionBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 每个授信步骤一个操作记录 (ActionBean)
 */
public class RecordManager {

	private static final Map<String, RecordManager> managers = new HashMap<String, RecordManager>();

	private final ActionBean actions = new ActionBean() {
	};

	/**
	 * Synchronized, so two first calls for the same flag share one manager.
	 */
	public static synchronized RecordManager getInstance(String stepFlag) {
		RecordManager manager = managers.get(stepFlag);
		if (manager == null) {
			manager = new RecordManager();
			managers.put(stepFlag, manager);
		}
		return manager;
	}

	/** 记录离开该步骤 (返回) */
	public void recordAction(String stepFlag) {
		actions.setBack();
	}
}

package com.dorrafen.store;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): its in-memory store (keys user_info, userType, bindCard, PAY_PASSWORD).
 */
public class AppDataStore {
	private static final AppDataStore instance = new AppDataStore();
	private final Map<String, Object> values = new HashMap<String, Object>();

	public static AppDataStore getInstance() {
		return instance;
	}

	public synchronized Object get(String key) {
		return values.get(key);
	}

	public synchronized void put(String key, Object value) {
		values.put(key, value);
	}

	public synchronized void remove(String key) {
		values.remove(key);
	}
}

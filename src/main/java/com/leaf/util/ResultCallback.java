/*
 * Caller side of an API request: it fills the params and files, then receives the response when
 * resCode is "0" or an error message on failure.
 */
package com.leaf.util;

import java.util.Map;

import org.json.JSONObject;

public interface ResultCallback {

	/***
	 * 填充网络请求的参数
	 */
	void initParams(Map<String, Object> params, Map<String, Object> files);

	/***
	 * 访问服务器成功，并且返回码为0
	 */
    void onSuccess(JSONObject response);

	/***
	 * 访问服务器失败
	 */
    void onFailure(String erroMsg);

}

/*
 * Lets callbacks implement fillParams, onResponse and onError while DataHttpClient keeps calling
 * DataCallback's methods. The default methods forward each call one to one, including any
 * exception thrown by onResponse.
 */
package com.zenbedor.publib.net;

import java.util.Map;

import org.json.JSONObject;

/**
 * DataCallback 的另一种写法 (交给 DataHttpClient 发送): fillParams = initParams,
 * onResponse = onSuccess, onError = onFailure
 */
public interface RequestCallback extends DataCallback {

    void fillParams(Map<String, Object> data);

    void onResponse(JSONObject response) throws Exception;

    void onError(String msg);

    @Override
    default void initParams(Map<String, Object> content) {
        fillParams(content);
    }

    @Override
    default void onSuccess(JSONObject response) throws Exception {
        onResponse(response);
    }

    @Override
    default void onFailure(String msg) {
        onError(msg);
    }
}

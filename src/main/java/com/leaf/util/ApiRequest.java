/*
 * Sends requests through the HTTP client with shared auth parameters. putAuthParams stores custId
 * and token in a static map, and each request's adapter copies that map into the parameters before
 * the caller adds its own.
 */
package com.leaf.util;

import android.app.Activity;

import com.zenbedor.publib.net.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class ApiRequest {

    static Map<String, Object> commonParams = new HashMap<String, Object>();

    // 添加公用的认证信息的参数
    public static void putAuthParams(String custId, String token) {
        commonParams.put("custId", custId);
        commonParams.put("token", token);
    }

    public void post(Activity activity, String url, final ResultCallback callback) {
        HttpClient.request(url, new RequestCallbackAdapter(this, callback));
    }

}

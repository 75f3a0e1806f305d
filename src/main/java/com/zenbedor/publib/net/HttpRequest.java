/*
 * Alias layer over DataHttpClient. Each static method forwards its arguments unchanged, so
 * requests, the directly flag and common parameters behave exactly as in DataHttpClient.
 */
package com.zenbedor.publib.net;

import java.util.Map;

/**
 * 即 DataHttpClient: request = post, addParams = setCommonParams
 */
public class HttpRequest extends DataHttpClient {

    public static void request(String url, DataCallback callback) {
        post(url, callback);
    }

    public static void request(String url, DataCallback callback, boolean directly) {
        post(url, callback, directly);
    }

    public static void addParams(Map<String, Object> params) {
        setCommonParams(params);
    }
}

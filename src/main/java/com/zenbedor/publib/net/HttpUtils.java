/*
 * Another thin alias of DataHttpClient; both methods forward their arguments unchanged.
 */
package com.zenbedor.publib.net;

import java.util.Map;

/**
 * 即 DataHttpClient: request = post, setParams = setCommonParams
 */
public class HttpUtils extends DataHttpClient {

    public static void request(String url, DataCallback callback) {
        post(url, callback);
    }

    public static void setParams(Map<String, Object> params) {
        setCommonParams(params);
    }
}

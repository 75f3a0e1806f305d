/*
 * Sends asynchronous form POSTs that carry a constant sign field and a params field. The JSON in
 * params holds a custInfo object and a content object, both filled by the caller's JsonCallback,
 * with content prefilled from commonParams. Replies go to JsonResponseCallback, which checks
 * resCode unless directly is true, and request is only an alias of post.
 */
package com.zenbedor.publib.net;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class HttpClient {

    private static String contentTypeKey = "Content-Type";
    private static String contentType = "application/x-www-form-urlencoded; charset=utf-8";

    /** 公共参数 (每次请求复制到 content 中)*/
    public static Map<String, Object> commonParams;

    /** 发送一个请求 - 异步的方法 需要设置回调
     * @param url     服务端接口地址
     * @param callback 逻辑业务函数 需要构建自己的参数
     *
     */
    public static void post(String url, JsonCallback callback) {
        post(url, callback, false);
    }

    /** 发送一个请求 - 异步的方法 需要设置回调
     * @param url     服务端接口地址
     * @param callback 逻辑业务函数 需要构建自己的参数
     * @param directly 是否直接返回响应 (不检查 resCode)
     * */
    public static void post(String url, JsonCallback callback, boolean directly) {

        SslHelper.init();

        // Built before the try, so an exception from initParams propagates to the caller rather
        // than reaching onFailure.
        String params = buildParams(callback);

        try {
            OkHttpUtils.post()
                    .url(url)
                    .addHeader(contentTypeKey, contentType)
                    .addParams("sign", "YOUR_SIGN")
                    .addParams("params", params)
                    .build()
                    .execute(new JsonResponseCallback(directly, callback));
        } catch (Exception e) {
            // Catches only failures in starting the request; later errors come through
            // JsonResponseCallback.
            callback.onFailure(e.getMessage());
        }
    }

    /** 同 post */
    public static void request(String url, JsonCallback callback) {
        post(url, callback);
    }

    /** 同 post */
    public static void request(String url, JsonCallback callback, boolean directly) {
        post(url, callback, directly);
    }

    public static void setCommonParams(Map<String, Object> params) {
        HttpClient.commonParams = params;
    }

    private static String buildParams(JsonCallback callback) {
        Map<String, Object> custInfo = new HashMap<>();
        // initParams receives this copy, so it sees the common entries, and its removals and
        // overwrites stay out of the shared map. Example: commonParams {"v":"1"} plus a custId put
        // into custInfo gives {"custInfo":{"custId":...},"content":{"v":"1"}}, keys in HashMap
        // order.
        Map<String, Object> content = commonParams != null ? new HashMap<>(commonParams) : new HashMap<String, Object>();
        callback.initParams(custInfo, content);

        Map<String, Object> params = new HashMap<>();

        params.put("custInfo", custInfo);
        params.put("content", content);

        return toJson(params);
    }

    /**
     * Strings are quoted and escaped, nested maps recurse, and other values use toString. Example: a="x", n=1
     * gives {"a":"x","n":1}, in HashMap order.
     */
    private static String toJson(Map<String, Object> params) {
        if (params == null || params.size() == 0) {
            return "{}";
        }

        StringBuilder ssb = new StringBuilder();
        ssb.append('{');
        Set<String> keys = params.keySet();
        for (String key : keys) {
            Object val = params.get(key);
            if (val instanceof String)
                val = JSONObject.quote((String) val);
            else if (val instanceof Map)
                val = toJson((Map<String, Object>) val);
            ssb.append("\"" + key + "\":" + val + ",");
        }
        // The size check above guarantees one trailing comma to remove.
        ssb.deleteCharAt(ssb.length() - 1);
        ssb.append('}');
        return ssb.toString();
    }
}

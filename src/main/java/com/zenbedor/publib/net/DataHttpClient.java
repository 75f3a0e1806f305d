/*
 * Sends asynchronous form POSTs whose params field holds JSON built from a copy of commonParams
 * plus a data object that the caller's DataCallback fills. Each post first sets up the shared
 * OkHttp client through SslHelper and then builds the text, and DataResponseCallback later routes
 * the reply, checking resCode unless directly is true.
 */
package com.zenbedor.publib.net;

import android.os.Build;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class DataHttpClient {

    private static String contentTypeKey = "Content-Type";
    private static String contentType = "application/x-www-form-urlencoded; charset=utf-8";

    /** 公共参数 (每次请求复制到最外层参数中)*/
    public static Map<String, Object> commonParams;

    /** 发送一个请求 - 异步的方法 需要设置回调
     * @param url     服务端接口地址
     * @param callback 逻辑业务函数 需要构建自己的参数
     *
     */
    public static void post(String url, DataCallback callback) {
        post(url, callback, false);
    }

    /** 发送一个请求 - 异步的方法 需要设置回调
     * @param url     服务端接口地址
     * @param callback 逻辑业务函数 需要构建自己的参数
     * @param directly 是否直接返回响应 (不检查 resCode)
     * */
    public static void post(String url, DataCallback callback, boolean directly) {

        SslHelper.init();

        // Built outside the try, so an exception from initParams reaches the caller instead of
        // onFailure.
        String params = buildParams(callback);

        try {
            OkHttpUtils.post()
                    .url(url)
                    .addHeader(contentTypeKey, contentType)
                    .addParams("params", params)
                    .build()
                    .execute(new DataResponseCallback(directly, callback));
        } catch (Exception e) {
            // Only errors raised while starting the request come here; later ones arrive through
            // DataResponseCallback.
            callback.onFailure(e.getMessage());
            e.printStackTrace();
        }
    }

    public static void setCommonParams(Map<String, Object> params) {
        DataHttpClient.commonParams = params;
    }

    private static String buildParams(DataCallback callback) {
        Map<String, Object> data = new HashMap<>();
        // initParams runs after osVers is set and can overwrite it, and a data key in commonParams
        // gets replaced. Example: commonParams {"appId":"a"} with x=1 added gives
        // {"appId":"a","data":{"osVers":...,"x":1}}.
        data.put("osVers", Build.VERSION.RELEASE);
        callback.initParams(data);
        Map<String, Object> content = commonParams != null ? new HashMap<>(commonParams) : new HashMap<String, Object>();

        content.put("data", data);

        return toJson(content);
    }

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
        // The empty check above guarantees there is a trailing comma to delete.
        ssb.deleteCharAt(ssb.length() - 1);
        ssb.append('}');
        return ssb.toString();
    }
}

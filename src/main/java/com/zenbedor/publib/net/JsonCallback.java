package com.zenbedor.publib.net;

import java.util.Map;

import org.json.JSONObject;

/**
 * initParams runs on the calling thread before sending, and content already holds the commonParams
 * copy.
 */
public interface JsonCallback {

    /** 初始化参数
     * @param custInfo 用户信息
     * @param content 请求业务内容
     * 只需要加入需要内容即可 公共参数由 HttpClient 类自动加入 content
     * */
    void initParams(Map<String, Object> custInfo, Map<String, Object> content);

    /**访问成功时回调
     * @param response 响应 JSON
     * @throws Exception 处理失败时抛出
     */
    void onSuccess(JSONObject response) throws Exception;

    /** 访问失败时回调
     * @param msg 错误描述
     */
    void onFailure(String msg);
}

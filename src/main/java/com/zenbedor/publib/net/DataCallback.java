package com.zenbedor.publib.net;

import java.util.Map;

import org.json.JSONObject;

/**
 * initParams receives the map sent under data, with osVers already in it.
 */
public interface DataCallback {

    /** 初始化参数
     * @param content 请求业务数据
     * 只需要加入需要内容即可 osVers 及公共参数由 DataHttpClient 类自动添加
     * */
    void initParams(Map<String, Object> content);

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

/*
 * Installs one OkHttpClient with 60-second connect and read timeouts as the OkHttpUtils client,
 * once per class load. Both HTTP clients call init before each post, but FileDownloader.download
 * does not.
 */
package com.zenbedor.publib.net;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

class SslHelper {

    private static boolean initialized = false;

    public static void init(){
        if(!initialized){
            setupClient();
        }
        initialized = true;
    }

    private static void setupClient() {
        // 使用系统默认的证书校验与主机名验证
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(client);
    }
}

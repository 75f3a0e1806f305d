/*
 * Holds the static session state that every request callback reads: the calling activity, the
 * server base URL, the endpoint paths, the customer id and the token. It also starts the flow by
 * posting a real-name status query.
 */
package com.xm.auth;

import android.app.Activity;

import com.zenbedor.publib.net.HttpClient;

public class AuthConfig {
  public static Activity currentActivity;
  public static String baseUrl = "";
  public static String bankListPath = "/custInfoApp/querybnk";
  public static String realNameStatusPath = "/custInfoApp/psnrnmAcct";
  public static String uploadPath = "/file/newUploadImg";
  public static String addBankPath = "/mblconsume/addBankAppCust";
  public static String custId = "";
  public static String token = "";

  /**
   * The request URL is baseUrl with the status path appended, and RealNameStatusCallback handles
   * the reply.
   */
  private static void requestRealNameStatus() {
    HttpClient.post(new StringBuilder(String.valueOf(baseUrl)).append(realNameStatusPath)
        .toString(), new RealNameStatusCallback());
  }

  /**
   * Must run before any callback fires, because the callbacks read custId, token and
   * currentActivity from these statics when they build and handle requests.
   */
  public static void startAuth(Activity activity, String baseUrl, String custId, String token) {
    currentActivity = activity;
    AuthConfig.baseUrl = baseUrl;
    AuthConfig.custId = custId;
    AuthConfig.token = token;
    requestRealNameStatus();
  }
}

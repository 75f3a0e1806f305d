/*
 * Smack packet listener on the home screen that reads each incoming chat message body as JSON and
 * acts on it. A "type" field selects a notice, a payment screen or a broadcast. Without it, an
 * "agent" mesType updates the stored user type and shows a message. Smack calls this on its own
 * thread, so alert work is posted through runOnUiThread, while activities and broadcasts are
 * started directly. Any parse error or missing field is caught and only printed.
 */
package com.leaf.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.leaf.huafei.FenqiPayActivity;
import com.leaf.huafei.FenqiPayOrderActivity;
import com.leaf.myleaffinance.MyApplication;
import com.xm.agt.temp.callback.ActivityStack;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.json.JSONObject;

public class PushMessageListener implements PacketListener {

    final HomeActivity activity;

    public PushMessageListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void processPacket(Packet packet) {
        // Packets that are not chat messages, such as presence, are ignored.
        if (!(packet instanceof Message)) {
            return;
        }
        String body = ((Message) packet).getBody();
        // TextUtils.isEmpty accepts null, so both null and empty bodies are skipped.
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject jo = new JSONObject(body);
                Log.e("推送：", jo.toString());
                if (jo.has("type")) {
                    if ("tongzhi".equals(jo.getString("type"))) {// 推送消息
                        // For "tongzhi" the result is plain text and is shown in an alert.
                        String result = jo.getString("result");
                        activity
                                .runOnUiThread(new ShowNotificationTask(this,
                                        result)); // 页面处理
                    } else if ("fukuanma".equals(jo.getString("type"))) {// 付款码接受推送
                        // The whole result object is serialized and passed as "data". scanType "0"
                        // opens FenqiPayActivity, "1" opens FenqiPayOrderActivity, and any other
                        // value opens nothing.
                        String resultValue = jo.getJSONObject("result")
                                .toString();
                        
                        if("0".equals(jo.getJSONObject("result").getString("scanType"))){
                        	
                            Intent intent2 = new Intent(activity,
                    				FenqiPayActivity.class);
                            intent2.putExtra("data", resultValue);
                    		activity.startActivity(intent2);
                        	
                        }else if("1".equals(jo.getJSONObject("result").getString("scanType"))){
                            Intent intent2 = new Intent(activity,
                            		FenqiPayOrderActivity.class);
                            intent2.putExtra("data", resultValue);
                    		activity.startActivity(intent2);
                        }
                    } else if ("shoufu".equals(jo.getString("type"))) {// 收付款页面接受的推送
                        // For "shoufu" the entire payload, not only result, is broadcast under
                        // "data" with the action com.leaf.pay_changjie, for any receiver
                        // registered for that action.
                        String resultValue = jo.toString();
                        Intent sendIntent = new Intent("com.leaf.pay_changjie");
                        sendIntent.putExtra("data", resultValue);
                        activity.sendBroadcast(sendIntent);
                    } else if("dingdanma".equals(jo.getString("type"))){// 订单码接受推送
                        // Order-code pushes always open FenqiPayActivity, whatever scanType holds.
                        String resultValue = jo.getJSONObject("result")
                                .toString();
                    	Intent intent2 = new Intent(activity,
        						FenqiPayActivity.class);
        					intent2.putExtra("data", resultValue);
                        activity.startActivity(intent2);
                    } else if ("shoufu".equals(jo.getString("type"))) {// 收付款页面接受的推送
                        String resultValue = jo.toString();
                    }
                } else if (jo.has("mesType")
                        && "agent".equals(jo.getString("mesType"))) {// 代理商升级
                    // Every agent message first finishes all stacked activities, even when custTp
                    // is absent.
                    ActivityStack.finishAll();
                    // A custTp of 0, or of 3 through 9, is stored as the matching string type. Any
                    // other number leaves the type unchanged, and a non-integer throws into the
                    // catch below.
                    if (jo.has("custTp")) {
                        if (jo.getInt("custTp") == 0) {
                            MyApplication.loadUserBean().setType("0");
                        }
                        if (jo.getInt("custTp") == 3) {
                            MyApplication.loadUserBean().setType("3");
                        }
                        if (jo.getInt("custTp") == 4) {
                            MyApplication.loadUserBean().setType("4");
                        }
                        if (jo.getInt("custTp") == 5) {
                            MyApplication.loadUserBean().setType("5");
                        }
                        if (jo.getInt("custTp") == 6) {
                            MyApplication.loadUserBean().setType("6");
                        }
                        if (jo.getInt("custTp") == 7) {
                            MyApplication.loadUserBean().setType("7");
                        }
                        if (jo.getInt("custTp") == 8) {
                            MyApplication.loadUserBean().setType("8");
                        }
                        if (jo.getInt("custTp") == 9) {
                        	MyApplication.loadUserBean().setType("9");
                        }

                        // The message alert appears only when custTp was present, and it is posted
                        // after the new type has been stored.
                        if (jo.has("message")) {
                            String result = jo.getString("message");
                            activity.runOnUiThread(new ShowAgentMessageTask(
                                    this, result)); // 页面处理
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

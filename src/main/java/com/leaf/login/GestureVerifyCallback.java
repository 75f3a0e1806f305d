/*
 * Checks the user's current gesture with the server before a new one can be set. The encrypted
 * gesture is sent with the session headers. On any response that reaches onSuccess, the activity
 * is put back into first-drawing state. A "0" resCode stores the returned flag in selectedIndex. A
 * flag of 0 switches the screen to drawing a new gesture. Any other flag reports a wrong original
 * gesture. GestureEditInputListener then reads selectedIndex to decide whether to save a drawing
 * or submit it again.
 */
package com.leaf.login;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.util.PasswordUtils;
import com.yx.CreditMate.R;

import java.util.Map;

import org.json.JSONObject;

class GestureVerifyCallback implements JsonCallback {
    
    final GestureEditActivity activity;
    private final String gesturePwd;
    
    GestureVerifyCallback(GestureEditActivity activity, String gesturePwd) {
        this.activity = activity;
        this.gesturePwd = gesturePwd;
    }

    @Override
    public void initParams(Map<String, Object> headers, Map<String, Object> params) {
        headers.put("custId", MyApplication.loadUserBean().getCustId());
        headers.put("token", MyApplication.loadUserBean().getToken());
        params.put("gesturePwd", PasswordUtils.encrypt(gesturePwd));
    }

    @Override
    public void onFailure(String error) {
        ToastUtils.showShortToast(error);
    }

    @Override
    public void onSuccess(JSONObject json) throws Exception {
        Animation shakeAnim = AnimationUtils.loadAnimation(activity, R.anim.shake);
        // This reset happens before resCode is checked, so even a failed response leaves the next
        // drawing treated as a first drawing.
        activity.firstDrawing = true;
        activity.gestureView.resetAfterDelay(0);
        if (json.getString("resCode").equals("0")) {// flag = 0
                                                    // 经校验原始密码正确
            activity.selectedIndex = json.getInt("flag");
            if (activity.selectedIndex == 0) {
                activity.titleView.setText("设置手势密码");
                Toast.makeText(activity, "请输入新密码", Toast.LENGTH_SHORT).show();
                activity.desText.setText("请绘制新手势密码");
                activity.desText.startAnimation(shakeAnim);
                activity.errorText.setText("");
            } else {
                activity.errorText.setText("原密码输入有误，请重新绘制");
                activity.errorText.startAnimation(shakeAnim);
            }
        } else
            throw new Exception("msg");
    }
}

/*
 * Static helpers used across the app: two-pass sampled bitmap decoding from a content Uri or a
 * file path, hex encoding of bytes, navigation to one of two login screens, alert and real-name
 * prompts, and saving the logged-in user. saveUserBean merges a server response into the cached
 * user, publishes it as MyApplication.currentUser and writes it to Userbean.obj in the app's files
 * directory. logout clears currentUser and finishes the activity.
 */
package com.leaf.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.leaf.bean.UserBean;
import com.leaf.dialog.MessageDialog;
import com.leaf.login.LoginActivity;
import com.leaf.login.LoginGestureActivity;
import com.leaf.myleaffinance.MyApplication;
import com.yx.CreditMate.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;

import org.json.JSONObject;

/***
 * 工具类
 */
public class AppUtils {

    /**
     * Decodes in two passes: the first reads only the image size, the second decodes scaled by a
     * power-of-two inSampleSize. The stream is opened again for the second pass because the first
     * consumes it. Throws FileNotFoundException when the Uri cannot be opened and returns null
     * when the data cannot be decoded.
     */
    public static Bitmap decodeSampledUri(ContentResolver cr, Uri imageUri, int reqWidth, int reqHeight) throws FileNotFoundException {
        Bitmap bm = null;
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        InputStream is = cr.openInputStream(imageUri);
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inDither = true;
        BitmapFactory.decodeStream(is, null, options);
        closeQuietly(is);
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;
        // An image no larger than the request in both dimensions keeps inSampleSize 1 and decodes
        // at full size.
        if (width > reqWidth || height > reqHeight) {
            int height_ = height / 2;
            int width_ = width / 2;
            // Example: 4000x3000 with a 1000x1000 request halves to 2000x1500. The loop doubles to
            // 2 because 1500 exceeds 1000, then stops because 750 and 1000 do not. The final
            // doubling gives 4, decoding about 1000x750.
            while ((height_ / inSampleSize) > reqHeight || (width_ / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
            inSampleSize = inSampleSize * 2;
        }
        // Decode bitmap with inSampleSize set
        is = cr.openInputStream(imageUri);
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        bm = BitmapFactory.decodeStream(is, null, options);
        closeQuietly(is);

        return bm;
    }

    /**
     * Closes c, ignoring a null argument and any IOException, so cleanup in a finally block cannot
     * replace the earlier outcome.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null)
            return;
        try {
            c.close();
        } catch (IOException e) {
        }
    }

    /**
     * Same two-pass sizing as decodeSampledUri, but reads the path directly and opens no stream;
     * when the file cannot be decoded, the first pass leaves outWidth and outHeight at -1, the
     * sample stays 1, and the second decode returns null.
     */
    public static Bitmap decodeSampledFile(String path, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;
        if (width > reqWidth || height > reqHeight) {
            int height_ = height / 2;
            int width_ = width / 2;
            while ((height_ / inSampleSize) > reqHeight || (width_ / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
            inSampleSize = inSampleSize * 2;
        }
        // Decode bitmap with inSampleSize set
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes two uppercase hex digits per byte, high nibble first, so the result is twice the
     * array length; a null array throws NullPointerException.
     */
    public static String toHexString(byte[] b) {
        char[] HEX_CHAR_TABLE = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] buf = new char[b.length * 2];
        int index = 0;
        byte I;
        for (int i = 0; i < b.length; i++) {
            I = b[i];
            // Precedence makes this (I >>> 4) & 0xf, and the mask removes sign bits from negative
            // bytes. Example: byte -1 widens to 0xFFFFFFFF, shifts to 0x0FFFFFFF and masks to 15,
            // giving 'F'; 0x3C gives '3' and then 'C'.
            buf[index++] = HEX_CHAR_TABLE[I >>> 4 & 0xf];
            buf[index++] = HEX_CHAR_TABLE[I & 0xf];
        }
        return new String(buf);
    }

    /**
     * 根据手势设定判断是去普通登陆还是去手势登录
     *
     * @param activity 当前界面
     */
    public static void gotoLoginPage(Activity activity) {
        Intent intent;
        // A true is_gesture preference opens LoginGestureActivity, otherwise LoginActivity.
        if (PrefsUtils.getBooleanPref(activity, "is_gesture")) {//已设定过手势登录
            intent = new Intent(activity, LoginGestureActivity.class);
        } else {
            intent = new Intent(activity, LoginActivity.class);
        }
        // Finishing before starting leaves the current screen off the back stack;
        // overridePendingTransition must follow startActivity or finish to apply the
        // trans_in_right and trans_out_left animations.
        activity.finish();
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.trans_in_right, R.anim.trans_out_left);
    }

    /***
     * 提示框，标题为 系统提示
     */
    public static void showAlert(Activity mContext, String dialogConent) {
        // Uses the util package's MessageDialog, not the dialog package's; its single button is
        // set through setCancelButton with the OK label and closes the dialog.
        com.leaf.util.MessageDialog info_dialog = new com.leaf.util.MessageDialog(mContext, "系统提示", dialogConent);
        info_dialog.setCancelButton("确定", new CloseDialogListener(info_dialog));
        info_dialog.showDialog();
    }

    /**
     * Copies each field with optString, so a key missing from the response overwrites the stored
     * value with optString's default instead of keeping it.
     */
    public static void saveUserBean(JSONObject response) {
        // An existing cached user is updated in place, so fields this method does not set are
        // kept; a new UserBean is created only when none is loaded.
        UserBean user = MyApplication.loadUserBean();
        if (user == null)
            user = new UserBean();
        try {
            user.setCustId(response.optString("custId"));
            user.setToken(response.optString("token"));
            user.setOpenfireId(response.optString("openfireId"));
            user.setOpenfirePwd(response.optString("openfirePwd"));
            user.setCustNnm(response.optString("custNnm"));
            user.setCustMbl(response.optString("custMbl"));
            user.setCustRcd(response.optString("custRcd"));
            user.setType(response.optString("type"));
            user.setAcctAdtSt(response.optString("acctAdtSt"));
            user.setCustRnmSt(response.optString("custRnmSt"));
            user.setTranPwdSt(response.optString("tranPwdSt"));
            user.setGesPwd(response.optString("gesPwd"));
            user.setCardUpId(response.optString("cardUpId"));
            user.setCardDownId(response.optString("cardDownId"));
        } catch (Exception e) {
        }
        // The user becomes current even if writing the file below fails.
        MyApplication.currentUser = user;

        ObjectOutputStream out = null;
        try {
            // Java serialization replaces any earlier Userbean.obj; writeObject needs UserBean to
            // be Serializable, and any failure is caught and printed.
            out = new ObjectOutputStream(new FileOutputStream(new File(MyApplication.appContext.getFilesDir(), "Userbean.obj")));
            out.writeObject(user);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Covers the path where an exception skipped close() above; closing an already-closed
            // stream again has no effect.
            closeQuietly(out);
        }

    }

    public static void showRealNameDialog(Activity activity) {
        // Style 0 picks the dialog package's first layout; cancel only dismisses, confirm starts
        // authentication through AuthConfirmListener, and showFullWidth shows the dialog at two
        // thirds of the screen width.
        MessageDialog dialog = new MessageDialog(activity, "提示", "您还未实名认证,是否去实名认证 ?", 0);
        dialog.setCancelButton("稍后再说", new CloseMessageDialogListener(dialog));
        dialog.setConfirmButton("去实名认证", new AuthConfirmListener(activity, dialog));
        dialog.showFullWidth();
    }

    /**
     * Clears only the in-memory user; neither Userbean.obj nor the auth params held by ApiRequest
     * are touched here.
     */
    public static void logout(Activity activity) {
        MyApplication.currentUser = null;
        activity.finish();
    }
}

/*
 * Builds a full-screen loading dialog that the back key and outside touches cannot close, from a
 * layout with an animated GIF and a tip text. The helper keeps only the last dialog it created so
 * that dismiss can close it. createDialog returns the dialog unshown, so the caller must show it.
 */
package com.leaf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.yx.CreditMate.R;

/**
 * 工具类 描述: 进度条显示
 */
public class ProgressDialogHelper {

    private Dialog dialog;

    public Dialog createDialog(Context context, String showText) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.progressdialog_fullscreen, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        tipTextView.setText(showText);
        GifView img = (GifView) v.findViewById(R.id.img);
        img.setGifImage(R.drawable.progress_loading_running);
        img.setGifImageType(GifView.GifImageType.COVER);
        dialog = new Dialog(context, android.R.style.Theme_Holo_NoActionBar_Fullscreen);
        dialog.setCancelable(false); // 用户不能点击后退键关闭Dialog
        dialog.setCanceledOnTouchOutside(false); // 点击外部不关闭Dialog
        // Only the inner dialog_view layout becomes the content, stretched to match the dialog in
        // both directions.
        dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return dialog;
    }

    /**
     * Closes the dialog from the latest createDialog call; the field starts null, so createDialog
     * must run first.
     */
    public void dismiss() {
        dialog.dismiss();
    }
}

/*
 * Message dialog with a title, a message and up to two buttons, built on BaseDialog. The
 * constructor picks one of two layouts, fills in the text and always shows a confirm button with
 * no callback. Callers then chain the setters to relabel that button or add a cancel button. Each
 * button stores its ButtonClickListener as a view tag and shares the inherited buttonHandler,
 * which runs that listener and then dismisses. showFullWidth applies the window style, shows the
 * dialog and only then resizes it.
 */
package com.leaf.dialog;

import android.app.Activity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.yx.CreditMate.R;

public class MessageDialog extends BaseDialog {

    private Activity activity;
    private View contentView;
    private TextView titleView;
    private TextView messageView;
    private Button confirmButton;
    private Button cancelButton;

    public MessageDialog(Activity context, String title, String message, int style) {
        super(context);
        this.activity = context;
        // Style 0 selects dialog_message_auth and any other value selects dialog_message_2bt; both
        // layouts need the dialog_title, dialog_message, confirm and cancle ids, or the setters
        // below fail on a null view.
        if (style == 0)
            contentView = inflater.inflate(R.layout.dialog_message_auth, null);
        else
            contentView = inflater.inflate(R.layout.dialog_message_2bt, null);
        setContentView(contentView);
        setTitleText(title);
        setMessage(message);
        // With a null listener the default confirm button only closes the dialog, because the
        // handler skips a null tag and autoDismiss defaults to true.
        setConfirmButton("确定", null);
    }

    public MessageDialog setTitleText(String title) {
        titleView = (TextView) contentView.findViewById(R.id.dialog_title);
        titleView.setText(title);
        return this;
    }

    public MessageDialog setMessage(String message) {
        messageView = (TextView) contentView.findViewById(R.id.dialog_message);
        messageView.setText(message);
        return this;
    }

    public MessageDialog setCancelButton(String cancel, ButtonClickListener listener) {
        cancelButton = (Button) contentView.findViewById(R.id.cancle);
        cancelButton.setText(cancel);
        // The tag carries the listener to ActionButtonListener, which casts it back to
        // ButtonClickListener on click, so the tag must be of that type or null.
        cancelButton.setTag(listener);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(buttonHandler);
        return this;
    }

    public MessageDialog setConfirmButton(String confirm, ButtonClickListener listener) {
        confirmButton = (Button) contentView.findViewById(R.id.confirm);
        confirmButton.setText(confirm);
        confirmButton.setTag(listener);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setOnClickListener(buttonHandler);
        return this;
    }

    public void showFullWidth() {
        applyWindowStyle();
        show();
        Display display = activity.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // The window is resized after show(). For a 1080-pixel-wide display the width becomes 1080
        // * 2 / 3 = 720; multiplying before dividing keeps integer division from losing more.
        p.width = display.getWidth() * 2 / 3; // 宽度为屏幕宽度的2 / 3
        getWindow().setAttributes(p); // 设置生效
    }

    /**
     * Sets the window animation, a transparent window background so only the layout's own
     * background shows, full opacity and centered gravity; showFullWidth calls it before show().
     */
    public void applyWindowStyle() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim); // 添加动画
        window.setBackgroundDrawableResource(R.color.transparent); // 设置窗口背景色
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1.0F;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

}

/*
 * Base dialog that applies the MyDialog style and blocks dismissal by touching outside. It also
 * prepares an inflater and three click handlers for subclasses to attach to buttons. Each handler
 * receives this dialog as both owner and target, so it reads params and autoDismiss from this
 * instance when a button is clicked.
 */
package com.leaf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.yx.CreditMate.R;

public class BaseDialog extends Dialog {

    public DialogParams params;
    public boolean autoDismiss = true;

    protected LayoutInflater inflater;
    protected Context context;

    protected ActionButtonListener buttonHandler;
    protected IntButtonListener intButtonHandler;
    protected StringButtonListener stringButtonHandler;
    protected DismissListener dismissListener;

    public BaseDialog(Context context) {
        super(context, R.style.MyDialog);
        setCanceledOnTouchOutside(false);
        this.context = context;

        inflater = LayoutInflater.from(context);
        buttonHandler = new ActionButtonListener(this, this);
        intButtonHandler = new IntButtonListener(this, this);
        stringButtonHandler = new StringButtonListener(this, this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only the back key path reaches this listener; button handlers call dismiss() directly
        // and do not notify dismissListener.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

}

/*
 * Base dialog holding the shared state its three click listeners read. selectedItem supplies the
 * index or text they pass on, and cancelable decides whether a click also dismisses. Subclasses
 * inflate with the inflater and attach these listeners to their buttons.
 */
package com.leaf.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.yx.CreditMate.R;

public class BaseDialog extends Dialog {

	protected BackPressedListener backListener;
	public DialogItem selectedItem;
	public boolean cancelable=true;
	protected LayoutInflater inflater;
	protected TagClickListener tagListener;
	protected IndexClickListener indexListener;
	protected StringClickListener stringListener;
	protected Context context;
	
	public BaseDialog(Context context){
		super(context,R.style.MyDialog);
		this.setCanceledOnTouchOutside(false);
		this.context=context;
		inflater=LayoutInflater.from(context);
		tagListener=new TagClickListener(this, this);
		indexListener=new IndexClickListener(this, this);
		stringListener=new StringClickListener(this, this);
	}
	
	@Override
    public void onBackPressed() {
        // Dialog's default back handling runs first; only then is the optional backListener told.
        super.onBackPressed();
        if(backListener!=null)backListener.onBack();
    }
}

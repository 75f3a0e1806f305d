/*
 * Dialog click handler that runs the DialogClickListener in the clicked view's tag, if there is
 * one, then dismisses the dialog whenever the owning BaseDialog's cancelable is true.
 */
package com.leaf.view;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

public class TagClickListener implements OnClickListener{
	
	private Dialog dialog;
	final BaseDialog baseDialog;
	
	public TagClickListener(BaseDialog baseDialog,Dialog dialog){
		this.baseDialog=baseDialog;
		this.dialog=dialog;
	}
	
	@Override
	public void onClick(View v) {
		if(v.getTag()!=null){
			DialogClickListener listener=(DialogClickListener)v.getTag();
			listener.onClick(dialog, v);
		}
		if(baseDialog.cancelable)
			dialog.dismiss();
	}

}

/*
 * Dialog click handler that passes the selected item's text to the StringItemListener in the
 * clicked view's tag. The callback is skipped when the tag or selectedItem is null, and the dialog
 * is dismissed afterwards whenever cancelable is true.
 */
package com.leaf.view;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

public class StringClickListener implements OnClickListener{
	
	private Dialog dialog;
	final BaseDialog baseDialog;
	
	public StringClickListener(BaseDialog baseDialog,Dialog dialog){
		this.baseDialog=baseDialog;
		this.dialog=dialog;
	}
	
	@Override
	public void onClick(View v) {
		if(v.getTag()!=null&&baseDialog.selectedItem!=null){
			StringItemListener listener=(StringItemListener)v.getTag();
			listener.onClick(dialog, v,baseDialog.selectedItem.text);
		}
		if(baseDialog.cancelable)
			dialog.dismiss();
	}

}

/*
 * Dialog click handler that passes the selected item's index to the IndexItemListener in the
 * clicked view's tag. The callback is skipped when the tag or selectedItem is null, and the dialog
 * is dismissed afterwards whenever cancelable is true.
 */
package com.leaf.view;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

public class IndexClickListener implements OnClickListener{
	
	private Dialog dialog;
	final BaseDialog baseDialog;
	
	public IndexClickListener(BaseDialog baseDialog,Dialog dialog){
		this.baseDialog=baseDialog;
		this.dialog=dialog;
	}
	
	@Override
	public void onClick(View v) {
		if(v.getTag()!=null&&baseDialog.selectedItem!=null){
			IndexItemListener listener=(IndexItemListener)v.getTag();
			listener.onClick(dialog, v,baseDialog.selectedItem.index);
		}
		if(baseDialog.cancelable)
			dialog.dismiss();
	}

}

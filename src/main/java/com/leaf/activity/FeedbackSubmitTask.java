/*
 * Ends a feedback submission on screen: it closes the loading dialog, shows a success toast, then
 * finishes the FeedbackActivity it holds.
 */
package com.leaf.activity;

import com.leaf.util.ToastUtils;
import com.zenbedor.publib.util.LoadingDialogUtils;

class FeedbackSubmitTask implements Runnable {
	final FeedbackActivity activity;

	FeedbackSubmitTask(FeedbackActivity activity) {
		this.activity = activity;
	}

	public void run() {
		LoadingDialogUtils.dismiss();
		ToastUtils.showShortToast("意见提交成功");
		this.activity.finish();
	}
}

/*
 * Builds the contract download for one loan row: the file under the app's private files directory
 * is named after the record's contract id, and the URL carries the user id, token and that id as a
 * JSON params value. The download runs in a PdfDownloadThread because Android forbids network
 * calls on the UI thread.
 */
package com.leaf.account;

import android.view.View;
import android.view.View.OnClickListener;

import com.leaf.bean.AccountBeans.FpdList;
import com.leaf.util.ServerUrls;
import com.leaf.myleaffinance.MyApplication;

import java.io.File;

/** 合同下载点击监听器 */
class PdfDownloadClickListener implements OnClickListener{

	final FpdListAdapter adapter;
	private final FpdList fpdItem;

	PdfDownloadClickListener(FpdListAdapter fpdListAdapter, FpdList fpdItem) {
		adapter = fpdListAdapter;
		this.fpdItem = fpdItem;
	}

	@Override
	public void onClick(View v) {
		File pdfFile = new File(adapter.activity.getFilesDir(),
				"pdf" + fpdItem.getConId() + ".pdf");
		// The JSON value is not URL-encoded here.
		String pdfUrl = ServerUrls.downDocInfoUrl +
				"?params={\"custInfo\":{\"custId\":\""
				+ MyApplication.loadUserBean().getCustId()
				+ "\",\"token\":\""
				+ MyApplication.loadUserBean().getToken()
				+ "\"},\"content\":{\"objId\":\""
				+ fpdItem.getConId() + "\"}}";
		PdfDownloadThread uploadThread = new PdfDownloadThread(this, pdfUrl, pdfFile);
		uploadThread.start();
	}
}

/*
 * Shows account totals in text views and a pull-to-refresh list. The data is requested from the
 * service on create, on pull, and on resume when needRefresh is set, and AccountInfoCallback
 * handles the reply. Two static members coordinate other screens: needRefresh asks for a reload on
 * the next resume, and activityStack lets finishAll close every registered screen. downloadFile
 * fetches a file by a blocking HTTP GET and opens it through createOpenPdfIntent.
 */
package com.leaf.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;
import android.widget.TextView;

import com.leaf.activity.SwipeBackActivity;
import com.leaf.bean.AccountBeans;
import com.leaf.myleaffinance.MyApplication;
import com.zenbedor.publib.util.ToastHelper;
import com.zenbedor.publib.util.TimeUtils;
import com.zenbedor.publib.net.HttpClient;
import com.xm.agt.temp.view.OnLoadListener;
import com.xm.agt.temp.view.XListView;
import com.yx.CreditMate.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class AccountActivity extends SwipeBackActivity implements OnLoadListener
{

	/**
	 * onResume consumes this flag once and clears it before reloading.
	 */
	public static boolean needRefresh=false;
	private ImageView backButton;
	/**
	 * Screens add themselves here so that finishAll can close them together.
	 */
	public static List<Activity> activityStack = new ArrayList<Activity>();

	TextView allMoneyText;
	TextView payInMonthText;
	TextView delayMoneyText;
	TextView waitPayText;
	XListView listView;

	FpdListAdapter listAdapter;
	AccountBeans accountBeans = new AccountBeans();

	private void initViews()
	{
		backButton = (ImageView) findViewById(R.id.bar_back_left);
		allMoneyText = (TextView) findViewById(R.id.tv_ac_allmoney);
		payInMonthText = (TextView) findViewById(R.id.tv_ac_payinmonth);
		delayMoneyText = (TextView) findViewById(R.id.tv_ac_delaymoney);
		waitPayText = (TextView) findViewById(R.id.tv_ac_waitpay);

		listView = (XListView) findViewById(R.id.account_listview);
		listView.setPullRefreshEnable(true);
		// Paging is off, and onLoadMore only clears the indicators.
		listView.setPullLoadEnable(false);
		listView.setRefreshTime(TimeUtils.formatTime(System.currentTimeMillis()));
		listView.setXListViewListener(this);

		listAdapter = new FpdListAdapter(this);
	}

	private void initData()
	{
		requestRepayInfo();
	}

	private void requestRepayInfo()
	{
		String url = "http://www.repay-service.example:8080/mblconsume/queryFpdRepInfoByCustId";
		HttpClient.request(url, new AccountInfoCallback(this));
	}

	private void bindListeners()
	{
		backButton.setOnClickListener(new BackClickListener(this));
	}

	final void stopRefreshing()
	{
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(TimeUtils.formatTime(System.currentTimeMillis()));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account);
		// initViews must run before bindListeners, because bindListeners uses the backButton found
		// there.
		initViews();
		initData();
		bindListeners();
	}

	public static Intent createOpenPdfIntent(File fileToOpen)
	{
		Intent result = new Intent(Intent.ACTION_VIEW);
		result.addCategory(Intent.CATEGORY_DEFAULT);
		// NEW_TASK allows the intent to start from a non-activity context, and the read grant lets
		// the viewer open the content URI.
		result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

		// FileProvider throws IllegalArgumentException when the file lies outside the paths
		// configured for this authority.
		Uri pdfUri = FileProvider.getUriForFile(MyApplication.appContext, "com.yx.CreditMate.fileprovider", fileToOpen);

		result.setDataAndType(pdfUri, "application/pdf");

		return result;
	}

	@Override
	protected void onResume()
	{
		if (needRefresh) {
			// The flag is cleared first so that one request triggers only one reload.
			needRefresh = false;
			onRefresh();
		}
		super.onResume();
	}
	
	public static void finishAll()
	{
		for (Activity activity : activityStack)
		{
			if (activity != null)
			{
				activity.finish();
			}
		}
	}
	
	/**
	 * The method blocks on network and file I/O, so it must run off the main thread; I/O errors
	 * propagate to the caller.
	 */
	public void downloadFile(String Url, File f) throws IOException {
		
		// Only spaces are encoded, so "a b.pdf" becomes "a%20b.pdf".
		URL u = new URL(Url.replaceAll(" ", "%20"));
		HttpURLConnection urlConnection = (HttpURLConnection) u
				.openConnection();

		urlConnection.setRequestMethod("GET");
		urlConnection.setRequestProperty("Content-Type",
				"application/json;charset=utf-8");

		// Status 200 and 201 count as success; any other status shows an error toast and opens
		// nothing.
		if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK
				|| urlConnection.getResponseCode() == HttpURLConnection.HTTP_CREATED) {
			InputStream in = null;
			FileOutputStream fileOutput = null;
			try {
				in = urlConnection.getInputStream();
				fileOutput = new FileOutputStream(f);
				byte[] buffer = new byte[8192];
				int bufferLength = 0;
				// read returns -1 at end of stream, and each chunk of up to 8192 bytes is written
				// as soon as it is read.
				while ((bufferLength = in.read(buffer)) != -1) {
					fileOutput.write(buffer, 0, bufferLength);
					fileOutput.flush();
				}
			} finally {
				// The nested finally blocks make sure that a failing close of the input still
				// closes the output and disconnects.
				try {
					if (in != null) {
						in.close();
					}
				} finally {
					try {
						if (fileOutput != null) {
							fileOutput.close();
						}
					} finally {
						urlConnection.disconnect();
					}
				}
			}
			// This runs only after the file is fully written and both streams are closed.
			AccountActivity.this.startActivity(createOpenPdfIntent(f));
		} else {
			ToastHelper.showError(getApplication(), "获取合同失败！");
		}
	}

	@Override
	public void onRefresh()
	{
		requestRepayInfo();
	}

	@Override
	public void onLoadMore()
	{
		stopRefreshing();
	}
}

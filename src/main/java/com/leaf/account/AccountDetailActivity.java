/*
 * Shows one loan record passed in through the intent: it fills amount, term, rate, date and repaid
 * state from the record, requests the repayment plan, and routes clicks to going back, paying now
 * or fetching the contract PDF. onCreate reads the record before bindViews and fillData run,
 * because every value fillData sets comes from it. The contract click builds a URL and a file
 * under the app's private files directory and hands both, with this activity, to a
 * FileUploadThread that starts at once. downloadFile streams a PDF into a file and then opens it
 * in a viewer through a FileProvider URI.
 */
package com.leaf.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.leaf.activity.SwipeBackActivity;
import com.leaf.bean.AccountBeans.FpdList;
import com.leaf.bean.AccountDeatilsBean;
import com.leaf.records.AccountDetailAdapter;
import com.leaf.util.ServerUrls;
import com.leaf.util.ToastUtils;
import com.leaf.myleaffinance.MyApplication;
import com.zenbedor.publib.net.HttpClient;
import com.yx.CreditMate.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 
 *账户详情 界面  */
public class AccountDetailActivity extends SwipeBackActivity implements
		OnClickListener {
	private ImageView backButton;
	private TextView statusText, allMoneyText, repayMonthText, rateText,
			contractText, dateText, toPayText;
	ListView listView;
	AccountDeatilsBean accountBeans;
	AccountDetailAdapter loader;
	private String conId;
	FpdList fpdList;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		setContentView(R.layout.activity_account_details);
		// Adds this screen to AccountActivity.activityStack, the shared list that
		// AccountNowPayActivity also joins when it is created.
		AccountActivity.activityStack.add(this);
		// The record must arrive as a serializable extra named fpdList; fillData and the click
		// handlers read it without a null check.
		fpdList = (FpdList) getIntent().getSerializableExtra("fpdList");
		bindViews();
		fillData();
		bindListeners();
	}

	/** 初始化界面组件  */
	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.bar_back_left);
		toPayText = (TextView) findViewById(R.id.tv_ac_detail_topay);
		allMoneyText = (TextView) findViewById(R.id.tv_ac_detail_allmoney);
		repayMonthText = (TextView) findViewById(R.id.tv_ac_detail_repaymonth);
		rateText = (TextView) findViewById(R.id.tv_ac_detail_rate);
		contractText = (TextView) findViewById(R.id.tv_ac_detail_hetong);
		dateText = (TextView) findViewById(R.id.tv_ac_detail_date);
		statusText = (TextView) findViewById(R.id.tv_ac_detail_status);
		listView = (ListView) findViewById(R.id.account_details__listview);
	}

	/** 填充界面数据  */
	@SuppressLint("NewApi")
	private void fillData() {
		// Amounts are held in cents, so an fpdAmt of 150000 shows as 1500.0.
		allMoneyText.setText(fpdList.getFpdAmt() / 100.0 + "");
		repayMonthText.setText(fpdList.getTolStg() + "");
		rateText.setText(fpdList.getFpdYrt() + "%");
		conId = fpdList.getConId();
		dateText.setText("借款时间: " + fpdList.getCrtTm());
		// A remaining amount of zero or less marks the loan as fully repaid and hides the pay-now
		// entry, so no payment can be started from here.
		if (fpdList.getFwhAmt() <= 0) {
			statusText.setText("已还完");
			toPayText.setVisibility(View.GONE);
		}
		// The repayment-plan request starts only after the header fields are filled, and its reply
		// goes to AccountDetailCallback.
		loadRepayInfo();
	}

	/** 绑定监听器  */
	private void bindListeners() {
		backButton.setOnClickListener(this);
		toPayText.setOnClickListener(this);
		contractText.setOnClickListener(this);
	}

	/** 加载还款计划  */
	private void loadRepayInfo() {
		HttpClient
				.request("http://www.loanapp.example:8080/mblconsume/queryRepInfoByFpdId", new AccountDetailCallback(this));
	}

	/**
	 * 下载PDF并显示
	 */
	public void downloadFile(String url, File file) throws IOException {
		// Only spaces are percent-encoded; the quotes and braces of a JSON query value are passed
		// to URL as they are.
		URL realUrl = new URL(url.replaceAll(" ", "%20"));
		// 使用HttpURLConnection打开连接
		HttpURLConnection urlConnection = (HttpURLConnection) realUrl
				.openConnection();
		urlConnection.setRequestMethod("GET");
		urlConnection.setRequestProperty("Content-Type",
				"application/json;charset=utf-8");
		// Only 200 and 201 count as success; any other status shows a toast and writes nothing.
		if (urlConnection.getResponseCode() == 200
				|| urlConnection.getResponseCode() == 201) {
			InputStream in = urlConnection.getInputStream();
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
				// 写到应用私有目录
				int len = 0;
				// Copies the body in 8 KB chunks until read returns -1, overwriting any earlier
				// copy of the file.
				byte[] buf = new byte[8192];
				len = in.read(buf);
				while (len != -1) {
					fos.write(buf, 0, len);
					fos.flush();
					len = in.read(buf);
				}
			} finally {
				// The stream, file and connection are released even when a read or write throws;
				// the exception still reaches the caller and no viewer is started.
				in.close();
				if (fos != null) {
					fos.close();
				}
				urlConnection.disconnect();
			}
			Intent intent = createPdfViewIntent(file);
			startActivity(intent);
		} else {
			ToastUtils.showShortToast("获取合同失败！");
		}
	}

	/**
	 * Builds an intent for another app to view the PDF: the file is exposed through the
	 * FileProvider authority instead of a raw path, the read-grant flag lets the receiving app
	 * open that URI, and NEW_TASK allows starting it from a non-activity context. The file must
	 * lie in a path that provider shares, or getUriForFile throws.
	 */
	public static Intent createPdfViewIntent(File file) {
		Intent target = new Intent(Intent.ACTION_VIEW);
		target.addCategory(Intent.CATEGORY_DEFAULT);
		target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		target.setDataAndType(FileProvider.getUriForFile(MyApplication.appContext, "com.yx.CreditMate.fileprovider", file), "application/pdf");
		return target;
	}

	@Override
	public void onClick(View vi) {
		Intent intent;
		File pdfFile;
		String pdfUrl;
		switch (vi.getId()) {
		case R.id.bar_back_left:
			finish();
			break;
		case R.id.tv_ac_detail_topay:
			intent = new Intent(AccountDetailActivity.this,
					AccountNowPayActivity.class);
			// Sends the remaining amount converted from cents to a decimal string, which
			// AccountNowPayActivity parses as a double.
			intent.putExtra("maxMoney", fpdList.getFwhAmt() / 100.0 + "");
			intent.putExtra("fpdId", fpdList.getFpdId() + "");
			startActivity(intent);
			break;
		case R.id.tv_ac_detail_hetong:
			// The file is named after the contract id, so downloads of the same contract reuse one
			// file.
			pdfFile = new File(getFilesDir(), "pdf"
					+ conId + ".pdf");
			pdfUrl = ServerUrls.downDocInfoUrl
					+ "?params={\"custInfo\":{\"custId\":\""
					+ MyApplication.loadUserBean().getCustId()
					+ "\",\"token\":\""
					+ MyApplication.loadUserBean().getToken()
					+ "\"},\"content\":{\"objId\":\"" + conId + "\"}}";
			FileUploadThread uploadThread = new FileUploadThread(this, pdfUrl,
					pdfFile);
			uploadThread.start();

			break;
		default:
			break;
		}
	}
}

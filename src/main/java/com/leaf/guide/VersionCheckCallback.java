/*
 * Handles the version query response for SplashActivity: the request carries type 0, and the first
 * edList entry gives the latest version number, the download address and optional notes. A
 * differing version builds an update popup wired to OpenHelpClickListener and
 * DownloadClickListener, a matching one starts the splash fade-out, and a failure toasts and flags
 * the activity.
 */
package com.leaf.guide;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.util.CustomPopupWindow;
import com.yx.CreditMate.R;

import java.util.Map;

import org.json.JSONObject;

class VersionCheckCallback implements JsonCallback {
	final SplashActivity activity;
	private final String currentVersion;

	VersionCheckCallback(SplashActivity activity, String currentVersion) {
		this.activity = activity;
		this.currentVersion = currentVersion;
	}

	@Override
	public void initParams(Map<String, Object> headerMap, Map<String, Object> paramMap) {
		paramMap.put("type", "0");
	}

	@Override
	public void onFailure(String error) {
		ToastUtils.showShortToast("版本更新失败" + error);
		activity.versionCheckFailed = true;
	}

	@Override
	public void onSuccess(JSONObject jsonObj) throws Exception {
		int resCode = jsonObj.getInt("resCode");
		// Any resCode other than 0 becomes an exception thrown to the JsonCallback caller, so
		// neither branch below runs.
		if (resCode != 0) {
			throw new Exception("msg");
		}
		String address = (String) jsonObj
				.getJSONArray("edList").getJSONObject(0)
				.get("edAddr");
		String edNumber = (String) jsonObj.getJSONArray("edList")
				.getJSONObject(0).get("edNumber");
		String[] checkReturn = null;
		// edCon may be JSON null; null or empty leaves checkReturn null, otherwise the notes are
		// split on ====, e.g. a====b gives two lines.
		String edCon = jsonObj.getJSONArray("edList").getJSONObject(0)
				.isNull("edCon") ? null : (String) jsonObj
				.getJSONArray("edList").getJSONObject(0).get("edCon");
		if (!(edCon == null || "".equals(edCon))) {
			checkReturn = edCon.split("====");
		}
		// Version names are compared as exact strings, so any difference, older or newer, opens
		// the popup.
		if (!currentVersion.equals(edNumber)) {
			CustomPopupWindow pop = new CustomPopupWindow(activity,
					R.layout.pop_updata, false);

			Button bt_yes = (Button) pop.getContentView().findViewById(
					R.id.bt_updata);
			TextView tv_current = (TextView) pop.getContentView()
					.findViewById(R.id.tv_current);
			TextView tv_presvous = (TextView) pop.getContentView()
					.findViewById(R.id.tv_presvous);
			tv_current.setText("当前版本：" + currentVersion);
			tv_presvous.setText("最新版本：" + edNumber);
			TextView tv_noteLine1 = (TextView) pop.getContentView()
					.findViewById(R.id.textView01);
			TextView tv_noteLine2 = (TextView) pop.getContentView()
					.findViewById(R.id.textView02);
			TextView tv_noteLine3 = (TextView) pop.getContentView()
					.findViewById(R.id.textView03);
			TextView tv_noteLine4 = (TextView) pop.getContentView()
					.findViewById(R.id.textView04);
			TextView tv_noteLine5 = (TextView) pop.getContentView()
					.findViewById(R.id.textView05);
			// showUpdateNotes shows only the first five note lines.
			if (checkReturn != null && checkReturn.length > 0) {
				activity.showUpdateNotes(checkReturn, tv_noteLine1, tv_noteLine2, tv_noteLine3,
						tv_noteLine4, tv_noteLine5);
			}

			ProgressBar pb = (ProgressBar) pop.getContentView()
					.findViewById(R.id.download_progress);
			TextView size = (TextView) pop.getContentView()
					.findViewById(R.id.download_size);
			TextView precent = (TextView) pop.getContentView()
					.findViewById(R.id.download_precent);
			View help = pop.getContentView().findViewById(
					R.id.help);
			// The help link and the download both use the same edAddr address.
			help.setOnClickListener(new OpenHelpClickListener(this, address));
			
			// The popup is not dismissed here; the button is hidden on click and shown again when
			// the download finishes or fails.
			bt_yes.setOnClickListener(new DownloadClickListener(this, edNumber,bt_yes, address, size, precent, pb));
		} else {
			activity.startFadeOut();
		}
	}
}

/*
 * Checks for an app update and builds the update popup when the server's version differs from the
 * current one. The first edList entry supplies the download address, the version number and the
 * change text, which is split on ====. The popup shows both versions and passes the change lines
 * to the activity's fillTexts with five text views. Its help link opens the address in another
 * app, while the update button starts the in-app download through DownloadClickListener. The
 * download listeners report back to the same SettingActivity.
 */
package com.leaf.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.leaf.util.AppUtils;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.util.CustomPopupWindow;
import com.yx.CreditMate.R;

import java.util.Map;

import org.json.JSONObject;

class VersionCheckCallback implements JsonCallback {

	/**
	 * 当前版本
	 */
	private final String version;
	
	/**
	 * DownloadClickListener and both download listeners reach the settings screen through this
	 * field.
	 */
	final SettingActivity activity;
	
	VersionCheckCallback(SettingActivity activity,String version) {
		this.activity = activity;
		this.version = version;
	}
	@Override
	public void initParams(Map<String, Object> headers,
			Map<String, Object> params) {
		params.put("type", "0");
	}

	@Override
	public void onFailure(String error) {
		ToastUtils.showShortToast("检测版本更新失败"+error);
	}

	@Override
	public void onSuccess(JSONObject result) throws Exception {
		// resCode is read as an int here; getInt also accepts a numeric string such as "0".
		if(result.getInt("resCode") == 0){
			String edAddr = (String) result.getJSONArray("edList").getJSONObject(0).get("edAddr");//更新地址
			String edNumber = (String) result.getJSONArray("edList").getJSONObject(0).get("edNumber");//更新版本
			// isNull guards the cast: for a JSON null, get returns JSONObject.NULL, and the String
			// cast would fail.
			String edCon= result.getJSONArray("edList").getJSONObject(0).isNull("edCon") ? null : (String) result.getJSONArray("edList").getJSONObject(0).get("edCon");
			String[] editVersionContents = null;
			if(edCon==null||"".equals(edCon)){
				editVersionContents = null;
			}else{
				// Example: "Fix login====Faster load" gives two lines, "Fix login" and "Faster
				// load".
				editVersionContents = edCon.split("====");//更新内容
			}
		
			// Only string equality is tested, with no ordering, so any mismatch opens the popup.
			if(!version.equals(edNumber)){//版本不一致
				CustomPopupWindow popupWindow = new CustomPopupWindow(activity, R.layout.pop_updata,false);
				activity.blockBack = true;
				Button bt_updata = (Button)popupWindow.getContentView().findViewById(R.id.bt_updata);
				TextView current = (TextView)popupWindow.getContentView().findViewById(R.id.tv_current);
				TextView presvous = (TextView)popupWindow.getContentView().findViewById(R.id.tv_presvous);
				
				TextView textView01 = (TextView) popupWindow.getContentView().findViewById(R.id.textView01);
				TextView textView02 = (TextView) popupWindow.getContentView().findViewById(R.id.textView02);
				TextView textView03 = (TextView) popupWindow.getContentView().findViewById(R.id.textView03);
				TextView textView04 = (TextView) popupWindow.getContentView().findViewById(R.id.textView04);
				TextView textView05 = (TextView) popupWindow.getContentView().findViewById(R.id.textView05);
				
				current.setText("当前版本："+version);
				presvous.setText("最新版本："+edNumber);
				// The length test matters: "====".split("====") returns a zero-length array, which
				// is skipped here.
				if(editVersionContents!=null&&editVersionContents.length>0){
					activity.fillTexts(editVersionContents,textView01,textView02,textView03,textView04,textView05);
				}
				
				final ProgressBar progressBar = (ProgressBar) popupWindow.getContentView().findViewById(R.id.download_progress);
				final TextView download_size = (TextView) popupWindow.getContentView().findViewById(R.id.download_size);
				final TextView download_precent = (TextView) popupWindow.getContentView().findViewById(R.id.download_precent);
				View download_help = popupWindow.getContentView().findViewById(R.id.help);
				
				// Both listeners receive edAddr; the help link hands it to ACTION_VIEW and the
				// button hands it to FileDownloader.
				download_help.setOnClickListener(new DownloadLinkClickListener(this, edAddr));
				// edNumber, the server's version, goes into the downloaded file name, not the
				// current version.
				bt_updata.setOnClickListener(new DownloadClickListener(this, edNumber, bt_updata, edAddr, download_size, download_precent, progressBar));
			}else{
				// An equal version shows an alert instead of the popup.
				AppUtils.showAlert(activity, "当前已经是最新版本");
			}
		}else{
			throw new Exception("msg");
		}
	}
}

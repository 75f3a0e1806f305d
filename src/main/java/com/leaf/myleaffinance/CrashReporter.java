/*
 * Background thread started by CrashHandler.handleException that builds a crash report from the
 * time, app version, Build fields and stack trace, then stores it and shows the crash message. It
 * runs during CrashHandler's three-second pause before the process is killed.
 */
package com.leaf.myleaffinance;

import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.leaf.util.PrefsUtils;

import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

class CrashReporter extends Thread {
	
		final CrashHandler crashHandler;
		private final Throwable throwable;
		CrashReporter(CrashHandler crashHandler, Throwable ex) {
			super();
			this.crashHandler = crashHandler;
			throwable = ex;
		}
		public void run() {
			try {
				Log.e("Error", "error捕捉");
				// When storage is not mounted nothing is written, saved or shown.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					String version = crashHandler.getAppVersion();
					String phoneInfo = crashHandler.getPhoneInfo();
					String error = crashHandler.getErrorInfo(throwable);
					// The Creditmate directory is made in MyApplication.onCreate; if it is missing
					// FileWriter throws and the empty catch drops the report.
					String fullName = Environment.getExternalStorageDirectory()+"/Creditmate/exception.txt";
					String title = "\r\n"+ "\r\n发生异常时间:"
							+new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date())
							+"\r\n"+"\r\n当前程序的版本号:"+ version
							+"\r\n"+"\r\n手机的硬件信息:"+ phoneInfo
							+"\r\n"+"\r\n错误信息:"+ error;
					PrefsUtils.putStringPref("errorMsg", title);
					// append=false overwrites the file, so it holds only the latest crash.
					FileWriter fileWriter = new FileWriter(fullName, false);
					fileWriter.write(title);
					fileWriter.flush();
					fileWriter.close();
					// A Toast needs a Looper on this thread; loop() then blocks, keeping the
					// thread alive until the process is killed.
					Looper.prepare();
					Toast.makeText(crashHandler.context,throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
					Looper.loop();
				}
			} catch (Exception e) {}
		}
	
}

/*
 * Installs itself as the process-wide default uncaught-exception handler, and on a crash hands the
 * throwable to a CrashReporter thread, waits three seconds, schedules SplashActivity to relaunch
 * with a "crash" extra, and kills the process. The reporter thread calls back into getAppVersion,
 * getPhoneInfo and getErrorInfo to build its report, and each of these catches its own failure and
 * returns a fixed fallback string. Creating the instance through getInstance is what registers it,
 * so that call has to come early in process startup.
 */
package com.leaf.myleaffinance;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

import com.leaf.guide.SplashActivity;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	/**系统默认的UncaughtException处理类**/
	private Thread.UncaughtExceptionHandler defaultHandler;
	/**
	 * MyApplication passes the application context here; it is kept for the life of the process
	 * and used after a crash for the alarm, the package info and the Toast.
	 */
	Context context;
	
	/** CrashHandler实例 **/
	private static CrashHandler instance;

	/**
	 * Records the handler installed before this one, then replaces it, so a crash that
	 * handleException declines can still be passed on.
	 */
	private CrashHandler(Context context) {
		this.context = context;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);  
	}

	/** 获取CrashHandler实例 ,单例模式 **/
	public static CrashHandler getInstance(Context context) {
		// Only the first call creates and registers the handler; later calls return it and ignore
		// their context argument.
		if (instance == null) {
			synchronized (CrashHandler.class) {
				instance = new CrashHandler(context);
			}
		}
		return instance;
	}

	/**uncaughtException 回调函数**/
	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		// handleException always returns true, so as written the else branch runs on every crash
		// and the earlier handler is not called.
		if (!handleException(throwable) && defaultHandler != null) {
			// 如果用户没有处理则让系统默认的异常处理器来处理
			defaultHandler.uncaughtException(thread, throwable);
		} else {
			// The sleep blocks the crashing thread while CrashReporter builds and writes the
			// report; if that takes longer than three seconds the process is killed first.
			SystemClock.sleep(3000); // 等待日志写入后重启程序
			AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			Intent restartIntent = new Intent(context,SplashActivity.class);
			restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			restartIntent.putExtra("crash", true);
			PendingIntent restartPendingIntent = PendingIntent.getActivity(context, 0,restartIntent, PendingIntent.FLAG_ONE_SHOT);
			// RTC counts wall-clock time and does not wake a sleeping device; the launch is due
			// one second from now, after the process below is gone.
			mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000,restartPendingIntent);
			// The process ends here, so the restart depends entirely on the alarm set above.
			Process.killProcess(Process.myPid());
			System.exit(0);
			System.gc();  
		}
	}

	//异常处理，在后台线程中记录日志
	private boolean handleException(Throwable ex) {
		// Logs synchronously, then returns at once while the report is built on a separate thread.
		ex.printStackTrace();
		new CrashReporter(this, ex).start();
		return true;
	}

	/**获取手机属性**/
	public String getPhoneInfo() {
		StringBuffer sb = new StringBuffer();
		try {
			// Each field is read with get(null), which works for static fields; setAccessible
			// opens non-public ones too.
			Field[] fields = Build.class.getDeclaredFields();  
			for (Field field : fields) {
				field.setAccessible(true);
				String name = field.getName();
				// A null field value makes toString throw, which drops the partial output and
				// returns the fallback text below.
				String value = field.get(null).toString();
				sb.append(name + ":" + value);
				sb.append("\r\n");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "手机信息未知";
		}
		return sb.toString();
	}


	/**获取错误信息**/
	public String getErrorInfo(Throwable ex) {
		StringBuffer error = null;
		try {
			StringWriter writer = new StringWriter();
			PrintWriter printWriter = new PrintWriter(writer);
			// Writes the full stack trace, causes included, into the in-memory writer.
			ex.printStackTrace(printWriter);
			printWriter.close();
			String result = writer.toString();
			// The message may be null and then appears as the text null, followed by the full
			// trace after blank lines.
			error = new StringBuffer("\r\n错误信息:" + ex.getMessage()).append("\r\n\r\n详细错误信息:"+result);  
			ex.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			return "错误信息未能捕获成功";
		}
		return error.toString();
	}

	/**获取App软件版本**/
	public String getAppVersion() {
		String versionName = "";
		try {
			// Flags 0 asks only for basic package info; versionName can still be null if none is
			// set, and that null is returned as is.
			PackageInfo sInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = sInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			return "版本号未知";
		}
		return versionName;
	}

}

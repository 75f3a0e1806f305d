package com.xm.agt.agent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.xm.agt.temp.callback.ActivityStack;
import com.yx.CreditMate.TestBackend;
import com.yx.CreditMate.TestLogin;
import com.xm.res.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class ProbeTest {
	static String texts(View v) {
		StringBuilder b = new StringBuilder();
		dump(v, b);
		return b.toString();
	}
	static void dump(View v, StringBuilder b) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append(" | ");
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), b);
	}
	static void settle() { long e = System.currentTimeMillis() + 1500; TestLogin.idleUntil(() -> System.currentTimeMillis() > e); }
	static <T extends Activity> T open(Class<T> c, Intent i) { T a = Robolectric.buildActivity(c, i).setup().get(); settle(); System.out.println("SCREEN " + c.getSimpleName() + ": " + texts(a.getWindow().getDecorView()) + " toast=" + ShadowToast.getTextOfLatestToast()); return a; }

	@Test
	public void probe() {
		TestBackend.start();
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityStack.init("http://www.service-host.example:8080", 3);
		ActivityStack.start(host, "10003", "");
		open(CheckRoleSelectActivity.class, new Intent(host, CheckRoleSelectActivity.class).putExtra("actType", "check"));
		CheckMerchantActivity cm = open(CheckMerchantActivity.class, new Intent(host, CheckMerchantActivity.class));
		open(CheckMerchantRecordActivity.class, new Intent(host, CheckMerchantRecordActivity.class));
		open(CheckOfficeAndSaleActivity.class, new Intent(host, CheckOfficeAndSaleActivity.class).putExtra("actType", "office"));
		open(CheckOfficeAndSaleActivity.class, new Intent(host, CheckOfficeAndSaleActivity.class).putExtra("actType", "saleman"));
		open(CheckOfficeAndSaleRecordActivity.class, new Intent(host, CheckOfficeAndSaleRecordActivity.class).putExtra("actType", "office"));
		open(MessageActivity.class, new Intent(host, MessageActivity.class).putExtra("actType", "agent"));
		open(MerchantTransListOfAgentActivity.class, new Intent(host, MerchantTransListOfAgentActivity.class).putExtra("_id", "10004").putExtra("merchant_name", "x").putExtra("queryType", "history"));
	}
}

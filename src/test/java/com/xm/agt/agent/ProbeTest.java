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
		ActivityStack.setLocation("114.0", "22.5", "深圳", "广东", "", "", "中国工商银行", "6222021000010003", new com.leaf.bean.LocationBean());
		CheckMerchantActivity cm = open(CheckMerchantActivity.class, new Intent(host, CheckMerchantActivity.class));
		ListView lv = (ListView) cm.findViewById(ViewIds.xl_check_list);
		lv.measure(0,0); lv.layout(0,0,1080,1800);
		View row = lv.getAdapter().getView(1, null, lv);
		row.findViewById(ViewIds.tv_item_accept).performClick();
		Intent next = shadowOf(cm).getNextStartedActivity();
		System.out.println("NEXT " + next);
		CheckMerchantDetailActivity d = open(CheckMerchantDetailActivity.class, next);
		d.findViewById(ViewIds.tv_accept).performClick(); settle();
		System.out.println("after accept finishing=" + d.isFinishing() + " toast=" + ShadowToast.getTextOfLatestToast());
		open(CheckMerchantActivity.class, new Intent(host, CheckMerchantActivity.class));
		open(AgentOrderDetailActivity.class, new Intent(host, AgentOrderDetailActivity.class).putExtra("_id", "32001"));
		open(com.xm.agt.temp.consume.CzTxFragmentActivity.class, new Intent(host, com.xm.agt.temp.consume.CzTxFragmentActivity.class));
	}
}

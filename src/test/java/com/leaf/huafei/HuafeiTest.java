/*
 * Tests phone top-up from the "me" tab: the number typed sets the carrier label and the prices,
 * and picking a price leads through the trade password to the payment SDK. Each test starts a
 * fresh login from FenqiPayTest.meTab, and the @After step disconnects and resets the backend, so
 * no test sees another's state.
 */
package com.leaf.huafei;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dorrafen.superpayment.SuperPaymentActivity;
import com.leaf.activity.Ui;
import com.yx.CreditMate.R;
import com.yx.CreditMate.TestBackend;
import com.yx.CreditMate.TestLogin;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 手机充值: from the "me" tab; the number's carrier sets the prices; paying goes to the payment SDK. */
@RunWith(RobolectricTestRunner.class)
public class HuafeiTest {

	@BeforeClass
	public static void backend() {
		TestBackend.start();
	}

	@After
	public void reset() {
		TestLogin.disconnect();
		TestBackend.reset();
	}

	static HuafeiActivity openTopUp() {
		Activity home = FenqiPayTest.meTab();
		home.findViewById(R.id.rl_04).performClick();
		final HuafeiActivity topUp = Robolectric.buildActivity(HuafeiActivity.class,
				TestLogin.nextStarted(HuafeiActivity.class.getName())).setup().get();
		// Both grids must have adapters before the test reads any prices from them.
		TestLogin.idleUntil(() -> topUp.huafeiAdapter != null && topUp.liulinangAdapter != null);
		return topUp;
	}

	static String price(GridView grid, int position) {
		// The item view is built straight from the adapter, so the price can be read without the
		// grid laying out its children.
		View item = grid.getAdapter().getView(position, null, grid);
		return ((TextView) item.findViewById(R.id.tv02)).getText().toString();
	}

	@Test
	public void topUpByCarrierEndsUnpaid() {
		final HuafeiActivity topUp = openTopUp();
		((EditText) topUp.findViewById(R.id.phone01)).setText("13012345678");
		// Typing the number starts a carrier lookup; type_huafei reaching 2 signals that the
		// answer has arrived and the label and prices are set.
		TestLogin.idleUntil(() -> topUp.type_huafei == 2);
		assertEquals("广东联通", ((TextView) topUp.findViewById(R.id.addr01)).getText().toString());
		assertEquals("售价29.8元", price(topUp.grid01, 0));
		topUp.findViewById(R.id.tv_type2).performClick();
		assertEquals(View.VISIBLE, topUp.findViewById(R.id.ll02).getVisibility());
		assertEquals("售价10.0元", price(topUp.grid02, 1));
		// Choosing a price opens the password popup that typePin then fills in.
		FenqiPayTest.choose(topUp.grid01, 0);
		Ui.typePin("123456");
		final Intent[] sdk = new Intent[1];
		TestLogin.idleUntil(() -> (sdk[0] = shadowOf(topUp).getNextStartedActivity()) != null);
		SuperPaymentActivity answer = Robolectric.buildActivity(SuperPaymentActivity.class, sdk[0]).setup().get();
		shadowOf(topUp).receiveResult(sdk[0], shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
		// The SDK's unpaid answer comes back through onActivityResult and is shown with its code.
		assertEquals("code : 11  message : 未支付: 支付服务不可用", ShadowToast.getTextOfLatestToast());
	}
}

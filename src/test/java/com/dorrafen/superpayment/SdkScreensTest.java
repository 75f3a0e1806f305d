/*
 * Robolectric tests that open the payment SDK's screens the way a host app does, through
 * SuperPaymentPlugin.showPage, then drive their views and check labels, toasts and the fragment in
 * front. open captures the intent the host started and builds SuperPaymentActivity from it; idle
 * lets posted work run; clearStore wipes the keys the tests touch in the shared store. Where a
 * step needs the payment service, each test expects its refusal, "支付服务不可用", and checks that
 * nothing changed.
 */
package com.dorrafen.superpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.nopassword.NoPasswordSettingFragment;
import com.dorrafen.store.AppDataStore;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.ui.activities.bindcard.BindCardManagerFragment;
import com.dorrafen.superpayment.ui.activities.pmt.PayPasswordFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The payment SDK's own screens, opened through SuperPaymentPlugin as the app's host would ask for them. */
@RunWith(RobolectricTestRunner.class)
public class SdkScreensTest {

	@After
	public void clearStore() {
		// AppDataStore is a singleton that outlives a test, so cards or passwords stored by one
		// test would otherwise be seen by the next.
		AppDataStore.getInstance().remove("user_info");
		AppDataStore.getInstance().remove("bindCard");
		AppDataStore.getInstance().remove("PAY_PASSWORD");
	}

	static SuperPaymentActivity open(Class<? extends Fragment> page) {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		SuperPaymentPlugin.showPage(host, "10000", page);
		// The intent the host started is taken from its shadow and replayed, so the SDK activity
		// gets exactly what showPage built.
		Intent intent = shadowOf(host).getNextStartedActivity();
		// setup drives create, start and resume so the fragment's views exist before findViewById.
		SuperPaymentActivity sdk = Robolectric.buildActivity(SuperPaymentActivity.class, intent).setup().get();
		idle();
		return sdk;
	}

	static void idle() {
		// Advances the main looper's clock by 100 ms and runs everything due by then; work delayed
		// longer stays queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Card manager → add card → a card number: after nine digits the BIN lookup runs; the stand-in's answer is "not supported". */
	@Test
	public void addCardLooksUpTheCardBin() {
		SuperPaymentActivity sdk = open(BindCardManagerFragment.class);
		sdk.findViewById(R.id.sp_bindcard_manager_factivity_addcard_rl).performClick();
		idle();
		EditText number = (EditText) sdk.findViewById(R.id.sp_bindcard_inputnum_fragment_cardnum_et);
		TextView bank = (TextView) sdk.findViewById(R.id.sp_bindcard_inputnum_factivity_cardname_tv);
		// Eight digits: the bank label must stay empty, as no lookup has run yet.
		number.setText("62220210");
		idle();
		assertEquals("", bank.getText().toString());
		// The ninth digit triggers the lookup, whose answer fills the label in red and shows the
		// not-supported toast.
		number.setText("622202100");
		idle();
		assertEquals("不支持的银行卡", bank.getText().toString());
		assertEquals(Color.RED, bank.getCurrentTextColor());
		assertEquals(sdk.getString(R.string.sp_toast_cardnotsupported), ShadowToast.getTextOfLatestToast());
		// back below nine digits and a different ninth one: looked up again
		number.setText("62220210");
		idle();
		assertEquals("", bank.getText().toString());
		// A different ninth digit must fill the label a second time.
		number.setText("622202101");
		idle();
		assertEquals("不支持的银行卡", bank.getText().toString());
	}

	/** Choosing a bound card other than the default asks the service to unbind it; the stand-in refuses, the card stays. */
	@Test
	public void choosingAnotherCardAsksToUnbindIt() {
		QueryBindCard cards = new QueryBindCard("P1");
		// Stored before the screen opens so the manager lists both cards; "P1" is also passed to
		// QueryBindCard above.
		cards.getCards().add(new BindCard("P1", "工商银行", "1234", "1"));
		cards.getCards().add(new BindCard("P2", "建设银行", "5678", "1"));
		AppDataStore.getInstance().put("bindCard", cards);
		SuperPaymentActivity sdk = open(BindCardManagerFragment.class);
		// The row is found by its visible text, bank name plus "尾号" and the last four digits.
		TextView second = findText(sdk, "建设银行 尾号5678");
		second.performClick();
		idle();
		assertEquals("支付服务不可用", ShadowToast.getTextOfLatestToast());
		// The list still holds both cards after the refusal.
		assertEquals(2, cards.getCards().size());
	}

	/** Micro-pay on: first the pay password, then the setting is sent; the stand-in service refuses and the switch stays off. */
	@Test
	public void microPayAsksForThePasswordThenTheService() {
		SuperPaymentActivity sdk = open(NoPasswordSettingFragment.class);
		android.widget.ToggleButton toggle = (android.widget.ToggleButton) sdk
				.findViewById(R.id.sp_settings_nonepmtpwdsetting_factivity_switch_tb);
		assertFalse(toggle.isChecked());
		toggle.performClick();
		idle();
		// The password page replaces the setting page in android.R.id.content before anything is
		// sent.
		assertTrue(sdk.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof PayPasswordFragment);
		((EditText) sdk.findViewById(R.id.sp_paypassword_fragment_pwd_et)).setText("123456");
		sdk.findViewById(R.id.sp_paypassword_fragment_confirm_bt).performClick();
		idle();
		assertEquals("支付服务不可用", ShadowToast.getTextOfLatestToast());
		// After the refusal the setting page is back in front.
		assertTrue(sdk.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof NoPasswordSettingFragment);
		// Looked up again rather than reusing the earlier reference, since the setting page was
		// replaced and shown anew.
		toggle = (android.widget.ToggleButton) sdk.findViewById(R.id.sp_settings_nonepmtpwdsetting_factivity_switch_tb);
		assertFalse(toggle.isChecked());
	}

	static TextView findText(Activity activity, String text) {
		java.util.ArrayList<android.view.View> found = new java.util.ArrayList<android.view.View>();
		// findViewsWithText matches views whose text contains the string, ignoring case, so the
		// size check guards against a second view that also contains it.
		activity.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, found.size());
		return (TextView) found.get(0);
	}
}

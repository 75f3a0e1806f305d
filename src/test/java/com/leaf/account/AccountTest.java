package com.leaf.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.leaf.myleaffinance.MyApplication;
import com.yx.CreditMate.R;
import com.yx.CreditMate.TestBackend;
import com.leaf.activity.Ui;
import com.yx.CreditMate.TestLogin;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 我的账户: from the home screen's entry to the loan list, its plan, repayment and the apply-return page. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@BeforeClass
	public static void backend() {
		TestBackend.start();
	}

	@After
	public void reset() {
		TestLogin.disconnect();
		TestBackend.reset();
	}

	/** Logs in, taps 我的账户 on the home screen and waits for the loans. */
	static AccountActivity openAccount() {
		Activity home = TestLogin.login();
		// the card payment's result comes by push: wait until the push connection is up
		Ui.awaitPushes(home);
		home.findViewById(R.id.tv_02).performClick();
		final AccountActivity account = open(AccountActivity.class, TestLogin.nextStarted(AccountActivity.class.getName()));
		TestLogin.idleUntil(() -> account.listView.getAdapter() != null);
		return account;
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static Intent next(Activity from) {
		Intent i = shadowOf(from).getNextStartedActivity();
		assertNotNull(i);
		return i;
	}

	static View row(AccountActivity account, int id) {
		View row = account.listView.getAdapter().getView(account.listView.getHeaderViewsCount(), null, account.listView);
		return row.findViewById(id);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Types the trade password on the shuffled keypad of the password popup. */
	/** The dialog that tells the payment is being processed, null if none was shown. */
	static Dialog processing() {
		Dialog d = ShadowDialog.getLatestDialog();
		View message = d == null ? null : d.findViewById(R.id.dialog_message);
		return message instanceof TextView && ((TextView) message).getText().toString().equals("正在处理中...") ? d : null;
	}

	/** Row 立即还款 → amount → 选择支付方式, with the pay types loaded. */
	static AccountChoicePayActivity choosePay(AccountActivity account, String amount) {
		row(account, R.id.bt_ac_item_now_pay).performClick();
		AccountNowPayActivity nowPay = open(AccountNowPayActivity.class, next(account));
		((TextView) nowPay.findViewById(R.id.et_ac_nowpay_money)).setText(amount);
		nowPay.findViewById(R.id.bt_ac_nowpay_sure).performClick();
		final AccountChoicePayActivity choice = open(AccountChoicePayActivity.class, next(nowPay));
		TestLogin.idleUntil(() -> choice.cjLayout.getVisibility() == View.VISIBLE);
		return choice;
	}

	@Test
	public void accountShowsTotalsAndLoans() {
		AccountActivity account = openAccount();
		assertEquals("3000.00", text(account, R.id.tv_ac_allmoney));
		assertEquals("2084.00", text(account, R.id.tv_ac_waitpay));
		assertEquals("4/6", ((TextView) row(account, R.id.tv_ac_item_qishu)).getText().toString());
		assertEquals("3000.00", ((TextView) row(account, R.id.tv_ac_item_all_acmoney)).getText().toString());
	}

	/** By bank card the server debits at once; its push closes the pay screens and the account shows the new balance. */
	@Test
	public void repayByCardLowersWhatIsOwed() {
		AccountActivity account = openAccount();
		final AccountChoicePayActivity choice = choosePay(account, "19.99");
		assertEquals("19.99", text(choice, R.id.tv_ac_choicepay_money));
		assertEquals("尾号0000的帐号支付", text(choice, R.id.tv_ac_cj_bankcard));
		((android.widget.CheckBox) choice.findViewById(R.id.cb_ac_choicepay_cj)).setChecked(true);
		choice.findViewById(R.id.bt_ac_choicepay_sure).performClick();
		Ui.typePin("123456");
		TestLogin.idleUntil(() -> choice.isFinishing() && processing() != null);
		assertEquals("还款成功", ShadowToast.getTextOfLatestToast());
		// the request's answer: the "processing" notice, which its 确定 closes
		Button confirm = (Button) processing().findViewById(R.id.confirm);
		assertEquals(View.VISIBLE, confirm.getVisibility());
		confirm.performClick();
		assertTrue(!processing().isShowing());
		account.onResume();
		TestLogin.idleUntil(() -> text(account, R.id.tv_ac_waitpay).equals("2064.01"));
	}

	/** 提前还款 pays the remaining principal and settles the loan: nothing is owed and the row offers no more payments. */
	@Test
	public void payOffByCardSettlesTheLoan() {
		final AccountActivity account = openAccount();
		row(account, R.id.bt_ac_item_befor_pay).performClick();
		final AccountChoicePayActivity choice = open(AccountChoicePayActivity.class, next(account));
		TestLogin.idleUntil(() -> choice.cjLayout.getVisibility() == View.VISIBLE);
		assertEquals("2000.0", text(choice, R.id.tv_ac_choicepay_money));
		((android.widget.CheckBox) choice.findViewById(R.id.cb_ac_choicepay_cj)).setChecked(true);
		choice.findViewById(R.id.bt_ac_choicepay_sure).performClick();
		Ui.typePin("123456");
		TestLogin.idleUntil(() -> choice.isFinishing());
		account.onResume();
		TestLogin.idleUntil(() -> text(account, R.id.tv_ac_waitpay).equals("0.00"));
		assertEquals(View.GONE, row(account, R.id.ll_ac_item_befor_now).getVisibility());
	}

	/** By WeChat the payment goes to the payment SDK, whose stand-in answers unpaid: nothing is repaid. */
	@Test
	public void repayByWechatEndsUnpaid() {
		AccountActivity account = openAccount();
		AccountChoicePayActivity choice = choosePay(account, "100");
		// ticked and unticked again: no method is chosen
		((android.widget.CheckBox) choice.findViewById(R.id.cb_ac_choicepay_wechat)).setChecked(true);
		((android.widget.CheckBox) choice.findViewById(R.id.cb_ac_choicepay_wechat)).setChecked(false);
		choice.findViewById(R.id.bt_ac_choicepay_sure).performClick();
		assertEquals("请选择支付方式.", ShadowToast.getTextOfLatestToast());
		((android.widget.CheckBox) choice.findViewById(R.id.cb_ac_choicepay_wechat)).setChecked(true);
		choice.findViewById(R.id.bt_ac_choicepay_sure).performClick();
		Ui.typePin("123456");
		final Intent[] pay = new Intent[1];
		TestLogin.idleUntil(() -> (pay[0] = shadowOf(choice).getNextStartedActivity()) != null);
		Activity sdk = open(com.dorrafen.superpayment.SuperPaymentActivity.class, pay[0]);
		shadowOf(choice).receiveResult(pay[0], shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
		assertEquals("message : 未支付: 支付服务不可用", ShadowToast.getTextOfLatestToast());
		assertTrue(!choice.isFinishing());
		((TextView) account.findViewById(R.id.tv_ac_waitpay)).setText("");
		account.onRefresh();
		TestLogin.idleUntil(() -> !text(account, R.id.tv_ac_waitpay).isEmpty());
		assertEquals("2084.00", text(account, R.id.tv_ac_waitpay));
	}

	/** A loan's plan: paid and open terms; its contract is downloaded and handed to a PDF viewer. */
	@Test
	public void loanDetailShowsPlanAndOpensContract() throws Exception {
		AccountActivity account = openAccount();
		row(account, R.id.ll_ac_item_detail).performClick();
		final AccountDetailActivity detail = open(AccountDetailActivity.class, next(account));
		TestLogin.idleUntil(() -> detail.listView.getAdapter() != null);
		assertEquals(6, detail.listView.getAdapter().getCount());
		View paid = detail.listView.getAdapter().getView(0, null, detail.listView);
		View open = detail.listView.getAdapter().getView(2, null, detail.listView);
		assertEquals(View.VISIBLE, paid.findViewById(R.id.iv_ac_detail_item_finishedimg).getVisibility());
		assertEquals(View.GONE, open.findViewById(R.id.iv_ac_detail_item_finishedimg).getVisibility());
		assertEquals("521.00", ((TextView) open.findViewById(R.id.tv_ac_detail_item_nopaymoney)).getText().toString());
		detail.findViewById(R.id.tv_ac_detail_hetong).performClick();
		final Intent[] viewer = new Intent[1];
		TestLogin.idleUntil(() -> (viewer[0] = shadowOf(detail).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, viewer[0].getAction());
		assertEquals("application/pdf", viewer[0].getType());
		byte[] head = new byte[4];
		assertTrue((viewer[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		detail.getContentResolver().openInputStream(viewer[0].getData()).read(head);
		assertEquals("%PDF", new String(head, "US-ASCII"));
	}

	/** 申请还款: the confirm button swaps in the result page. */
	@Test
	public void applyReturnShowsTheResult() {
		AccountActivity account = openAccount();
		row(account, R.id.tv_ac_item_apply_return).performClick();
		AccountApplyReturnActivity apply = open(AccountApplyReturnActivity.class, next(account));
		apply.findViewById(R.id.bt_ac_applyreturn_sure).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		apply.getFragmentManager().executePendingTransactions();
		assertTrue(apply.getFragmentManager().findFragmentById(R.id.fl_ac_apply_return) instanceof ApplyResultFragment);
		apply.findViewById(R.id.bt_ac_applyresult_finish).performClick();
		assertTrue(apply.isFinishing());
	}

	/** The amount field: at most two decimals, a leading "." becomes "0.", no more than is owed; the rest owed is counted in whole cents. */
	@Test
	public void amountEntryRules() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountNowPayActivity.class);
		intent.putExtra("maxMoney", "2084.0");
		intent.putExtra("fpdId", "30001");
		AccountNowPayActivity nowPay = open(AccountNowPayActivity.class, intent);
		TextView money = (TextView) nowPay.findViewById(R.id.et_ac_nowpay_money);
		nowPay.findViewById(R.id.bt_ac_nowpay_sure).performClick();
		assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
		money.setText(".");
		assertEquals("0.", money.getText().toString());
		money.setText("19.999");
		assertEquals("19.99", money.getText().toString());
		assertEquals("(剩余还款2064.01)", text(nowPay, R.id.tv_ac_nowpay_max));
		money.setText("5000");
		assertEquals("2084.0", money.getText().toString());
		assertEquals("(剩余还款0.0)", text(nowPay, R.id.tv_ac_nowpay_max));
	}

	/** Without a known card number the card line has no tail, and the other pay types are still offered. */
	@Test
	public void payTypesWithoutCardNumber() {
		AccountActivity account = openAccount();
		MyApplication.bankCardNo = "";
		AccountChoicePayActivity choice = choosePay(account, "1");
		assertEquals("", text(choice, R.id.tv_ac_cj_bankcard));
		assertEquals(View.VISIBLE, choice.wechatLayout.getVisibility());
	}
}

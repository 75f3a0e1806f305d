package com.xm.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.leaf.activity.Ui;
import com.yx.CreditMate.CameraFrames;
import com.yx.CreditMate.TestBackend;
import com.yx.CreditMate.TestLogin;
import com.leaf.activity.Personal_Information_Activity;
import com.zenbedor.opencv.card.BankInfoActivity;
import com.zenbedor.opencv.card.IDCardActivity;
import com.zenbedor.opencv.card.IDCardBackActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.Mat;
import org.opencv.livebody.detection.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

/**
 * 实名认证 (J-creditauth-01..07): from the 实名认证 row of the personal-information screen (AuthConfig.startAuth),
 * through the card scans to the back-end stand-in's record.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthFlowTest {
	@BeforeClass
	public static void backend() {
		TestBackend.start();
	}

	@After
	public void reset() {
		TestBackend.reset();
	}

	/** The app's entry for a logged-in user: the avatar on the me tab, then 实名认证; the status check and the screen it opens. */
	static Intent startAuth(String phone) {
		TestLogin.login(phone, TestLogin.PASSWORD).findViewById(com.yx.CreditMate.R.id.user_touxiang).performClick();
		Activity profile = open(Personal_Information_Activity.class, TestLogin.nextStarted(Personal_Information_Activity.class.getName()));
		profile.findViewById(com.yx.CreditMate.R.id.rlrealname).performClick();
		return next(profile);
	}

	static Intent next(final Activity from) {
		final Intent[] started = new Intent[1];
		CameraFrames.idleUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, null);
		return started[0];
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The screen opens a scanner for its result; the scan runs on camera frames and its result comes back. */
	static void scanFor(Activity screen, Class<? extends Activity> scanner, List<Mat> frames, boolean tap) {
		Intent intent = next(screen);
		assertEquals(scanner.getName(), intent.getComponent().getClassName());
		Activity scan = CameraFrames.scan(Robolectric.buildActivity(scanner, intent), R.id.surface, frames, tap);
		shadowOf(screen).receiveResult(intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
	}

	/** The screen started another for its result: click on it, then hand its result back. */
	static <T extends Activity> T returned(Activity screen, Intent intent, T child) {
		assertTrue(child.isFinishing());
		shadowOf(screen).receiveResult(intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		return child;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static List<Mat> cardWithPortrait() {
		return Arrays.asList(CameraFrames.card(186), CameraFrames.card(190), CameraFrames.card(194), CameraFrames.card(198));
	}

	/** An unverified user gets the verification screen; a verified one the already-verified screen with the record. */
	@Test
	public void statusCheckOpensTheScreenOfTheUsersState() throws Exception {
		assertEquals(AuthHomeActivity.class.getName(), startAuth("13800000001").getComponent().getClassName());

		Intent verified = startAuth("13800000000");
		assertEquals(AuthHomeAlreadyActivity.class.getName(), verified.getComponent().getClassName());
		AuthHomeAlreadyActivity screen = open(AuthHomeAlreadyActivity.class, verified);
		assertEquals("张三", text(screen, ViewIds.tv01));
		assertEquals("中国工商银行", text(screen, ViewIds.tv04));
	}

	/**
	 * ID front, ID back and bank card scanned, trade password typed: the four images are uploaded
	 * and the submit binds the card; the success screen posts AuthEvent, com.leaf.authBack goes out,
	 * and the user then reads as verified.
	 */
	@Test
	public void verificationBindsTheScannedCardsAndTheUserReadsAsVerified() throws Exception {
		AuthHomeActivity home = open(AuthHomeActivity.class, startAuth("13800000001"));
		CameraFrames.idleUntil(() -> home.bankNames != null, null);

		home.findViewById(ViewIds.iv01).performClick();
		Intent idIntent = next(home);
		AuthResultIdActivity id = open(AuthResultIdActivity.class, idIntent);
		scanFor(id, IDCardActivity.class, cardWithPortrait(), false);
		assertEquals("张三", text(id, ViewIds.id_name));
		assertEquals("440305199001010000", text(id, ViewIds.id_num));

		id.findViewById(ViewIds.id_back).performClick();
		Intent backIntent = next(id);
		AuthResultIdbackActivity back = open(AuthResultIdbackActivity.class, backIntent);
		scanFor(back, IDCardBackActivity.class, Arrays.asList(CameraFrames.card(0)), true);
		assertEquals("深圳市公安局南山分局", text(back, ViewIds.back_name));
		back.findViewById(ViewIds.back_commit).performClick();
		returned(id, backIntent, back);
		returned(home, idIntent, id);
		// the scanned card and the face cropped from it stay in the app's own files
		assertTrue(new File(home.getFilesDir(), "xm_img_temp.jpg").isFile() && new File(home.getFilesDir(), "face.jpg").isFile());

		home.findViewById(ViewIds.iv03).performClick();
		Intent bankIntent = next(home);
		AuthResultBankActivity bank = open(AuthResultBankActivity.class, bankIntent);
		scanFor(bank, BankInfoActivity.class, Arrays.asList(CameraFrames.card(-1)), false);
		CameraFrames.idleUntil(() -> bank.bankTypeNames != null, null);
		assertEquals("6222021000012345678", text(bank, ViewIds.bank_tv));
		bank.findViewById(ViewIds.bank_commit).performClick();
		returned(home, bankIntent, bank);

		assertTrue(home.findViewById(ViewIds.bt_sure).isEnabled());
		home.findViewById(ViewIds.bt_sure).performClick();
		Ui.typePin("246810");
		Intent success = next(home);
		assertTrue(home.isFinishing());
		assertEquals(AuthSuccessActivity.class.getName(), success.getComponent().getClassName());
		assertEquals("com.leaf.authBack", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());

		AuthEvents events = new AuthEvents();
		EventBus.getDefault().register(events);
		try {
			open(AuthSuccessActivity.class, success).findViewById(ViewIds.finish).performClick();
		} finally {
			EventBus.getDefault().unregister(events);
		}
		assertNotNull(events.received);

		AuthHomeAlreadyActivity verified = open(AuthHomeAlreadyActivity.class, startAuth("13800000001"));
		assertEquals("张三", text(verified, ViewIds.tv01));
		assertEquals("中国工商银行", text(verified, ViewIds.tv04));
	}

	/** A verified user changes the bound card: the new card is scanned, the trade password set, the record holds the new card. */
	@Test
	public void verifiedUserRebindsAScannedCard() throws Exception {
		AuthHomeAlreadyActivity screen = open(AuthHomeAlreadyActivity.class, startAuth("13800000000"));
		CameraFrames.idleUntil(() -> screen.bankNameList != null, null);

		screen.findViewById(ViewIds.xiugai).performClick();
		Intent bankIntent = next(screen);
		AuthResultBankActivity bank = open(AuthResultBankActivity.class, bankIntent);
		scanFor(bank, BankInfoActivity.class, Arrays.asList(CameraFrames.card(-1)), false);
		CameraFrames.idleUntil(() -> bank.bankTypeNames != null, null);
		bank.findViewById(ViewIds.bank_commit).performClick();
		returned(screen, bankIntent, bank);
		Ui.typePin("135790");

		assertEquals(AuthSuccessActivity.class.getName(), next(screen).getComponent().getClassName());
		AuthHomeAlreadyActivity again = open(AuthHomeAlreadyActivity.class, startAuth("13800000000"));
		assertTrue(again.resultData.getString("acctCadNo").equals("6222021000012345678"));
	}

	/** EventBus 2 subscriber, as HomeFragment.onEventMainThread(AuthEvent). */
	public static class AuthEvents {
		AuthEvent received;

		public void onEventMainThread(AuthEvent event) {
			received = event;
		}
	}
}

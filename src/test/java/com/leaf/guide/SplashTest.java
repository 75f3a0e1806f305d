/*
 * Tests the splash screen against the test backend. The launcher opens SplashActivity, which
 * either starts the three-page guide and then login, or shows an update popup when the backend's
 * version is newer than the installed one. The first test completes the guide once and then
 * relaunches, expecting the guide to be skipped. The second test lowers the installed version,
 * then follows the popup's help link and its download through to the install intent.
 */
package com.leaf.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yx.CreditMate.R;
import com.yx.CreditMate.TestBackend;
import com.yx.CreditMate.TestLogin;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 闪屏 (版本检查, 更新下载安装) 和首次启动的引导页. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	private Application app;

	@Before
	public void setUp() {
		// The backend is only started here, not reset, unlike in the other test classes.
		TestBackend.start();
		app = RuntimeEnvironment.getApplication();
	}

	/** The app starts from its launcher and shows the splash; same version: the guide on first launch, then login. */
	@Test
	public void launcherShowsSplashThenGuideThenLogin() throws Exception {
		Activity splash = TestLogin.launch();
		assertTrue(splash instanceof SplashActivity);
		View content = ((android.view.ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		// Robolectric's shadow drawable records the resource it was built from, which is how the
		// background is matched to R.drawable.splash.
		assertEquals(R.drawable.splash, shadowOf(content.getBackground()).getCreatedFromResId());

		Intent welcome = TestLogin.nextStarted(WelcomeActivity.class.getName());
		WelcomeActivity guide = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpage);
		assertEquals(3, pager.getAdapter().getCount());
		View start = guide.findViewById(R.id.start_Button);
		assertEquals(View.GONE, start.getVisibility());
		// Pages count from zero, so item 2 is the last of the three; the start button must stay
		// GONE until the pager reaches it.
		pager.setCurrentItem(2);
		assertEquals(View.VISIBLE, start.getVisibility());
		start.performClick();
		TestLogin.nextStarted("com.leaf.login.LoginActivity");

		// 再次启动: 不再显示引导页, 直接进入登录页
		TestLogin.launch();
		// The second launch must go straight to login, so completing the guide once has to leave
		// state that lasts through this test.
		TestLogin.nextStarted("com.leaf.login.LoginActivity");
	}

	/** Server has a newer version: the update popup with the notes; help opens the link, update downloads and installs. */
	@Test
	public void newerVersionShowsUpdateAndInstallsDownload() throws Exception {
		PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
		// Lowering versionName to 0.9 puts it below the backend's 1.0, and that difference is what
		// brings up the popup.
		info.versionName = "0.9";
		TestLogin.launch();
		final PopupWindow[] pop = new PopupWindow[1];
		// The one-element array carries the popup out of the lambda, which can only capture
		// effectively final locals.
		TestLogin.idleUntil(() -> (pop[0] = shadowOf(app).getLatestPopupWindow()) != null);
		View v = pop[0].getContentView();
		assertEquals("当前版本：0.9", ((TextView) v.findViewById(R.id.tv_current)).getText().toString());
		assertEquals("最新版本：1.0", ((TextView) v.findViewById(R.id.tv_presvous)).getText().toString());
		assertEquals("修复已知问题", ((TextView) v.findViewById(R.id.textView01)).getText().toString());
		assertEquals("优化使用体验", ((TextView) v.findViewById(R.id.textView02)).getText().toString());
		// Only two notes are sent, so the third line stays hidden.
		assertEquals(View.GONE, v.findViewById(R.id.textView03).getVisibility());

		v.findViewById(R.id.help).performClick();
		Intent help = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, help.getAction());
		assertEquals("http://www.server.example:8080/download/creditmate.apk", help.getDataString());

		v.findViewById(R.id.bt_updata).performClick();
		final Intent[] install = new Intent[1];
		TestLogin.idleUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		File apk = new File(install[0].getData().getPath());
		assertTrue(apk.getName().startsWith("creditmate1.0_") && apk.length() > 0);
		// The install intent only starts once the download has ended, so the bar must already read
		// 100.
		assertEquals(100, ((ProgressBar) v.findViewById(R.id.download_progress)).getProgress());
	}
}

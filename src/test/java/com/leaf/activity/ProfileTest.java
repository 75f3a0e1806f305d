/*
 * Robolectric tests for the personal information screen opened from the avatar on the user tab,
 * run against a reset test backend. Nickname and email edits go through Personal_DataActivity,
 * opened by a profile row, and each outcome is checked in the shown dialog and in the user saved
 * by MyApplication.loadUserBean. Verification codes are read from TestBackend.smsCode by address
 * and purpose after the send button has been clicked.
 */
package com.leaf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.leaf.myleaffinance.MyApplication;
import com.yx.CreditMate.R;
import com.yx.CreditMate.TestBackend;
import com.yx.CreditMate.TestLogin;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 个人信息：头像、昵称、邮箱、退出登录 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	private Personal_Information_Activity profile;

	@Before
	public void openProfile() {
		TestBackend.start();
		TestBackend.reset();
		TestLogin.login().findViewById(R.id.user_touxiang).performClick();
		profile = Ui.open(Personal_Information_Activity.class);
	}

	@Test
	public void nicknameIsChanged() {
		assertEquals("小张", ((TextView) profile.findViewById(R.id.personal_information_nnm)).getText().toString());
		// The logged-in user is already verified.
		assertEquals("已认证成功", ((TextView) profile.findViewById(R.id.rlname_img)).getText().toString());
		profile.findViewById(R.id.personal_information_layout2).performClick();
		Activity data = Ui.open(Personal_DataActivity.class);
		((EditText) data.findViewById(R.id.change_name_edit)).setText("张小三");
		data.findViewById(R.id.bar_right).performClick();
		TestLogin.idleUntil(data::isFinishing);
		assertTrue(Ui.dialog().contains("昵称修改成功"));
		assertEquals("张小三", MyApplication.loadUserBean().getNickname());
	}

	@Test
	public void emailIsChangedAfterTheOldOneIsVerified() {
		profile.findViewById(R.id.personal_information_layout6).performClick();
		Activity data = Ui.open(Personal_DataActivity.class);
		// 第一步：发到原邮箱的验证码
		data.findViewById(R.id.change_emails_timebutton).performClick();
		// Codes are looked up by address and purpose; update_mal_pwd is the one sent to the
		// current mailbox.
		TestLogin.idleUntil(() -> TestBackend.smsCode("zhangsan@163.com", "update_mal_pwd") != null);
		((EditText) data.findViewById(R.id.change_meailb_recode)).setText(TestBackend.smsCode("zhangsan@163.com", "update_mal_pwd"));
		data.findViewById(R.id.change_emali_pay_sure_button).performClick();
		EditText newMail = (EditText) data.findViewById(R.id.changemails_pay_code);
		TestLogin.idleUntil(() -> newMail.isShown());
		// 第二步：新邮箱和发到新邮箱的验证码
		newMail.setText("zhang@126.com");
		// Enabling the button by hand lets the second send go through at once instead of waiting
		// for it to become clickable again.
		data.findViewById(R.id.change_emails_timebutton).setEnabled(true);
		data.findViewById(R.id.change_emails_timebutton).performClick();
		TestLogin.idleUntil(() -> TestBackend.smsCode("zhang@126.com", "set_mal_pwd") != null);
		((EditText) data.findViewById(R.id.change_meailb_recode)).setText(TestBackend.smsCode("zhang@126.com", "set_mal_pwd"));
		// a listed name in the part before @ does not make the domain a supported one
		newMail.setText("fan163@qq.com");
		data.findViewById(R.id.change_emali_pay_sure_button).performClick();
		// The address is rejected with a 系统目前只支持 dialog, which is closed with 确定 before the retry.
		assertTrue(Ui.dialog().contains("系统目前只支持"));
		Ui.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
		newMail.setText("zhang@126.com");
		data.findViewById(R.id.change_emali_pay_sure_button).performClick();
		// The retry succeeds with the second code still in the field.
		TestLogin.idleUntil(() -> Ui.dialog().contains("修改邮箱成功"));
		assertEquals("zhang@126.com", MyApplication.loadUserBean().getCustMal());
	}

	@Test
	public void avatarFromTheGalleryIsUploaded() throws Exception {
		profile.findViewById(R.id.personal_information_layout1).performClick();
		// 弹窗：从相册中选择
		Ui.popupClick(R.id.item_popupwindows_Photo);
		// The popup starts an ACTION_PICK for result; the test writes a 40x40 JPEG into the cache
		// directory and returns its file uri.
		Intent pick = org.robolectric.Shadows.shadowOf(profile).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The result goes straight to onActivityResult with request code 2 and the file uri as
		// data.
		profile.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		TestLogin.idleUntil(() -> Ui.dialog().contains("更换成功"));
		// A completed upload leaves a non-empty docId on the saved user.
		assertTrue(!MyApplication.loadUserBean().getDocId().isEmpty());
	}

	@Test
	public void logoutGoesToTheLoginPage() {
		// Logging out starts LoginActivity and finishes the profile.
		profile.findViewById(R.id.personal_information_button).performClick();
		assertNotNull(TestLogin.nextStarted("com.leaf.login.LoginActivity"));
		assertTrue(profile.isFinishing());
	}
}

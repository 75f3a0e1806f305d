/*
 * Fills the personal-information form in its two variants, chosen by the "id" extra: "worker"
 * gives the job form, "student" the school form inside StudentMessageFragment. Each test starts
 * with CreditServer.enter, opens the screen through open, fills text fields and popup choices,
 * submits with bt_next, then checks the part of the seed user's application the back end stored,
 * jobInfo or schInfo. The student test also uploads two photos through the gallery and reopens the
 * form to check that the saved values load back.
 */
package com.xm.credit.jobinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.xm.credit.CreditServer;
import com.xm.credit.CreditViewIds;
import com.xm.credit.activity.CreditPerfectInformationActivity;
import com.xm.credit.activity.CreditPersonalMessageActivity;
import com.yx.CreditMate.TestLogin;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The personal information step: the worker's job form and the student's school form with its photos. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

	@Test
	public void workerFormSavesJobInfo() throws Exception {
		CreditServer.enter();
		// open returns only once bt_next exists, so the fields below are in place.
		Activity form = open("worker");
		type(form, CreditViewIds.et_sx_companyName, "深圳科技有限公司");
		type(form, CreditViewIds.et_sx_primSchName, "深圳中学");
		type(form, CreditViewIds.et_sx_bankCard, CreditServer.CARD);
		type(form, CreditViewIds.et_sx_wages, "8000");
		type(form, CreditViewIds.et_sx_companyBossNm, "李总");
		type(form, CreditViewIds.et_sx_companyMbl, "13900000001");
		type(form, CreditViewIds.et_sx_bffName, "王五");
		type(form, CreditViewIds.et_sx_bffMbl, "13900000002");
		// Each choice row opens a popup list; pick clicks the row whose text matches.
		form.findViewById(CreditViewIds.ll_sx_choice_companyProperty).performClick();
		CreditServer.pick("民营企业");
		form.findViewById(CreditViewIds.ll_sx_choice_workYears).performClick();
		CreditServer.pick("3-5年");
		form.findViewById(CreditViewIds.ll_sx_choice_payDay).performClick();
		CreditServer.pick("15");
		form.findViewById(CreditViewIds.bt_next).performClick();
		// A successful submit opens the information-completion hub.
		TestLogin.nextStarted(CreditPerfectInformationActivity.class.getName());

		JSONObject job = CreditServer.application().getJSONObject("jobInfo");
		assertEquals("深圳科技有限公司", job.getString("companyName"));
		assertEquals("民营企业", job.getString("companyProperty"));
		// Work years are stored as a code, "2" for the 3-5 year row, while company property and
		// pay day keep their shown text.
		assertEquals("2", job.getString("workYears"));
		assertEquals("15", job.getString("payDay"));
		assertEquals("13900000002", job.getString("bffMbl"));
	}

	/** Both photos are uploaded and their ids submitted; the saved form comes back with its education level. */
	@Test
	public void studentFormSavesSchoolInfoWithPhotos() throws Exception {
		CreditServer.enter();
		Activity form = open("student");
		form.findViewById(CreditViewIds.ll_sx_choice_schoolroll).performClick();
		CreditServer.pick("本科");
		form.findViewById(CreditViewIds.ll_sx_choice_schoolstarttime).performClick();
		// The start-year list includes the current year, so the test picks it from Calendar, not a
		// fixed year.
		CreditServer.pick(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
		type(form, CreditViewIds.et_sx_schoolName, "深圳大学");
		type(form, CreditViewIds.et_sx_schoolGrade, "大二");
		type(form, CreditViewIds.et_sx_schoolMajor, "计算机");
		type(form, CreditViewIds.et_sx_primSchName, "深圳中学");
		type(form, CreditViewIds.et_sx_stu_addr, "南山区学苑大道1号");
		type(form, CreditViewIds.et_sx_bankCard, CreditServer.CARD);
		type(form, CreditViewIds.et_sx_costOfLiv, "1500");
		type(form, CreditViewIds.et_sx_bffName, "王五");
		type(form, CreditViewIds.et_sx_bffMbl, "13900000002");
		type(form, CreditViewIds.et_sx_fredName, "赵六");
		type(form, CreditViewIds.et_sx_fredMbl, "13900000003");
		// The one-month remittance button is saved as remitCy "1".
		form.findViewById(CreditViewIds.rb_sx_one_month).performClick();
		// The fragment holds the uploaded photo ids; groPho and certPho stay empty until each
		// upload answers.
		final StudentMessageFragment fragment = (StudentMessageFragment) form.getFragmentManager()
				.findFragmentById(CreditViewIds.fl_sx_personal_message);
		// Each upload is awaited before the next photo is tapped, so pick always acts on the popup
		// just shown.
		photo(form, CreditViewIds.iv_sx_groPho);
		TestLogin.idleUntil(() -> !fragment.groPho.isEmpty());
		photo(form, CreditViewIds.iv_sx_certPho);
		TestLogin.idleUntil(() -> !fragment.certPho.isEmpty());
		form.findViewById(CreditViewIds.bt_next).performClick();
		TestLogin.nextStarted(CreditPerfectInformationActivity.class.getName());

		JSONObject school = CreditServer.application().getJSONObject("schInfo");
		// The education level is stored as code "BK" and shown again as its label when the form is
		// reopened.
		assertEquals("BK", school.getString("schoolLv"));
		assertEquals("1", school.getString("remitCy"));
		assertNotNull(CreditServer.file(school.getString("groPho")));
		assertNotNull(CreditServer.file(school.getString("certPho")));

		// Saved schInfo loads asynchronously on reopening; the level text filling in marks the
		// load as done.
		Activity again = open("student");
		final TextView level = (TextView) again.findViewById(CreditViewIds.tv_sx_schoolroll);
		TestLogin.idleUntil(() -> level.getText().length() > 0);
		assertEquals("本科", level.getText().toString());
		assertEquals("深圳大学", ((EditText) again.findViewById(CreditViewIds.et_sx_schoolName)).getText().toString());
		// saved with no region picked: the fields after the address are filled as well
		assertEquals(CreditServer.CARD, ((EditText) again.findViewById(CreditViewIds.et_sx_bankCard)).getText().toString());
	}

	/** The personal message screen as the identity choice opens it, after its first request has been answered. */
	private static Activity open(String id) {
		// Builds the Intent the identity choice sends, with "id" selecting the form variant.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreditPersonalMessageActivity.class).putExtra("id", id);
		final Activity form = Robolectric.buildActivity(CreditPersonalMessageActivity.class, intent).setup().get();
		TestLogin.idleUntil(() -> form.findViewById(CreditViewIds.bt_next) != null);
		return form;
	}

	private static void type(Activity form, int id, String text) {
		((EditText) form.findViewById(id)).setText(text);
	}

	/** Taps the photo, chooses the gallery and hands back a picture. */
	private static void photo(Activity form, int id) throws Exception {
		// The gallery choice must start ACTION_PICK; both photos return a cache file named
		// photo.png, the second written only after the first upload has answered.
		form.findViewById(id).performClick();
		CreditServer.pick("从相册中选择");
		ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(CreditServer.imageFile("photo.png")));
	}
}

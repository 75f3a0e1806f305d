/*
 * Walks the first screens of the credit flow: the home buttons, the agreement, the case notice
 * with the liveness check, the base questions and the student/worker choice. Every test except the
 * two home-button ones starts from CreditServer.enter, which reseeds the back end and clears flow
 * state, then builds the screen under test directly with Robolectric and follows the Intents it
 * starts. TestLogin.nextStarted and idleUntil wait for asynchronous requests. Results are checked
 * on screen (toasts, texts, next activity) and in the seed user's application held by the back
 * end.
 */
package com.xm.credit.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.xm.credit.CreditServer;
import com.xm.credit.CreditViewIds;
import com.xm.credit.device.ApiPaths;
import com.xm.credit.device.ParamUtils;
import com.xm.credit.flow.CreditFlow;
import com.yx.CreditMate.R;
import com.yx.CreditMate.TestLogin;
import com.zenbedor.opencv.livebody.LiveBodyActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The credit flow from the home screen to the identity choice: start, agreement, case notice and liveness, questions. */
@RunWith(RobolectricTestRunner.class)
public class CreditFlowTest {

	/** "我要授信" on the home screen stores the identity every credit request sends and opens the agreement. */
	@Test
	public void homeCreditButtonOpensAgreement() {
		// Unlike the later tests this one logs in without CreditServer.enter; the checks read what
		// the click stored through ParamUtils.
		Activity home = TestLogin.login();
		home.findViewById(R.id.home_shouxin).performClick();
		TestLogin.nextStarted(CreditAgreeProtocolActivity.class.getName());
		// Merchant number and ID card must be the seed user's values from CreditServer's
		// constants.
		assertEquals(CreditServer.PLAT_NO, ParamUtils.getParam(home, "mechantsno"));
		assertEquals(CreditServer.ID_CARD, ParamUtils.getParam(home, "idcard"));
		assertEquals("http://www.service-host.example:8080", ApiPaths.host);
	}

	/** The agent's "comprehensive credit" (user type not 0) opens the same flow with that user's identity. */
	@Test
	public void agentHomeOpensComprehensiveCredit() {
		// Another user: its home screen offers the comprehensive-credit entry tv_01, and the
		// stored ID card is that user's, not the seed's.
		Activity home = TestLogin.login("13800000003", TestLogin.PASSWORD);
		home.findViewById(R.id.tv_01).performClick();
		TestLogin.nextStarted(CreditAgreeProtocolActivity.class.getName());
		assertEquals("440305199001010003", ParamUtils.getParam(home, "idcard"));
	}

	/** The agreement is signed only once its box is ticked; then the case notice opens. */
	@Test
	public void agreementSignsAndOpensCaseNotice() throws Exception {
		Intent intent = CreditServer.enter();
		Activity agree = Robolectric.buildActivity(CreditAgreeProtocolActivity.class, intent).setup().get();
		// With the box unticked, signing only shows a toast; assertNull proves no activity was
		// queued.
		agree.findViewById(CreditViewIds.bt_sx_agree).performClick();
		assertEquals("请先勾选：保密与授信协议", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(agree).getNextStartedActivity());

		((CheckBox) agree.findViewById(CreditViewIds.cb_sx_agree)).setChecked(true);
		agree.findViewById(CreditViewIds.bt_sx_agree).performClick();
		TestLogin.nextStarted(CreditExampleActivity.class.getName());
		// Signing writes a "signed" key into the application before the case notice opens.
		assertTrue(CreditServer.application().has("signed"));

		// The protocol link opens a screen whose "url" extra is the user-protocol URL; only the
		// extra is checked, not the target class.
		agree.findViewById(CreditViewIds.tv_sx_protocol).performClick();
		assertEquals(ApiPaths.userProtocolUrl, shadowOf(agree).getNextStartedActivity().getStringExtra("url"));
	}

	/** The case notice shows, the liveness video and frame are uploaded and checked, then the questions open; once passed, the check is skipped. */
	@Test
	public void livenessCheckOpensQuestions() throws Exception {
		CreditServer.enter();
		CreditExampleActivity example = Robolectric.buildActivity(CreditExampleActivity.class).setup().get();
		final TextView notice = (TextView) example.findViewById(CreditViewIds.tv_sx_example);
		// The notice text comes from a request, so the test waits for it to be non-empty before
		// reading it.
		TestLogin.idleUntil(() -> notice.getText().length() > 0);
		assertTrue(notice.getText().toString().startsWith("案例须知"));

		example.findViewById(CreditViewIds.bt_sx_readed).performClick();
		// Reading the notice starts LiveBodyActivity for a result; the test delivers that result
		// itself below.
		ShadowActivity.IntentForResult live = shadowOf(example).getNextStartedActivityForResult();
		assertEquals(LiveBodyActivity.class.getName(), live.intent.getComponent().getClassName());
		// LiveBodyActivity's answer: the recorded video and the image of the face
		String data = "video:" + file("live.3gp", "VIDEO") + "####img:" + file("live.jpg", "IMAGE") + "####docId:";
		shadowOf(example).receiveResult(live.intent, Activity.RESULT_OK, new Intent().putExtra("data", data));
		TestLogin.nextStarted(CreditBaseQuestionActivity.class.getName());
		JSONObject app = CreditServer.application();
		// The application holds file ids, and the stored bytes equal the written contents, so each
		// file is uploaded unchanged.
		assertArrayEquals("VIDEO".getBytes(), CreditServer.file(app.getString("livenessVideo")));
		assertArrayEquals("IMAGE".getBytes(), CreditServer.file(app.getString("livenessDoc")));

		// Once the check has passed, a second tap starts the questions as a plain activity, not
		// for a result.
		example.findViewById(CreditViewIds.bt_sx_readed).performClick();
		assertEquals(CreditBaseQuestionActivity.class.getName(),
				shadowOf(example).getNextStartedActivity().getComponent().getClassName());
	}

	/** All questions must be answered; the answers are saved and the student/worker choice follows. */
	@Test
	public void answeredQuestionsLeadToIdentityChoice() throws Exception {
		CreditServer.enter();
		final CreditBaseQuestionActivity questions = Robolectric.buildActivity(CreditBaseQuestionActivity.class).setup().get();
		// The three question rows load asynchronously; answering before all are laid out would
		// miss rows.
		TestLogin.idleUntil(() -> questions.listView.getChildCount() == 3);
		answer(questions, 0, CreditViewIds.tv_base_question_yes);
		questions.findViewById(CreditViewIds.bt_sx_example_next).performClick();
		// With only row 0 answered, next shows a toast and starts nothing.
		assertEquals("请完善信息再提交", ShadowToast.getTextOfLatestToast());

		answer(questions, 1, CreditViewIds.tv_base_question_no);
		answer(questions, 2, CreditViewIds.tv_base_question_yes);
		questions.findViewById(CreditViewIds.bt_sx_example_next).performClick();
		Intent identity = TestLogin.nextStarted(CreditIdentityActivity.class.getName());
		// Answers are keyed by question number from 1, yes as 1 and no as 0: rows 0, 1, 2 answered
		// yes, no, yes give {"1":1,"2":0,"3":1}.
		assertEquals("{\"1\":1,\"2\":0,\"3\":1}", CreditServer.application().getJSONObject("answers").toString());

		Activity choice = Robolectric.buildActivity(CreditIdentityActivity.class, identity).setup().get();
		choice.findViewById(CreditViewIds.bt_sx_id_student).performClick();
		Intent next = shadowOf(choice).getNextStartedActivity();
		assertEquals(CreditPersonalMessageActivity.class.getName(), next.getComponent().getClassName());
		// The student button sends "student" as the "id" extra, the value PersonalInfoTest.open
		// uses to get the school form.
		assertEquals("student", next.getStringExtra("id"));
	}

	/**
	 * row is a child index of the ListView, so it reaches only rows currently laid out; the radio
	 * button is found by id inside that row.
	 */
	private static void answer(CreditBaseQuestionActivity questions, int row, int button) {
		View item = questions.listView.getChildAt(row);
		((RadioButton) item.findViewById(button)).performClick();
	}

	/**
	 * Writes content to a cache file and returns its absolute path, the form the liveness result
	 * string carries.
	 */
	private static String file(String name, String content) throws Exception {
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		FileOutputStream out = new FileOutputStream(f);
		out.write(content.getBytes());
		out.close();
		return f.getAbsolutePath();
	}
}

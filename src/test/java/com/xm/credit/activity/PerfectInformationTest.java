/*
 * Covers the steps after the personal form: the emergency-contact screen, the group photo with a
 * shop assistant, and the hub that submits and opens the audit result. Each test starts with
 * CreditServer.enter, builds screens directly with Robolectric, fills fields through type and
 * popup rows through CreditServer.pick, then checks the application the back end stores for the
 * seed user. openContacts waits for the contact list to load before anything is touched, and
 * reopening a screen checks that saved values come back.
 */
package com.xm.credit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.xm.credit.CreditServer;
import com.xm.credit.CreditViewIds;
import com.yx.CreditMate.TestLogin;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** "完善信息": the emergency contacts, the group photo with a shop assistant, and the audit result. */
@RunWith(RobolectricTestRunner.class)
public class PerfectInformationTest {

	@Test
	public void contactsAreSavedAndShownAgain() throws Exception {
		CreditServer.enter();
		CreditContactActivity contacts = openContacts();
		// The relation is chosen from a popup before typing; the chosen label is what reappears
		// when the screen is opened again.
		contacts.findViewById(CreditViewIds.rl_relative_fm).performClick();
		CreditServer.pick("父亲");
		type(contacts, CreditViewIds.father_mother_name, "张父");
		// A nine-digit phone is rejected on confirm with a toast naming the father/mother phone;
		// the other contact's eleven-digit number passes.
		type(contacts, CreditViewIds.father_mother_phone, "139000000");
		contacts.findViewById(CreditViewIds.rl_relative).performClick();
		CreditServer.pick("朋友");
		type(contacts, CreditViewIds.orther_man_name, "李四");
		type(contacts, CreditViewIds.orther_man_phone, "13900000012");
		contacts.findViewById(CreditViewIds.cnfirm_contact).performClick();
		assertEquals("父亲或母亲的手机号有误!", ShadowToast.getTextOfLatestToast());

		type(contacts, CreditViewIds.father_mother_phone, "13900000011");
		contacts.findViewById(CreditViewIds.cnfirm_contact).performClick();
		// A successful save finishes the screen with resCode "0" in its result.
		TestLogin.idleUntil(contacts::isFinishing);
		assertEquals("0", shadowOf(contacts).getResultIntent().getStringExtra("resCode"));
		JSONArray saved = CreditServer.application().getJSONArray("contacts");
		// Contacts are stored in screen order with type codes: "1" for the father choice and "10"
		// for the friend.
		assertEquals("1", saved.getJSONObject(0).getString("contactType"));
		assertEquals("张父", saved.getJSONObject(0).getString("contactName"));
		assertEquals("10", saved.getJSONObject(1).getString("contactType"));

		// A new screen loads the saved contacts back into the name, relation label and phone
		// fields.
		final CreditContactActivity again = openContacts();
		assertEquals("张父", ((EditText) again.findViewById(CreditViewIds.father_mother_name)).getText().toString());
		assertEquals("父亲", ((TextView) again.findViewById(CreditViewIds.tv_relative_fm)).getText().toString());
		assertEquals("13900000012", ((EditText) again.findViewById(CreditViewIds.orther_man_phone)).getText().toString());
	}

	/** Saving again keeps each saved contact's id with that contact, whatever order they were loaded in. */
	@Test
	public void savedContactsKeepTheirIds() throws Exception {
		CreditServer.enter();
		// This first open creates the application, which seed needs; the second open then loads
		// the seeded contacts.
		openContacts();
		// Seeded in reverse order: id 70 is the friend (type 10), id 71 the father (type 1).
		CreditServer.seed("contacts", "[{\"id\":\"70\",\"contactType\":\"10\",\"contactName\":\"李四\",\"contactMbl\":\"13900000012\"},"
				+ "{\"id\":\"71\",\"contactType\":\"1\",\"contactName\":\"张父\",\"contactMbl\":\"13900000011\"}]");
		CreditContactActivity contacts = openContacts();
		// Confirming with no edits resaves what was loaded; the father comes back first with 71
		// and the friend second with 70, so each id followed its contact, not its load position.
		contacts.findViewById(CreditViewIds.cnfirm_contact).performClick();
		TestLogin.idleUntil(contacts::isFinishing);
		JSONArray saved = CreditServer.application().getJSONArray("contacts");
		assertEquals("71", saved.getJSONObject(0).getString("id"));
		assertEquals("70", saved.getJSONObject(1).getString("id"));
	}

	@Test
	public void groupPhotoWithShopAssistantIsUploaded() throws Exception {
		CreditServer.enter();
		Activity photo = Robolectric.buildActivity(CreditGroupPhotoActivity.class).setup().get();
		// With the assistant account empty, next stops at a toast before the photo is checked.
		photo.findViewById(CreditViewIds.bt_next).performClick();
		assertEquals("输入的店员帐号有误!", ShadowToast.getTextOfLatestToast());

		type(photo, CreditViewIds.et_shop_assistant, "13800000005");
		// Tapping the photo opens a source popup; the gallery row starts a pick for a result,
		// answered with an image from CreditServer.imageFile.
		photo.findViewById(CreditViewIds.iv_grooup_photo).performClick();
		CreditServer.pick("从相册中选择");
		ShadowActivity.IntentForResult pick = shadowOf(photo).getNextStartedActivityForResult();
		shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(CreditServer.imageFile("group.png")));
		photo.findViewById(CreditViewIds.bt_next).performClick();
		// The upload is asynchronous; success finishes the screen with RESULT_OK and stores the
		// assistant account and a photo file id.
		TestLogin.idleUntil(photo::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
		JSONObject app = CreditServer.application();
		assertEquals("13800000005", app.getString("groupClerk"));
		assertNotNull(CreditServer.file(app.getString("groupPhoto")));
	}

	/** Submitting needs the contacts; the audit screen waits for the back end's verdict and then closes the whole flow. */
	@Test
	public void submittedApplicationShowsAuditResult() throws Exception {
		CreditServer.enter();
		Activity hub = Robolectric.buildActivity(CreditPerfectInformationActivity.class).setup().get();
		hub.findViewById(CreditViewIds.tv_contact).performClick();
		ShadowActivity.IntentForResult contacts = shadowOf(hub).getNextStartedActivityForResult();
		assertEquals(CreditContactActivity.class.getName(), contacts.intent.getComponent().getClassName());
		// the contact screen answers RESULT_OK even when saving failed; its resCode decides
		shadowOf(hub).receiveResult(contacts.intent, Activity.RESULT_OK, new Intent().putExtra("resCode", "-1"));
		// With resCode "-1" the hub still counts the contacts as missing and only shows a toast.
		hub.findViewById(CreditViewIds.bt_next).performClick();
		assertEquals("请先完善紧急联系人", ShadowToast.getTextOfLatestToast());
		// A second result for the same request with resCode "0" marks the contacts as done, so
		// submitting proceeds.
		shadowOf(hub).receiveResult(contacts.intent, Activity.RESULT_OK, new Intent().putExtra("resCode", "0"));
		hub.findViewById(CreditViewIds.bt_next).performClick();
		Intent audit = shadowOf(hub).getNextStartedActivity();
		// The audit screen opens in its waiting state, so the success panel starts hidden.
		assertEquals("wait", audit.getStringExtra("resultFlag"));

		final Activity result = Robolectric.buildActivity(CreditAuditResultActivity.class, audit).setup().get();
		final View success = result.findViewById(CreditViewIds.ll_auditresult_success);
		assertEquals(View.GONE, success.getVisibility());
		// seed needs an existing application, so the test waits for one before setting its parts.
		TestLogin.idleUntil(() -> {
			try {
				return CreditServer.application() != null;
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		// Once liveness, answers, job info and contacts are present (the contacts may be an empty
		// list), the audit screen comes to show its success panel.
		CreditServer.seed("livenessDoc", "\"1\"");
		CreditServer.seed("answers", "{\"1\":1}");
		CreditServer.seed("jobInfo", "{\"companyName\":\"深圳科技有限公司\"}");
		CreditServer.seed("contacts", "[]");
		TestLogin.idleUntil(() -> success.getVisibility() == View.VISIBLE);
		assertEquals("我知道了", ((TextView) result.findViewById(CreditViewIds.btn_audit_result)).getText().toString());

		// The acknowledgement button finishes both the audit screen and the hub that opened it.
		result.findViewById(CreditViewIds.btn_audit_result).performClick();
		assertTrue(hub.isFinishing());
		assertTrue(result.isFinishing());
	}

	/**
	 * Builds a fresh contact screen and waits until contactList is set; tests open it more than
	 * once and each instance must load on its own.
	 */
	private static CreditContactActivity openContacts() {
		final CreditContactActivity contacts = Robolectric.buildActivity(CreditContactActivity.class).setup().get();
		TestLogin.idleUntil(() -> contacts.contactList != null);
		return contacts;
	}

	/**
	 * Sets the text directly; no key events are sent.
	 */
	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}
}

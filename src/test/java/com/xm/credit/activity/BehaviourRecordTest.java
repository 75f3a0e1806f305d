/*
 * Drives the contact step of the credit flow as a user would (two touches, a name edit, a relation
 * chosen after two taps on its row, the app left and reopened, then back) and reads back the step
 * record the back end stored. CreditServer.enter reseeds the back end and clears flow state first,
 * and the assertions read the newest record of the seed user.
 */
package com.xm.credit.activity;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.xm.credit.CreditServer;
import com.xm.credit.CreditViewIds;
import com.yx.CreditMate.TestLogin;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The behaviour record of a step: field edits (one recorder per field), leaving the app, touch pressure. */
@RunWith(RobolectricTestRunner.class)
public class BehaviourRecordTest {

	@Test
	public void contactStepRecordCarriesEditsExitsAndPressure() throws Exception {
		CreditServer.enter();
		ActivityController<CreditContactActivity> controller = Robolectric.buildActivity(CreditContactActivity.class).setup();
		final CreditContactActivity contacts = controller.get();
		// Waits until contactList is non-null, the same readiness check
		// PerfectInformationTest.openContacts uses, before any field is touched.
		TestLogin.idleUntil(() -> contacts.contactList != null);
		// Two touch-downs with pressures 0.25 and 0.75 make the single pressure row checked below:
		// min 0.25, max 0.75, average (0.25 + 0.75) / 2 = 0.5.
		touch(contacts, 0.25f);
		touch(contacts, 0.75f);
		((EditText) contacts.findViewById(CreditViewIds.father_mother_name)).setText("张父");
		// the relation row is tapped twice: its recorder is attached once
		contacts.findViewById(CreditViewIds.rl_relative).performClick();
		contacts.findViewById(CreditViewIds.rl_relative).performClick();
		CreditServer.pick("朋友");
		// Pause and stop, then start and resume, is the one leave-and-return that the single exit
		// record counts.
		controller.pause().stop();
		controller.start().resume();
		// Back ends the step with endFlag "B"; the record arrives asynchronously, so the test
		// polls until one exists.
		contacts.findViewById(CreditViewIds.iv_back).performClick();
		TestLogin.idleUntil(() -> {
			try {
				// stepRecords throws checked exceptions, which the wait condition cannot; they are
				// rethrown unchecked so a back-end failure fails the test.
				return CreditServer.stepRecords().length() > 0;
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});

		JSONObject record = CreditServer.stepRecords().getJSONObject(0);
		assertEquals("CTT", record.getString("stepFlag"));
		assertEquals("B", record.getString("endFlag"));
		JSONArray edits = record.getJSONArray("operRecs");
		// Edits come in order of first action: the father/mother name, then the other contact's
		// relation; the second tap adds no third entry.
		assertEquals(2, edits.length());
		assertEquals("cttName_f", edits.getJSONObject(0).getString("operFlag"));
		assertEquals("octtType", edits.getJSONObject(1).getString("operFlag"));
		assertEquals(1, record.getJSONArray("exitRecs").length());
		JSONArray pressure = record.getJSONArray("sinRecs");
		assertEquals(1, pressure.length());
		assertEquals("0.25", pressure.getJSONObject(0).getString("minVal"));
		assertEquals("0.75", pressure.getJSONObject(0).getString("maxVal"));
		assertEquals("0.5", pressure.getJSONObject(0).getString("avgVal"));
	}

	/**
	 * Dispatches only ACTION_DOWN at (10, 10) with the given pressure; no UP follows, and the
	 * event is recycled after dispatch.
	 */
	private static void touch(CreditContactActivity activity, float pressure) {
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, pressure, 1, 0, 1, 1, 0, 0);
		activity.dispatchTouchEvent(down);
		down.recycle();
	}
}

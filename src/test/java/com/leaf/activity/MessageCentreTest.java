/*
 * Robolectric tests for the message centre and its per-conversation detail, run against the test
 * backend. openMessageCentre logs in, opens MessageHomeActivity from the home screen's message
 * icon and waits until both conversations are loaded, so every test starts with two entries in
 * messages. A detail is started for result: a test opens it from the recorded intent and, after
 * deleting, hands the detail's result back to the centre with receiveResult. Deletion is exercised
 * through select-all, through a single checkbox, across recycled row views, and by swiping a row
 * in the centre.
 */
package com.leaf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.yx.CreditMate.R;
import com.yx.CreditMate.TestBackend;
import com.yx.CreditMate.TestLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 消息中心：会话列表、一个会话的消息、删除 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

	private MessageHomeActivity centre;

	@Before
	public void openMessageCentre() {
		TestBackend.start();
		TestBackend.reset();
		TestLogin.login().findViewById(R.id.iv_msg).performClick();
		centre = Ui.open(MessageHomeActivity.class);
		// 两个会话：系统通知（2条）和赵商户（1条）
		TestLogin.idleUntil(() -> centre.messages.size() == 2);
	}

	@Test
	public void deletingAllMessagesOfAConversationRemovesIt() {
		// Position 0 is the system notice conversation with two messages; its detail is started
		// for result, so the intent is taken from getNextStartedActivityForResult.
		centre.listView.performItemClick(null, 0, 0);
		Intent open = shadowOf(centre).getNextStartedActivityForResult().intent;
		PushMessageDetailActivity detail = Ui.open(PushMessageDetailActivity.class, open);
		TestLogin.idleUntil(() -> detail.messages.size() == 2);
		assertTrue(Ui.texts(detail.messageListView).contains("欢迎使用"));
		// Clicking the title text enters the mode in which messages can be selected.
		detail.findViewById(R.id.backtitletext_text).performClick();
		detail.findViewById(R.id.message_deleteall_selected).performClick();
		detail.findViewById(R.id.message_detail_delete_selected).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		// Deleting every message finishes the detail with RESULT_OK.
		TestLogin.idleUntil(detail::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
		// The centre gets the result only when it is passed back here; it then drops the emptied
		// conversation, leaving u10004.
		shadowOf(centre).receiveResult(open, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
		assertEquals(1, centre.messages.size());
		assertEquals("u10004", centre.messages.get(0).getSopenId());
		// 服务器上也只剩一个会话
		centre.loadMessages(1, 20);
		TestLogin.idleUntil(() -> centre.listView.getVisibility() == View.VISIBLE);
		assertEquals(1, centre.messages.size());
	}

	@Test
	public void deletingSomeMessagesKeepsTheRest() {
		centre.listView.performItemClick(null, 0, 0);
		PushMessageDetailActivity detail = Ui.open(PushMessageDetailActivity.class,
				shadowOf(centre).getNextStartedActivityForResult().intent);
		TestLogin.idleUntil(() -> detail.messages.size() == 2);
		detail.findViewById(R.id.backtitletext_text).performClick();
		// Only the first row's checkbox is clicked, after selection mode has made it visible.
		View check = detail.messageListView.getChildAt(0).findViewById(R.id.item_checkbox);
		TestLogin.idleUntil(() -> check.getVisibility() == View.VISIBLE);
		check.performClick();
		detail.findViewById(R.id.message_detail_delete_selected).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		TestLogin.idleUntil(() -> detail.messages.size() == 1);
		// One message remains and the detail stays open; 欢迎使用 is still listed.
		assertTrue(Ui.texts(detail.messageListView).contains("欢迎使用"));
		assertTrue(!detail.isFinishing());
	}

	@Test
	public void selectionSurvivesRowRecycling() {
		centre.listView.performItemClick(null, 0, 0);
		PushMessageDetailActivity detail = Ui.open(PushMessageDetailActivity.class,
				shadowOf(centre).getNextStartedActivityForResult().intent);
		TestLogin.idleUntil(() -> detail.messages.size() == 2);
		detail.findViewById(R.id.backtitletext_text).performClick();
		// getView is called directly: first with no convertView to build row 0, then again for
		// position 1 reusing that row. The selection must stay in selectedIds by message id after
		// the row is rebound to another message.
		View row = detail.adapter.getView(0, null, detail.messageListView);
		row.findViewById(R.id.item_checkbox).performClick();
		String first = detail.messages.get(0).getMsgId();
		assertTrue(detail.adapter.selectedIds.contains(first));
		// 列表滚动时同一行视图被另一条消息复用
		detail.adapter.getView(1, row, detail.messageListView);
		assertTrue(detail.adapter.selectedIds.contains(first));
	}

	@Test
	public void swipingARowRevealsItsDelete() {
		View row = centre.listView.getChildAt(0);
		// The gesture runs across the vertical middle of the first row.
		int y = (row.getTop() + row.getBottom()) / 2;
		long t = SystemClock.uptimeMillis();
		// 向左滑：右侧的删除按钮露出
		centre.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
		// The finger moves left from x 300 to 150 over 150 ms before lifting.
		centre.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, y, 0));
		centre.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 150, y, 0));
		centre.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 150, y, 0));
		// The revealed delete removes the system conversation without opening it, leaving u10004.
		row.findViewById(R.id.item_msg_delete).performClick();
		TestLogin.idleUntil(() -> centre.messages.size() == 1);
		assertEquals("u10004", centre.messages.get(0).getSopenId());
	}
}

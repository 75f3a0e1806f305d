/*
 * Robolectric tests that drive the personal space, the post detail screen and the post composer
 * through their views, each starting from the controller that openOwnSpace stores in space.
 * openPost is the shared route into a detail: it finds a row in the space list by its text, clicks
 * it, builds the detail activity from the intent the click started, and waits until the detail
 * shows that text. After another screen finishes, a refresh is triggered with pause().resume() on
 * the controller concerned, and idleUntil polls until the expected state appears. PictureSelection
 * holds its selected paths, bitmaps and counter in static fields, so clearPictures resets them
 * after every test.
 */
package com.leaf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.example.testpic.PictureSelection;
import com.yx.CreditMate.R;
import com.yx.CreditMate.TestLogin;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** 圈子：个人空间、吐槽详情（赞、评论、删除）、发表带图片的吐槽 */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

	/**
	 * Controller for the user's own space; tests read listView and yuanQuanList from it and resume
	 * it to reload after a post is added or deleted.
	 */
	private ActivityController<PersonalSpaceActivity> space;

	@Before
	public void openOwnSpace() {
		// Runs before each test, so every test begins on a newly opened space.
		space = Ui.ownSpace();
	}

	@After
	public void clearPictures() {
		// These fields are static and outlive the activities; without this reset the one bitmap
		// loaded in newPostWithAPhotoShowsInTheSpace would still be counted in a later test.
		PictureSelection.selectedPaths.clear();
		PictureSelection.bitmaps.clear();
		PictureSelection.loadedCount = 0;
	}

	/**
	 * Walks up from the view whose text matches content to its ancestor with id container and
	 * clicks that row rather than the text view.
	 */
	private ActivityController<DetailYuanQaunActivity> openPost(String content) {
		View text = Ui.withText(space.get().listView, content);
		View row = text;
		while (row.getId() != R.id.container)
			row = (View) row.getParent();
		row.performClick();
		// The click only records a started intent, so the detail is built from that intent to
		// receive the same extras.
		Intent open = TestLogin.nextStarted(DetailYuanQaunActivity.class.getName());
		ActivityController<DetailYuanQaunActivity> detail = Robolectric.buildActivity(DetailYuanQaunActivity.class, open).setup();
		// The detail loads asynchronously; it is returned only once its content view shows the
		// post text.
		TestLogin.idleUntil(() -> Ui.texts(detail.get().findViewById(R.id.ll_detailyuanquan)).contains(content));
		return detail;
	}

	@Test
	public void postIsPraisedAndCommented() {
		// The check relies on the row texts being joined with |, in the order day, month, post
		// text.
		String row = Ui.texts(space.get().listView);
		// 发表日期：5月 02
		assertTrue(row.contains("02|5月|今天的分期手续很快,点赞"));
		ActivityController<DetailYuanQaunActivity> detail = openPost("今天的分期手续很快,点赞");
		View post = detail.get().findViewById(R.id.ll_detailyuanquan);
		assertTrue(Ui.texts(post).contains("感谢支持"));
		post.findViewById(R.id.des_zan).performClick();
		// After the praise the label must read " 赞2", including the leading space.
		TestLogin.idleUntil(() -> Ui.texts(post).contains(" 赞2"));
		post.findViewById(R.id.des_pinlun).performClick();
		Activity reply = Ui.open(PingLunActivity.class);
		((EditText) reply.findViewById(R.id.et_huifu_pinglun)).setText("同感");
		reply.findViewById(R.id.tv_send_pinglun).performClick();
		TestLogin.idleUntil(reply::isFinishing);
		// Finishing PingLunActivity alone is not awaited for the update; the detail is paused and
		// resumed, then the new comment is awaited in its content.
		detail.pause().resume();
		TestLogin.idleUntil(() -> Ui.texts(detail.get().findViewById(R.id.ll_detailyuanquan)).contains("同感"));
	}

	@Test
	public void ownPostIsDeletedAndLaterCommentDeletesKeepTheDetailOpen() {
		// Deleting this post finishes its detail; the space is then resumed so it reloads.
		ActivityController<DetailYuanQaunActivity> detail = openPost("周末去逛街");
		detail.get().findViewById(R.id.bt_clean_tc).performClick();
		TestLogin.idleUntil(detail.get()::isFinishing);
		space.pause().resume();
		// One post remains, so the space held two before the delete.
		TestLogin.idleUntil(() -> space.get().yuanQuanList.size() == 1);
		// 在另一条吐槽下评论，再删掉自己的评论：详情页不关闭
		ActivityController<DetailYuanQaunActivity> other = openPost("今天的分期手续很快,点赞");
		other.get().findViewById(R.id.des_pinlun).performClick();
		Activity reply = Ui.open(PingLunActivity.class);
		((EditText) reply.findViewById(R.id.et_huifu_pinglun)).setText("我也来说两句");
		reply.findViewById(R.id.tv_send_pinglun).performClick();
		TestLogin.idleUntil(reply::isFinishing);
		other.pause().resume();
		TestLogin.idleUntil(() -> Ui.texts(other.get().findViewById(R.id.ll_detailyuanquan)).contains("我也来说两句"));
		// 自己评论那一行的“删除”（FriendCircleView 给它的 id 是 1234）
		other.get().findViewById(R.id.ll_detailyuanquan).findViewById(1234).performClick();
		// Both conditions must hold: the test's own comment is gone and the existing 感谢支持 reply is
		// still there, so only that one row was removed.
		TestLogin.idleUntil(() -> !Ui.texts(other.get().findViewById(R.id.ll_detailyuanquan)).contains("我也来说两句")
				&& Ui.texts(other.get().findViewById(R.id.ll_detailyuanquan)).contains("感谢支持"));
		// Unlike deleting the post, deleting a comment leaves the detail open.
		assertFalse(other.get().isFinishing());
	}

	@Test
	public void newPostWithAPhotoShowsInTheSpace() throws Exception {
		// The camera flow is run with external storage reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		space.get().listView.findViewById(R.id.iv_takepic).performClick();
		Intent open = TestLogin.nextStarted(SendYuanQaunActivity.class.getName());
		ActivityController<SendYuanQaunActivity> send = Robolectric.buildActivity(SendYuanQaunActivity.class, open).setup();
		((EditText) send.get().findViewById(R.id.et_tucao)).setText("新买的手机");
		// 最后一格是添加图片：选择拍照
		send.get().gridView.performItemClick(null, 0, 0);
		Ui.popupClick(R.id.item_popupwindows_camera);
		// The camera intent is captured, not run; the test writes a 60x40 JPEG itself to the file
		// named by its EXTRA_OUTPUT uri.
		Intent camera = shadowOf(send.get()).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// RESULT_OK is delivered with no data intent, so the photo can only be found at the output
		// file.
		shadowOf(send.get()).receiveResult(camera, Activity.RESULT_OK, null);
		// The lifecycle is cycled through restart as on return from another app, then the test
		// waits for exactly one loaded bitmap.
		send.pause().stop().restart().start().resume();
		TestLogin.idleUntil(() -> PictureSelection.bitmaps.size() == 1);
		send.get().findViewById(R.id.activity_selectimg_send).performClick();
		TestLogin.idleUntil(send.get()::isFinishing);
		space.pause().resume();
		// Two posts existed before, so the new one makes three.
		TestLogin.idleUntil(() -> space.get().yuanQuanList.size() == 3);
		// 共1张 is the photo count shown in the new post's row.
		assertTrue(Ui.texts(space.get().listView).contains("新买的手机|共1张"));
		// 详情里点图片：全屏预览，点一下关闭
		ActivityController<DetailYuanQaunActivity> detail = openPost("新买的手机");
		View grid = detail.get().findViewById(R.id.gv_noScrollgridview);
		TestLogin.idleUntil(() -> grid.findViewById(R.id.item_grida_image) != null);
		grid.findViewById(R.id.item_grida_image).performClick();
		// The preview is the latest PopupWindow; its content view is a ViewPager, which with one
		// photo holds one page, and clicking that page must dismiss the popup.
		PopupWindow preview = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(preview.isShowing());
		ViewPager pager = (ViewPager) preview.getContentView();
		TestLogin.idleUntil(() -> pager.getChildCount() == 1);
		pager.getChildAt(0).performClick();
		assertFalse(preview.isShowing());
	}
}

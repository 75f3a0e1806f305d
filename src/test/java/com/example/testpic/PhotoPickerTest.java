/*
 * Robolectric test of the album picker from a new post in the personal space through the album
 * list, the image grid and the preview, ending with the published post. MediaProvider takes the
 * media store's authority and answers each query from the static paths list; picture writes real
 * JPEG files there so the pages have images to decode. next builds each page from the intent the
 * previous one started. clear resets the login, the static PictureSelection state and the paths,
 * because static fields outlive a test.
 */
package com.example.testpic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.leaf.activity.PersonalSpaceActivity;
import com.leaf.activity.SendYuanQaunActivity;
import com.leaf.activity.Ui;
import com.yx.CreditMate.R;
import com.yx.CreditMate.TestLogin;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** 相册选图: from 我的圈子's new post through the album, the image grid and the preview, to the published post. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {

	/** The device's media store: the two pictures of a camera folder. */
	public static class MediaProvider extends ContentProvider {
		/**
		 * Static so the test and the provider instance Robolectric creates share one list; emptied
		 * in clear.
		 */
		static final ArrayList<String> paths = new ArrayList<String>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Selection and sort order are ignored. Each row carries three values, an id counting
			// from 1, the path and "Camera", so the caller's projection must have exactly three
			// columns in that order, or addRow throws.
			MatrixCursor cursor = new MatrixCursor(projection);
			for (int i = 0; i < paths.size(); i++)
				cursor.addRow(new Object[] { String.valueOf(i + 1), paths.get(i), "Camera" });
			return cursor;
		}

		@Override
		public boolean onCreate() {
			// Returning true reports the provider as loaded.
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@After
	public void clear() {
		// PictureSelection fields are static, so picks, decoded bitmaps and the loaded count would
		// carry into the next test.
		TestLogin.disconnect();
		PictureSelection.bitmaps.clear();
		PictureSelection.selectedPaths.clear();
		PictureSelection.loadedCount = 0;
		MediaProvider.paths.clear();
	}

	static String picture(String name) throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
		// The result is ignored; the folder may already exist.
		dir.mkdirs();
		File file = new File(dir, name);
		FileOutputStream out = new FileOutputStream(file);
		// A blank 40x30 bitmap saved as JPEG at quality 90 is enough for the pages to decode.
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		// Closed before the path is returned so the file is complete when the provider reports it.
		out.close();
		return file.getPath();
	}

	static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity hands out the intent once, so each call takes the page started
		// most recently after the previous call.
		return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	static void tap(GridView grid, int position) {
		// A fresh cell built by the adapter is passed with its position as both position and id,
		// as a real tap on that cell would deliver.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	@Test
	public void pickTwoPicturesThenDeleteOneInPreview() throws Exception {
		MediaProvider.paths.add(picture("a.jpg"));
		MediaProvider.paths.add(picture("b.jpg"));
		// Registered after both files exist, so the first query already sees two pictures.
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		ActivityController<PersonalSpaceActivity> space = Ui.ownSpace();
		space.get().findViewById(R.id.iv_takepic).performClick();
		ActivityController<SendYuanQaunActivity> post = Robolectric.buildActivity(SendYuanQaunActivity.class,
				TestLogin.nextStarted(SendYuanQaunActivity.class.getName())).setup();
		final GridView photos = (GridView) post.get().findViewById(R.id.noScrollgridview);
		tap(photos, 0);
		// The first cell opens a popup menu; it is reached through the application's shadow as the
		// latest popup window.
		View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		menu.findViewById(R.id.item_popupwindows_Photo).performClick();

		TestPicActivity albums = next(post.get(), TestPicActivity.class);
		// The post page is paused and stopped as if left, so restarting it later replays its
		// return path.
		post.pause().stop();
		GridView albumGrid = (GridView) albums.findViewById(R.id.gv_image_bucket);
		View album = albumGrid.getAdapter().getView(0, null, albumGrid);
		// The album's count label reflects the two rows MediaProvider returns.
		assertEquals("2张", ((TextView) album.findViewById(R.id.tv_image_bucket_count)).getText().toString());
		tap(albumGrid, 0);

		ImageGridActivity images = next(albums, ImageGridActivity.class);
		GridView imageGrid = (GridView) images.findViewById(R.id.gv_image_grid);
		imageGrid.getAdapter().getView(0, null, imageGrid).findViewById(R.id.iv_image_grid_item).performClick();
		imageGrid.getAdapter().getView(1, null, imageGrid).findViewById(R.id.iv_image_grid_item).performClick();
		// Selecting both images on their image views updates the done button's count to 2.
		assertEquals("完成(2)", ((TextView) images.findViewById(R.id.bt_image_grid_done)).getText().toString());
		images.findViewById(R.id.bt_image_grid_done).performClick();
		// Done stores both paths in the shared PictureSelection.
		assertEquals(2, PictureSelection.selectedPaths.size());

		// Bringing the post page back makes it reload the picks; the wait ends once the grid has 3
		// cells with two pictures picked.
		post.restart().start().resume();
		TestLogin.idleUntil(() -> photos.getAdapter().getCount() == 3);
		tap(photos, 1);
		PhotoActivity preview = next(post.get(), PhotoActivity.class);
		// The preview shows one indicator per picked picture.
		assertEquals(2, preview.indicatorContainer.getChildCount());
		preview.findViewById(R.id.bt_photo_delete).performClick();
		assertEquals(1, preview.indicatorContainer.getChildCount());
		preview.findViewById(R.id.bt_photo_confirm).performClick();
		assertEquals(1, PictureSelection.bitmaps.size());
		// After the delete and confirm, one bitmap is left and the surviving path is that of
		// a.jpg, the first picture created.
		assertEquals(MediaProvider.paths.get(0), PictureSelection.selectedPaths.get(0));

		// 发表: the post with the picked picture shows in the space
		((EditText) post.get().findViewById(R.id.et_tucao)).setText("新买的耳机");
		post.get().findViewById(R.id.activity_selectimg_send).performClick();
		// Sending finishes the post page; the wait ends only then.
		TestLogin.idleUntil(post.get()::isFinishing);
		// Pausing and resuming the space makes it reload its list, which must then show the new
		// text with its one picture.
		space.pause().resume();
		TestLogin.idleUntil(() -> Ui.texts(space.get().findViewById(R.id.lv_yuanquan)).contains("新买的耳机|共1张"));
	}
}

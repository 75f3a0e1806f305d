package com.zenbedor.opencv.livebody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.TextView;

import com.xm.credit.CreditServer;
import com.xm.credit.CreditViewIds;
import com.xm.credit.activity.CreditBaseQuestionActivity;
import com.xm.credit.activity.CreditExampleActivity;
import com.yx.CreditMate.CameraFrames;
import com.yx.CreditMate.TestBackend;
import com.yx.CreditMate.TestLogin;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.opencv.livebody.detection.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** 活体检测 (J-publibcv-04), as ExampleStartClickListener starts it from the credit flow. */
@RunWith(RobolectricTestRunner.class)
public class LiveBodyTest {

	@BeforeClass
	public static void backend() {
		TestBackend.start();
	}

	/** The face of face.jpg at scale s with its centre at (x, y) of the upright 240x320 front-camera view. */
	static Mat face(Mat picture, double s, int x, int y) {
		Mat p = new Mat();
		Imgproc.resize(picture, p, new Size(), s, s, Imgproc.INTER_AREA);
		return CameraFrames.scene(240, 320, p, x - (int) (130 * s), y - (int) (115 * s));
	}

	/** What the user does for each hint the screen shows: a few views of that movement. */
	static List<Mat> movement(String hint) {
		Mat open = CameraFrames.picture("face.jpg", 1), blinked = open.clone(), side = CameraFrames.picture("profile.jpg", 1);
		for (Rect eye : new Rect[] { new Rect(90, 84, 32, 32), new Rect(133, 85, 36, 36) })
			Imgproc.GaussianBlur(blinked.submat(eye), blinked.submat(eye), new Size(15, 15), 0);
		if (hint.contains("右"))
			Core.flip(side, side, 1);
		List<Mat> views = new ArrayList<>();
		for (double s = 1.2; s < 1.65; s += 0.1) {
			if (hint.contains("抬头") || hint.contains("点头"))
				for (int step = 0; step < 6; step++)
					views.add(face(open, s, 140, hint.contains("抬头") ? 205 - 8 * step : 165 + 8 * step));
			else
				for (int y = 167; y <= 207; y += 20)
					views.add(face(open, s, 140, y));
		}
		for (double s = 1.0; s < 1.45 && !hint.contains("抬头") && !hint.contains("点头"); s += 0.1) {
			if (hint.contains("眨眼"))
				views.add(face(blinked, s * 1.2, 140, 187));
			else {
				Mat p = new Mat();
				Imgproc.resize(side, p, new Size(), s, s, Imgproc.INTER_AREA);
				int cx = hint.contains("右") ? 240 - 125 : 125;
				views.add(CameraFrames.scene(240, 320, p, 140 - (int) (cx * s), 187 - (int) (121 * s)));
			}
		}
		return views;
	}

	/** The recorded video as the device's recorder writes it, and its three frames (landscape, as the front camera records). */
	static void recordedVideo(File video) throws Exception {
		Files.write(video.toPath(), "VIDEO".getBytes());
		ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "7000");
		Mat upright = face(CameraFrames.picture("face.jpg", 1), 1.3, 140, 187), sensor = new Mat();
		Core.rotate(upright, sensor, Core.ROTATE_90_CLOCKWISE);
		Imgproc.cvtColor(sensor, sensor, Imgproc.COLOR_BGR2RGBA);
		Bitmap frame = Bitmap.createBitmap(sensor.cols(), sensor.rows(), Bitmap.Config.ARGB_8888);
		Utils.matToBitmap(sensor, frame);
		for (long ms : new long[] { 2000, 3000, 5000 })
			ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), ms * 1000, frame);
	}

	/** Taps record, lets the 12 s pass and confirms the upload. */
	static void recordAndUpload(LiveBodyActivity screen) {
		screen.findViewById(R.id.record_rl).performClick();
		shadowOf(screen.getMainLooper()).idleFor(Duration.ofSeconds(13));
		AlertDialog upload = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		upload.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/**
	 * Started from the credit flow's case notice: two random head movements asked and done in front of
	 * the camera, a 12 s video recorded and confirmed: its three frames go to the face-match stand-in;
	 * with no frame matched the user records again, and with a match the result carries the matched
	 * frame's docId, which the credit flow files with the uploaded video before the questions open.
	 */
	@Test
	public void twoMovementsAndAMatchedVideoReturnTheDocId() throws Exception {
		CreditServer.enter();
		CreditExampleActivity example = Robolectric.buildActivity(CreditExampleActivity.class).setup().get();
		example.findViewById(CreditViewIds.bt_sx_readed).performClick();
		ShadowActivity.IntentForResult live = shadowOf(example).getNextStartedActivityForResult();
		final LiveBodyActivity screen = Robolectric.buildActivity(LiveBodyActivity.class, live.intent).setup().get();
		final Camera camera = CameraFrames.openCamera(screen, R.id.surface);
		screen.findViewById(R.id.bt_start).performClick();

		final TextView hint = (TextView) screen.findViewById(R.id.des_tv);
		final Set<String> asked = new LinkedHashSet<>();
		final List<Mat> views = new ArrayList<>();
		final int[] n = { 0 };
		CameraFrames.idleUntil(() -> screen.findViewById(R.id.ll_03).getVisibility() == View.VISIBLE, () -> {
			if (asked.add(hint.getText().toString())) {
				views.clear();
				views.addAll(movement(hint.getText().toString()));
			}
			CameraFrames.show(camera, views.get(n[0]++ % views.size()), true);
		});
		assertEquals(asked.toString(), 2, asked.size());

		recordedVideo(screen.videoFile);
		TestBackend.setting("face", "{\"than\":0}");
		try {
			recordAndUpload(screen);
			CameraFrames.idleUntil(() -> "重新录制视频".equals(ShadowToast.getTextOfLatestToast()), null);
		} finally {
			TestBackend.reset();
		}
		recordAndUpload(screen);
		CameraFrames.idleUntil(screen::isFinishing, null);
		CameraFrames.closeCamera(screen, R.id.surface);

		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		String[] data = shadowOf(screen).getResultIntent().getStringExtra("data").split("####");
		assertTrue(new File(data[1].substring("img:".length())).length() > 0);
		assertTrue(data[2], data[2].matches("docId:\\S+"));

		shadowOf(example).receiveResult(live.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		TestLogin.nextStarted(CreditBaseQuestionActivity.class.getName());
		JSONObject app = CreditServer.application();
		assertEquals(data[2].substring("docId:".length()), app.getString("livenessDoc"));
		assertArrayEquals("VIDEO".getBytes(), CreditServer.file(app.getString("livenessVideo")));
	}
}

package com.zenbedor.opencv.card;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;

import com.yx.CreditMate.CameraFrames;
import com.yx.CreditMate.TestBackend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.Mat;
import org.opencv.livebody.detection.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 卡片扫描 (J-publibcv-01..03): camera frames in, the OCR stand-in's answer out. */
@RunWith(RobolectricTestRunner.class)
public class CardScanTest {

	@BeforeClass
	public static void backend() {
		TestBackend.start();
	}

	@After
	public void reset() {
		TestBackend.reset();
	}

	/** Shows the frames in turn, as a hand moves the card a little, until the screen closes. */
	static Activity scan(Activity screen, List<Mat> frames) {
		final Camera camera = CameraFrames.openCamera(screen, R.id.surface);
		final int[] n = { 0 };
		CameraFrames.idleUntil(screen::isFinishing, () -> CameraFrames.show(camera, frames.get(n[0]++ % frames.size()), false));
		CameraFrames.closeCamera(screen, R.id.surface);
		return screen;
	}

	/** The ID card front with its portrait is taken from the preview, read, and the reading comes back in "data". */
	@Test
	public void idFrontFramesComeBackAsOcrReading() throws Exception {
		List<Mat> frames = new ArrayList<>();
		for (int w = 150; w <= 198; w += 4)
			frames.add(CameraFrames.card(w));
		Activity screen = scan(Robolectric.buildActivity(IDCardActivity.class).setup().get(), frames);

		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		JSONObject result = new JSONObject(shadowOf(screen).getResultIntent().getStringExtra("data")).getJSONObject("result");
		assertEquals("张三", result.getString("name"));
		assertEquals("440305199001010000", result.getString("cardno"));
	}

	/** A bank card the OCR service cannot read three times closes the screen with code 11 (manual entry). */
	@Test
	public void threeUnreadBankCardsEndWithCode11() {
		TestBackend.setting("ocr", "{\"default\":{\"fail\":true}}");
		List<Mat> frames = new ArrayList<>();
		frames.add(CameraFrames.card(-1));
		Activity screen = scan(Robolectric.buildActivity(BankInfoActivity.class).setup().get(), frames);

		assertEquals(11, shadowOf(screen).getResultCode());
	}
}

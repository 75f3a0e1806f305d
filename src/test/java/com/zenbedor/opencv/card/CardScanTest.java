package com.zenbedor.opencv.card;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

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

	/** The ID card front with its portrait is taken from the preview, read, and the reading comes back in "data". */
	@Test
	public void idFrontFramesComeBackAsOcrReading() throws Exception {
		List<Mat> frames = new ArrayList<>();
		for (int w = 150; w <= 198; w += 4)
			frames.add(CameraFrames.card(w));
		Activity screen = CameraFrames.scan(Robolectric.buildActivity(IDCardActivity.class), R.id.surface, frames, false);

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
		Activity screen = CameraFrames.scan(Robolectric.buildActivity(BankInfoActivity.class), R.id.surface, frames, false);

		assertEquals(11, shadowOf(screen).getResultCode());
	}
}

package com.yx.CreditMate;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.opencv.android.OpenCVLoader;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * 测试用: 相机预览帧。Opens the camera of a scanner or liveness screen through its own surface
 * callbacks (Robolectric's camera shadow), builds portrait scenes from the pictures in
 * src/test/resources/frames (face.jpg: NASA's portrait of Eileen Collins, public domain; profile.jpg:
 * scikit-image's "camera", CC0) and hands them to the screen's preview callback as NV21 frames of
 * the sensor (landscape, 640x480), which the screen turns back upright.
 */
public final class CameraFrames {

	static {
		OpenCVLoader.initDebug();
	}

	private CameraFrames() {
	}

	/** Lets the screen's SurfaceHolder callbacks open the camera; returns it. */
	public static Camera openCamera(Activity screen, int surfaceId) {
		SurfaceView surface = (SurfaceView) screen.findViewById(surfaceId);
		SurfaceHolder holder = surface.getHolder();
		for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
			c.surfaceCreated(holder);
			c.surfaceChanged(holder, 0, 480, 800);
		}
		return (Camera) field(screen, "camera");
	}

	/**
	 * Opens the screen's camera and shows the frames in turn (a hand moving the card a little)
	 * until the screen closes; with tap, the user first touches the screen to take the picture by
	 * hand. Returns the screen.
	 */
	public static Activity scan(ActivityController<? extends Activity> controller, int surfaceId, List<Mat> frames, boolean tap) {
		Activity screen = controller.setup().get();
		final Camera camera = openCamera(screen, surfaceId);
		if (tap) {
			screen.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 240, 400, 0));
			shadowOf(camera).invokeAutoFocusCallback(true, camera);
		}
		final int[] n = { 0 };
		idleUntil(screen::isFinishing, () -> show(camera, frames.get(n[0]++ % frames.size()), false));
		closeCamera(screen, surfaceId);
		controller.pause().stop().destroy();
		return screen;
	}

	/** Ends the screen's camera and its frame thread (surface gone). */
	public static void closeCamera(Activity screen, int surfaceId) {
		SurfaceView surface = (SurfaceView) screen.findViewById(surfaceId);
		for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks())
			c.surfaceDestroyed(surface.getHolder());
	}

	/**
	 * One preview frame of an upright scene (BGR): the card scanners turn the sensor image a
	 * quarter clockwise, the liveness screen halves it and turns it back a quarter.
	 */
	public static void show(Camera camera, Mat upright, boolean halved) {
		Mat sensor = new Mat();
		Core.rotate(upright, sensor, halved ? Core.ROTATE_90_CLOCKWISE : Core.ROTATE_90_COUNTERCLOCKWISE);
		if (halved)
			Imgproc.resize(sensor, sensor, new Size(640, 480), 0, 0, Imgproc.INTER_NEAREST);
		Mat i420 = new Mat();
		Imgproc.cvtColor(sensor, i420, Imgproc.COLOR_BGR2YUV_I420);
		byte[] planes = new byte[(int) (i420.total() * i420.channels())];
		i420.get(0, 0, planes);
		int y = 640 * 480, q = y / 4;
		byte[] nv21 = new byte[y + 2 * q];
		System.arraycopy(planes, 0, nv21, 0, y);
		for (int i = 0; i < q; i++) {
			nv21[y + 2 * i] = planes[y + q + i];
			nv21[y + 2 * i + 1] = planes[y + i];
		}
		shadowOf(camera).invokePreviewCallback(nv21);
	}

	/** A picture of src/test/resources/frames, scaled. */
	public static Mat picture(String name, double scale) {
		Mat m = Imgcodecs.imread(CameraFrames.class.getResource("/frames/" + name).getPath());
		Imgproc.resize(m, m, new Size(), scale, scale, Imgproc.INTER_AREA);
		return m;
	}

	/** An upright scene w x h: a grey wall with the picture's top left corner at (x, y). */
	public static Mat scene(int w, int h, Mat picture, int x, int y) {
		Mat s = new Mat(h, w, CvType.CV_8UC3, new Scalar(120, 130, 140));
		Rect from = new Rect(Math.max(0, -x), Math.max(0, -y), 0, 0);
		from.width = Math.min(picture.cols() - from.x, w - Math.max(0, x));
		from.height = Math.min(picture.rows() - from.y, h - Math.max(0, y));
		picture.submat(from).copyTo(s.submat(new Rect(Math.max(0, x), Math.max(0, y), from.width, from.height)));
		return s;
	}

	/**
	 * A card held in the scanners' frame (the middle 400x252 of an upright 480x640 view): printed
	 * lines, with the holder's photo (photoWidth wide) on the right when photoWidth > 0, or a dark
	 * block (the chip of a bank card) when photoWidth < 0.
	 */
	public static Mat card(int photoWidth) {
		Mat view = new Mat(640, 480, CvType.CV_8UC3, new Scalar(90, 110, 120));
		Mat card = view.submat(new Rect(40, 194, 400, 252));
		card.setTo(new Scalar(225, 235, 240));
		for (int i = 0; i < 11; i++)
			for (int j = 0; j < 4 + i * 7 % 9; j++)
				Imgproc.rectangle(card, new Point(14 + j * 14, 16 + i * 21), new Point(24 + j * 14, 28 + i * 21), new Scalar(30, 30, 30), -1);
		if (photoWidth > 0) {
			Mat photo = picture("face.jpg", 1);
			photo = photo.submat(new Rect(47, 22, 166, 190));
			Imgproc.resize(photo, photo, new Size(photoWidth, photoWidth * 190 / 166), 0, 0, Imgproc.INTER_AREA);
			photo.copyTo(card.submat(new Rect(390 - photoWidth, 10, photo.cols(), photo.rows())));
		} else if (photoWidth < 0) {
			Imgproc.rectangle(card, new Point(290, 90), new Point(380, 160), new Scalar(20, 60, 90), -1);
		}
		return view;
	}

	/**
	 * Runs the main looper (tasks due within 100 ms each round, with short real sleeps for the
	 * back-end's replies and the screens' own threads), calling each() per round, until done;
	 * fails after 30 s.
	 */
	public static void idleUntil(BooleanSupplier done, Runnable each) {
		for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean();) {
			if (System.currentTimeMillis() > end)
				fail("timed out waiting on the main looper (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
			if (each != null)
				each.run();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private static Object field(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}

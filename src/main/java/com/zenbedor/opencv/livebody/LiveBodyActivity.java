/*
 * Front-camera liveness check built on a preview callback, a background detection loop and a
 * recording step. A preview frame is converted only when captureNextFrame is set. setFrame then
 * hands a cropped grayscale image to DetectionLoopThread through frameReady, and detectPose checks
 * the current pose from a randomly chosen pair, asking for another frame until both pass. The full
 * frame is then saved as a still image and the user records a 12-second video. On confirmation,
 * processPhotos extracts frames, checks them for eyes and uploads each one, and
 * DetectionResultListener decides the result.
 */
package com.zenbedor.opencv.livebody;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Camera.Size;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbedor.opencv.face.FaceAnalyzer;
import com.zenbedor.opencv.face.ImageProcessor;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.ToastHelper;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.imgproc.Imgproc;
import org.opencv.livebody.detection.R;

public class LiveBodyActivity extends Activity implements PreviewCallback {
	MediaRecorder recorder;
	SurfaceHolder surfaceHolder;

	Camera camera;
	/**
	 * Set to request one preview frame. onPreviewFrame clears it before converting, so only the
	 * first frame after each request is analysed.
	 */
	boolean captureNextFrame = false;
	/**
	 * Set in onResume once OpenCV and the native libraries load; until then preview frames are
	 * dropped.
	 */
	boolean openCvReady = false;

	/**
	 * Written by setFrame and cleared by DetectionLoopThread after detectPose, so it is volatile
	 * to be seen across threads.
	 */
	volatile boolean frameReady = false;
	/**
	 * Loop condition of DetectionLoopThread, cleared when the preview surface is destroyed.
	 */
	volatile boolean running = true;

	/**
	 * True marks a pose still to perform. Two entries start true and the shuffle in bindViews only
	 * swaps entries, so exactly two poses are required.
	 */
	boolean[] poseRemaining = new boolean[] { false, true, false, true, false };// 0=抬头,1=点头,2=右摇头,3=左摇头,4=眨眼
	/**
	 * Indexed by the same pose numbers as poseRemaining; currentPose picks which icon and hint are
	 * shown.
	 */
	int[] poseIcons = new int[] { R.drawable.huoti_taitou, R.drawable.huoti_diantou, R.drawable.huoti_yaotou_right,
			R.drawable.huoti_yaotou_left, R.drawable.huoti_zhayan };
	String[] poseHints = new String[] { "请慢慢抬头", "请慢慢点头", "请慢慢将头往左转", "请慢慢将头往右转", "请眨眼" };
	/**
	 * Starts at 1 so it doubles as the step number for updateStep: 1 before any pose passes, 2
	 * after one, 3 after both, which triggers the finishing branch of detectPose.
	 */
	int completedPoses = 1;

	long startMillis = 0;
	long elapsedMillis = 0;
	int currentPose = 0;

	boolean[] poseResults = new boolean[5];
	/**
	 * Latest frame from setFrame: the full RGBA image saved as the still photo, and the cropped
	 * grayscale region given to the pose checks.
	 */
	Mat fullFrame;
	Mat faceRegion;

	String docId = "";
	private SurfaceView surfaceView;
	private ImageView descImage;
	private TextView descText;
	Handler handler;
	boolean recording = false;

	/**
	 * Static countdown value shared with CountdownRunnable.
	 */
	static int secondsLeft = 0;

	TextView timeView;
	private TextView stepText1, stepText2, stepText3;
	File videoFile, imageFile;

	/**
	 * Loop counter for processPhotos; each DetectionResultListener receives its own copy of the
	 * index.
	 */
	int photoIndex = 0;

	Bitmap[] photos = null;
	boolean[] photoResults = null;
	int photosDone = 0;

	/**
	 * Shows the icon and hint, then highlights one of three step markers. progress 1 and 2 pick
	 * the first two markers and any other value picks the third. All markers are reset to gray
	 * first, so only one stays white.
	 */
	final void updateStep(Activity activity, int progress, int imageRes, String text) {
		descImage.setImageResource(imageRes);
		descText.setText(text);
		stepText1.setBackgroundResource(R.drawable.cv_circle_gray);
		stepText1.setTextColor(0xff333333);
		stepText2.setBackgroundResource(R.drawable.cv_circle_gray);
		stepText2.setTextColor(0xff333333);
		stepText3.setBackgroundResource(R.drawable.cv_circle_gray);
		stepText3.setTextColor(0xff333333);
		if (progress == 1) {
			stepText1.setBackgroundResource(R.drawable.cv_circle_white);
			stepText1.setTextColor(Color.BLACK);
		} else if (progress == 2) {
			stepText2.setBackgroundResource(R.drawable.cv_circle_white);
			stepText2.setTextColor(Color.BLACK);
		} else {
			stepText3.setBackgroundResource(R.drawable.cv_circle_white);
			stepText3.setTextColor(Color.BLACK);
		}
	}

	/**
	 * Must run after setContentView because it looks up views. It wires the buttons, shuffles the
	 * pose order, shows the first pose and starts the detection thread.
	 */
	private void bindViews() {
		findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));

		findViewById(R.id.bt_start).setOnClickListener(new StartClickListener(this));
		findViewById(R.id.record_rl).setOnClickListener(new RecordClickListener(this));
		descImage = (ImageView) findViewById(R.id.des_iv);
		descText = (TextView) findViewById(R.id.des_tv);
		stepText1 = (TextView) findViewById(R.id.des_tv1);
		stepText2 = (TextView) findViewById(R.id.des_tv2);
		stepText3 = (TextView) findViewById(R.id.des_tv3);

		// Ten random swaps permute the flags, so the two required poses become a random pair; for
		// example, the swaps may leave poses 0 and 4 pending.
		Random rand = new Random();
		for (int i = 0; i < 10; i++) {
			int idx1 = rand.nextInt(5);
			int idx2 = rand.nextInt(5);
			boolean tmp = poseRemaining[idx1];
			poseRemaining[idx1] = poseRemaining[idx2];
			poseRemaining[idx2] = tmp;
		}
		showCurrentPose();

		// 动作检测
		new DetectionLoopThread(this).start();

		timeView = (TextView) findViewById(R.id.time);
	}

	/**
	 * Picks the lowest-index pending pose as currentPose and posts the UI update to the main
	 * thread, since detectPose calls this from the detection thread. When no pose is pending,
	 * currentPose keeps its previous value.
	 */
	private void showCurrentPose() {
		for (int i = 0; i < 5; i++) {
			if (poseRemaining[i]) {
				currentPose = i;
				break;
			}
		}
		runOnUiThread(new PoseHintRunnable(this));
	}

	/**
	 * Runs on DetectionLoopThread. Each frame checks only the lowest-index pending pose, which
	 * matches currentPose; a pass clears that flag, counts it and shows the next pose.
	 */
	final void detectPose() {
		if (poseRemaining[0]) {
			// 抬头
			poseResults[0] = FaceAnalyzer.isMovedUp(faceRegion, this);
			if (poseResults[0]) {
				poseRemaining[0] = false;
				completedPoses++;
				showCurrentPose();
			}
		} else if (poseRemaining[1]) {
			// 点头
			poseResults[1] = FaceAnalyzer.isMovedDown(faceRegion, this);
			if (poseResults[1]) {
				poseRemaining[1] = false;
				completedPoses++;
				showCurrentPose();
			}
		} else if (poseRemaining[2]) {
			// 右摇头
			poseResults[2] = FaceAnalyzer.checkFlippedState(faceRegion, this);
			if (poseResults[2]) {
				poseRemaining[2] = false;
				completedPoses++;
				showCurrentPose();
			}
		} else if (poseRemaining[3]) {
			// 左摇头
			poseResults[3] = FaceAnalyzer.checkState(faceRegion, this);
			if (poseResults[3]) {
				poseRemaining[3] = false;
				completedPoses++;
				showCurrentPose();
			}
		} else if (poseRemaining[4]) {
			// 眨眼
			poseResults[4] = FaceAnalyzer.detectBlink(faceRegion, this);
			if (poseResults[4]) {
				poseRemaining[4] = false;
				completedPoses++;
				showCurrentPose();
			}
		}

		// A value of 3 means both poses passed: the next panel is shown and fullFrame is written
		// to imageFile as a JPEG at quality 90. No new frame is requested in this branch, so
		// detection stops here.
		if (completedPoses > 2) {
			runOnUiThread(new ResultViewRunnable(this));
			BufferedOutputStream bos = null;
			try {
				bos = new BufferedOutputStream(new FileOutputStream(imageFile));
				ImageProcessor.matToBitmap(fullFrame).compress(Bitmap.CompressFormat.JPEG, 90, bos);
				bos.flush();
				bos.close();
			} catch (Exception e) {
			} finally {
				if (bos != null) {
					try {
						bos.close();
					} catch (IOException e) {
					}
				}
			}

		} else {
			// Asks onPreviewFrame for another frame so the same or next pose is checked again.
			captureNextFrame = true;
		}
	}

	/**
	 * Starts the 12-second recording once; a call while already recording only shows a toast. If
	 * setup throws, recording is reset so a later call can start again.
	 */
	final void startRecording() {

		try {
			if (!recording) {
				recording = !recording;

				prepareRecorder();

				secondsLeft = 12;
				timeView.setVisibility(View.VISIBLE);
				timeView.setText(new StringBuilder().append(secondsLeft).append("秒").toString());
				// The first tick is posted after one second; CountdownRunnable counts down to zero
				// and then stops the recorder.
				handler.postDelayed(new CountdownRunnable(this), 1000);
			} else {
				ToastHelper.show(this, "正在录制视频");

			}
		} catch (Exception e) {
			recording = false;
		}
	}

	/**
	 * Releases the preview camera, reuses or creates the MediaRecorder, reopens the front camera
	 * with the best-fitting preview size and hands it to the recorder.
	 */
	private void prepareRecorder() throws IOException {
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();

			camera.release();
			camera = null;
		}
		if (recorder != null) {
			recorder.reset();
		} else {
			recorder = new MediaRecorder();
		}
		camera = Camera.open(CameraInfo.CAMERA_FACING_FRONT);
		camera.setDisplayOrientation(90);
		Camera.Parameters parameters = camera.getParameters();
		List<Size> sizes = parameters.getSupportedPreviewSizes();
		Size optimalSize = findBestPreviewSize(surfaceView.getWidth(), surfaceView.getHeight(), sizes);
		parameters.setPreviewSize(optimalSize.width, optimalSize.height);
		camera.setParameters(parameters);

		// The camera must be unlocked before MediaRecorder.setCamera; showUploadDialog locks it
		// again before releasing it.
		camera.unlock();
		recorder.setCamera(camera);
		recorder.setPreviewDisplay(surfaceHolder.getSurface());
		recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

		// MediaRecorder needs its sources set before the output format, and the format before the
		// encoders and output file; another order throws IllegalStateException.
		recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);

		recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

		recorder.setOutputFile(videoFile.getAbsolutePath());

		recorder.prepare();
		recorder.start();
	}

	/**
	 * Runs after the user confirms the upload. If no extracted frame is non-null with eyes
	 * detected, the attempt is rejected and the preview reopens; otherwise every frame gets an
	 * upload or a direct no-match result.
	 */
	final void processPhotos() {
		LoadingUtils.show(this);
		photos = FaceAnalyzer.extractFrames(videoFile.getAbsolutePath());
		photoResults = new boolean[photos.length];

		boolean valid = false;
		// The loop does not stop early: it scans every frame, and one frame with eyes is enough.
		for (photoIndex = 0; photoIndex < photos.length; photoIndex++) {
			if (photos[photoIndex] != null && ImageProcessor.hasEyes(ImageProcessor.bitmapToMat(photos[photoIndex]), this)) {
				valid = true;
			}
		}
		if (!valid) {
			ToastHelper.show(this, "没有检测到正面照，请摆正手机再试");
			LoadingUtils.dismiss();
			((ImageView) findViewById(R.id.record_rectangle)).setImageResource(R.drawable.cv_circle_red);
			try {
				camera = Camera.open(CameraInfo.CAMERA_FACING_FRONT);
				camera.setDisplayOrientation(90);
				camera.setPreviewDisplay(surfaceHolder);
				camera.startPreview();
			} catch (Exception e) {
			}
			return;
		}
		// One upload per frame; a frame that could not be extracted counts as no match. Each
		// listener carries its index so its result lands in the matching slot of photoResults.
		for (photoIndex = 0; photoIndex < photos.length; photoIndex++) {
			if (photos[photoIndex] != null)
				new FaceAnalyzer().uploadImage(handler, photos[photoIndex], new DetectionResultListener(this, photoIndex));
			else
				new DetectionResultListener(this, photoIndex).onResult("", false);
		}
	}

	/**
	 * Preview sizes are landscape while the view is portrait, so width and height are compared
	 * swapped. An exact swapped match wins. Otherwise the closest ratio wins: a 1080x1920 view
	 * gives 1920/1080 ≈ 1.78, so 1280x720 (1.78) beats 640x480 (1.33). An empty list returns null.
	 */
	protected Size findBestPreviewSize(int width, int height, List<Size> sizes) {
		Size bestSize = null;
		for (Size size : sizes) {
			if (size.width == height && size.height == width) {
				return size;
			}
		}
		float ratio = (float) height / width;
		float minDiff = Float.MAX_VALUE;
		for (Size size : sizes) {
			float diff = Math.abs(ratio - (float) size.width / size.height);
			if (diff < minDiff) {
				minDiff = diff;
				bestSize = size;
			}
		}
		return bestSize;
	}

	/**
	 * Called when the countdown reaches zero. It stops and releases the recorder, relocks and
	 * releases the camera, then asks whether to upload: confirm runs processPhotos and cancel
	 * reopens the preview.
	 */
	public void showUploadDialog() {
		recorder.stop();
		recorder.release();
		recorder = null;
		if (camera != null) {
			camera.lock();
			camera.release();
			camera = null;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("是否上传这个视频？");

		builder.setPositiveButton("确定", new ConfirmClickListener(this));

		builder.setNegativeButton("取消", new CancelClickListener(this));
		builder.create().show();
	}

	/**
	 * Drops the top and left sixth of the gray frame and keeps the rest. For a 360x480 frame, x=60
	 * and y=80, so the crop covers columns 60–359 and rows 80–479.
	 */
	protected void setFrame(Mat fullMat, Mat frame) {
		int top = frame.width();
		int x = top / 6;
		int y = frame.height() / 6;
		Mat faceMat = frame.submat(new Rect(x, y, x * 5, y * 5));

		fullFrame = fullMat;
		faceRegion = faceMat;
		// Set after both Mats are stored, so the detection thread sees the new pair once it reads
		// this volatile flag.
		frameReady = true;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		handler = new Handler();
		// Fixed names in the app's files directory, reused on every attempt.
		videoFile = new File(getFilesDir(), "xm_video.3gp");
		imageFile = new File(getFilesDir(), "xm_img_livebody.jpg");

		setContentView(R.layout.cv_activity_livebody);

		surfaceView = (SurfaceView) findViewById(R.id.surface);
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceHolder.setKeepScreenOn(true);

		// The surface callback opens the camera and registers this activity for preview frames
		// once the surface exists.
		surfaceHolder.addCallback(new PreviewSurfaceCallback(this));

		bindViews();
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (!openCvReady) {
			return;
		}
		if (!captureNextFrame) {
			return;
		}
		// Cleared before converting, so later frames are skipped until detectPose asks again; the
		// catch sets it back so a failed frame is retried with the next one.
		captureNextFrame = false;
		try {
			Size cameraSize = camera.getParameters().getPreviewSize();

			// Preview bytes are read as NV21, the default preview format, then JPEG-encoded and
			// decoded to get a Bitmap.
			YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, cameraSize.width, cameraSize.height, null);
			if (yuvImage != null) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				yuvImage.compressToJpeg(new android.graphics.Rect(0, 0, cameraSize.width, cameraSize.height), 90, baos);
				Bitmap cameraImg = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size());
				baos.close();

				Matrix mat = new Matrix();// 处理预览图象大小
				// Halves the frame and rotates it by 270 degrees to stand it upright, so a 640x480
				// preview becomes a 240x320 bitmap.
				mat.postScale(0.5f, 0.5f);
				mat.postRotate(270, cameraSize.width / 2, cameraSize.height / 2);
				Bitmap bitmap = Bitmap.createBitmap(cameraImg, 0, 0, cameraSize.width, cameraSize.height, mat, false);
				cameraImg.recycle();

				Mat mrgba = new Mat();
				Mat mgray = new Mat();

				Utils.bitmapToMat(bitmap, mrgba);
				bitmap.recycle();

				// Grayscale with histogram equalisation evens out contrast for the pose checks,
				// while the colour Mat is kept for the saved photo.
				Imgproc.cvtColor(mrgba, mgray, Imgproc.COLOR_RGB2GRAY);
				Imgproc.equalizeHist(mgray, mgray);

				setFrame(mrgba, mgray);
			}
		} catch (Exception e) {
			captureNextFrame = true;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// OpenCV is initialised on every resume; preview frames are processed only after this
		// succeeds.
		if (OpenCVLoader.initDebug()) {
			System.loadLibrary("opencv_java");
			System.loadLibrary("detection_based_tracker");
			openCvReady = true;
		}
	}
}

/*
 * Scans the back of an ID card from the camera preview and posts an accepted frame to an upload
 * task. onPreviewFrame turns one frame per raised detectRequested into a rotated, cropped color
 * Mat and an equalized gray Mat, which storeFrames keeps. checkFrame accepts a frame on a pending
 * manual capture, or when the gray frame is both stable and shows an entropy spike; otherwise it
 * asks for another frame. Unlike the front-side and bank scans, no eye or rectangle test is
 * applied, and the upload image is 500 pixels high.
 */
package com.zenbedor.opencv.card;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.zenbedor.opencv.face.ImageProcessor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;
import org.opencv.livebody.detection.R;

public class IDCardBackActivity extends Activity implements Camera.PreviewCallback {
    /**
     * Set after a tap-to-focus completes; makes checkFrame accept the current frame without image
     * tests.
     */
    boolean captureReady = false;
    boolean destroyed = false;
    /**
     * Request flag between checkFrame and onPreviewFrame: true means the next preview frame is
     * converted.
     */
    boolean detectRequested = false;
    boolean openCvLoaded = false;
    Handler handler;
    Camera camera;
    Mat colorFrame;
    Mat grayFrame;
    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    File imageFile;
    int failCount = 0;
    /**
     * Raised by storeFrames; volatile so another thread sees the new frame.
     */
    volatile boolean frameReady = false;
    /**
     * Cleared when the camera is torn down by the surface callback.
     */
    volatile boolean running = true;

    /**
     * With no frame stored, when the tests fail, or when a test throws, it only re-requests a
     * frame. On acceptance detectRequested is left false, so frame conversion stops until other
     * code raises it.
     */
    final void checkFrame() {
        try {
            if (colorFrame == null) {
                detectRequested = true;
                return;
            }
            if (captureReady || (ImageProcessor.isStableFrame(grayFrame) && ImageProcessor.isEntropySpike(grayFrame))) {
                showResultBitmap(colorFrame);
                captureReady = false;
                return;
            } else {
                detectRequested = true;
            }
        } catch (Exception e) {
            detectRequested = true;
        }
    }

    /**
     * Scales the frame to 500 pixels high, keeping the aspect ratio. For a 900 x 568 crop the
     * width is 500 * 900 / 568 = 792.3, which is truncated to 792. Both bitmaps go to the upload
     * task.
     */
    private void showResultBitmap(Mat mat) {
        Bitmap bitmap = ImageProcessor.matToBitmap(mat);
        double width = bitmap.getWidth();
        double height = bitmap.getHeight();
        double newHeight = 500;
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (newHeight * width / height), 500, false);
        this.handler.post(new IDCardBackUploadTask(this, scaledBitmap, bitmap));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cv_activity_idandbank);
        this.handler = new Handler();
        this.imageFile = new File(getFilesDir(), "xm_img_temp.jpg");
        this.surfaceView = (SurfaceView) findViewById(R.id.surface);
        this.surfaceHolder = this.surfaceView.getHolder();
        this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        this.surfaceHolder.setKeepScreenOn(true);
        // This callback opens the camera when the surface appears; camera stays null before that.
        this.surfaceHolder.addCallback(new IDCardBackSurfaceCallback(this));
        initViews();
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new IDCardBackCloseListener(this));
        showTitle("扫描身份证");
        showDescription("将身份证放入框内，即可自动扫描\n轻触屏幕可手动拍摄");
        new IDCardBackWorkerThread(this).start();
    }

    /**
     * Returns false if the autofocus call throws, such as on a null camera; completion is handled
     * by IDCardBackCaptureFocusCallback.
     */
    private boolean requestAutoFocus() {
        try {
            this.camera.autoFocus(new IDCardBackCaptureFocusCallback(this));
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * The previous Mats are released before being replaced so their native memory is not lost.
     */
    protected void storeFrames(Mat colorFrame, Mat grayFrame) {
        if (this.colorFrame != null) {
            this.colorFrame.release();
        }
        if (this.grayFrame != null) {
            this.grayFrame.release();
        }
        this.colorFrame = colorFrame;
        this.grayFrame = grayFrame;
        this.frameReady = true;
    }

    /**
     * Converts a raw touch into a focus box in the camera's -1000..1000 space and starts
     * autofocus. It fails with false when the camera or its parameters are unavailable. Without
     * focus-area support, or below API level 14, it goes straight to autofocus.
     */
    protected boolean focusAtPoint(Point point) {
        if (this.camera == null) {
            return false;
        }
        Camera.Parameters parameters;
        try {
            parameters = this.camera.getParameters();
        } catch (Exception ex) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 14) {
            if (parameters.getMaxNumFocusAreas() <= 0) {
                return requestAutoFocus();
            }
            ArrayList arrayList = new ArrayList();
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            // The preview is shown turned by 90 degrees, so the screen axes swap in the sensor's
            // -1000..1000 space.
            int x = point.y * 2000 / screenHeight - 1000;
            int y = 1000 - point.x * 2000 / screenWidth;
            // Example: on a 1080 x 2160 screen, a touch at (1000, 100) gives x = 100 * 2000 / 2160
            // - 1000 = -908 and y = 1000 - 1000 * 2000 / 1080 = -851. The box (-1208, -1151, -608,
            // -551) is clipped to (-1000, -1000, -608, -551).
            int left = x - 300;
            int top = y - 300;
            int right = x + 300;
            int bottom = y + 300;
            // camera focus areas use the -1000..1000 coordinate range
            if (left < -1000) {
                left = -1000;
            }
            if (top < -1000) {
                top = -1000;
            }
            if (right > 1000) {
                right = 1000;
            }
            if (bottom > 1000) {
                bottom = 1000;
            }
            // A touch mapping to (100, 900) yields (-200, 600, 400, 1000) with weight 100.
            arrayList.add(new Camera.Area(new Rect(left, top, right, bottom), 100));
            // The area is staged here and applied only when setParameters succeeds.
            parameters.setFocusAreas(arrayList);
            try {
                this.camera.setParameters(parameters);
            } catch (Exception ex) {
                return false;
            }
        }
        return requestAutoFocus();
    }

    protected void onDestroy() {
        super.onDestroy();
        this.destroyed = true;
    }

    /**
     * Only one frame is converted per raised request. The flag is cleared before the try, so the
     * catch raises it again to retry with the next frame.
     */
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (this.openCvLoaded && this.detectRequested) {
            this.detectRequested = false;
            try {
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size previewSize = parameters.getPreviewSize();
                YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, previewSize.width, previewSize.height, null);
                if (yuvImage != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    int previewWidth = previewSize.width;
                    int previewHeight = previewSize.height;
                    yuvImage.compressToJpeg(new Rect(0, 0, previewWidth, previewHeight), 90, byteArrayOutputStream);
                    Bitmap decodedBitmap = BitmapFactory.decodeByteArray(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.size());
                    byteArrayOutputStream.close();
                    Matrix matrix = new Matrix();
                    // The pivot is the bitmap center; after the 90-degree turn the bitmap is
                    // portrait, with width and height swapped, because preview data is not rotated
                    // by the display orientation.
                    matrix.postRotate(90.0f, (float) (previewSize.width / 2), (float) (previewHeight / 2));
                    Bitmap rotatedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, previewSize.width, previewSize.height, matrix, false);
                    decodedBitmap.recycle();
                    int width = rotatedBitmap.getWidth();
                    int height = rotatedBitmap.getHeight();
                    // crop the centered card area
                    int cropWidth = (width * 5) / 6;
                    // For a 1920 x 1080 preview the rotated bitmap is 1080 x 1920. The crop is 900
                    // wide and 10800 / 19 = 568 high, placed at x = 90 and y = 960 - 284 = 676.
                    int cropHeight = (12 * cropWidth) / 19;
                    Bitmap croppedBitmap = Bitmap.createBitmap(rotatedBitmap, width / 12, (height / 2) - (cropHeight / 2), cropWidth, cropHeight);
                    rotatedBitmap.recycle();
                    Mat rgba = new Mat();
                    Mat gray = new Mat();
                    Utils.bitmapToMat(croppedBitmap, rgba);
                    croppedBitmap.recycle();
                    Imgproc.cvtColor(rgba, gray, Imgproc.COLOR_RGB2GRAY);
                    // Equalizing the gray frame in place evens its contrast for the stability and
                    // entropy tests.
                    Imgproc.equalizeHist(gray, gray);
                    storeFrames(rgba, gray);
                }
            } catch (Exception ex) {
                this.detectRequested = true;
            }
        }
    }

    public void onResume() {
        super.onResume();
        // Each resume loads OpenCV and the native libraries and requests the first frame. If
        // initDebug returns false, no frame is ever converted.
        if (OpenCVLoader.initDebug()) {
            System.loadLibrary("opencv_java");
            System.loadLibrary("detection_based_tracker");
            this.openCvLoaded = true;
            this.detectRequested = true;
        }
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        return focusAtPoint(new Point((int) motionEvent.getRawX(), (int) motionEvent.getRawY()));
    }

    public void showTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    public void showDescription(String des) {
        ((TextView) findViewById(R.id.tv_des)).setText(des);
    }
}

/*
 * Scans a bank card from the live camera preview and passes one chosen frame to an upload task.
 * Each request converts a single frame: onPreviewFrame acts only while detectRequested is set and
 * clears it at once. It turns the NV21 data into a rotated, cropped color Mat and an equalized
 * gray Mat, which storeFrames keeps. checkFrame then either accepts that pair through
 * showResultBitmap or sets detectRequested again so the next preview frame is converted. A screen
 * tap focuses on the touched spot, and the finished focus sets captureReady, which makes
 * checkFrame accept the next stored frame without any image test.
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
import java.util.List;

import org.opencv.android.OpenCVLoader;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;
import org.opencv.livebody.detection.R;

public class BankInfoActivity extends Activity implements Camera.PreviewCallback {
    Handler handler;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    Camera camera;
    /**
     * Set by FocusCaptureCallback after a tap-to-focus; it forces checkFrame to accept the current
     * frame and is cleared once that has happened.
     */
    boolean captureReady = false;
    File imageFile;
    boolean destroyed = false;
    /**
     * Handshake between the preview callback and checkFrame: true means the next preview frame
     * should be converted and stored. It starts false and is first raised in onResume once OpenCV
     * has loaded.
     */
    boolean detectRequested = false;
    boolean openCvLoaded = false;
    Mat colorFrame;
    Mat grayFrame;
    /**
     * Raised by storeFrames when a new pair of Mats is in place; volatile so a write on one thread
     * is seen on another.
     */
    volatile boolean frameReady = false;
    /**
     * Cleared by CameraSurfaceCallback when the surface and camera go away.
     */
    volatile boolean running = true;
    int failCount = 0;

    /**
     * Decides whether the stored frame is the one to upload. The tests run in order and stop at
     * the first that passes: a pending manual capture, a rectangle found in the gray image, or a
     * gray frame that is both stable and shows an entropy spike. With no frame yet, when every
     * test fails, or when a test throws, it only raises detectRequested again.
     */
    final void checkFrame() {
        try {
            if (colorFrame == null) {
                detectRequested = true;
                return;
            }
            if (captureReady || ImageProcessor.hasRectangle(grayFrame)
                    || (ImageProcessor.isStableFrame(grayFrame) && ImageProcessor.isEntropySpike(grayFrame))) {
                // After an accept, detectRequested stays false, so no further preview frames are
                // converted until other code raises it.
                showResultBitmap(colorFrame);
                captureReady = false;
                return;
            }
            detectRequested = true;
        } catch (Exception e) {
            detectRequested = true;
        }
    }

    /**
     * Scales the frame to 400 pixels high, keeping its aspect ratio, and posts an upload task with
     * both the scaled and the full-size bitmap. For a 600 x 378 crop the width is 400 * 600 / 378
     * = 634.9, which is truncated to 634.
     */
    private void showResultBitmap(Mat mat) {
        Bitmap bitmap = ImageProcessor.matToBitmap(mat);
        double width = bitmap.getWidth();
        double height = bitmap.getHeight();
        double newHeight = 400;
        double newWidth = newHeight * width / height;
        Bitmap dst = Bitmap.createScaledBitmap(bitmap, (int) newWidth, (int) newHeight, false);
        handler.post(new BankCardUploadTask(this, dst, bitmap));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cv_activity_idandbank);
        handler = new Handler();
        imageFile = new File(getFilesDir(), "xm_img_temp.jpg");
        surfaceView = (SurfaceView) findViewById(R.id.surface);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.setKeepScreenOn(true);
        // The camera is opened by this callback once the surface exists, so camera stays null
        // until then.
        surfaceHolder.addCallback(new CameraSurfaceCallback(this));
        initViews();
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new BankInfoCloseListener(this));
        showTitle("扫描银行卡");
        showDescription("将银行卡放入框内，即可自动扫描\n轻触屏幕可手动拍摄");
        (new BankInfoWorkerThread(this)).start();
    }

    /**
     * Starts one autofocus cycle whose completion, through FocusCaptureCallback, marks a manual
     * capture. Returns false when the call throws, for example while camera is null.
     */
    private boolean requestAutoFocus() {
        try {
            camera.autoFocus(new FocusCaptureCallback(this));
            return true;
        }
        catch (Exception ex) {
            return false;
        }
    }

    /**
     * Takes ownership of the two new Mats and releases the native memory of the previous pair
     * first; without the release, every converted frame would leak.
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
        frameReady = true;
    }

    /**
     * Maps a raw screen touch to a camera focus area and then starts autofocus. Returns false when
     * there is no camera or its parameters cannot be read or set. Below API level 14, or when the
     * camera supports no focus areas, it only starts autofocus.
     */
    protected boolean focusAtPoint(Point point) {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters;
        try {
            parameters = camera.getParameters();
        }
        catch (Exception ex) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 14) {
            if (parameters.getMaxNumFocusAreas() <= 0) {
                return requestAutoFocus();
            }

            List<Camera.Area> areas = new ArrayList<Camera.Area>();
            // The preview is shown rotated by 90 degrees, so the screen axes are swapped when the
            // touch is mapped into the sensor's -1000..1000 space.
            android.util.DisplayMetrics dm = getResources().getDisplayMetrics();
            int x = point.y * 2000 / dm.heightPixels - 1000;
            int y = 1000 - point.x * 2000 / dm.widthPixels;
            // Example: on a 1080 x 1920 screen, a touch at (54, 1900) gives x = 1900 * 2000 / 1920
            // - 1000 = 979 and y = 1000 - 54 * 2000 / 1080 = 900. The box (679, 600, 1279, 1200)
            // is then clipped below to (679, 600, 1000, 1000).
            int left = x - 300;
            int top = y - 300;
            int right = x + 300;
            int bottom = y + 300;

            // camera focus areas use the -1000..1000 coordinate range
            left = left < -1000 ? -1000 : left;
            top = top < -1000 ? -1000 : top;
            right = right > 1000 ? 1000 : right;
            bottom = bottom > 1000 ? 1000 : bottom;

            // A touch mapped to (100, 900) gives the area (-200, 600, 400, 1000) with weight 100.
            areas.add(new Camera.Area(new Rect(left, top, right, bottom), 100));
            // This only stages the area; it takes effect when setParameters succeeds below.
            parameters.setFocusAreas(areas);

            try {
                camera.setParameters(parameters);
            }
            catch (Exception ex) {
                return false;
            }
        }
        return requestAutoFocus();
    }

    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    /**
     * Runs for every preview frame but converts one only when OpenCV is loaded and a detection is
     * pending. Clearing the flag first means later frames are skipped until checkFrame, or an
     * exception here, raises it again.
     */
    public void onPreviewFrame(byte[] data, Camera camera) {
        try {
            if (openCvLoaded && detectRequested) {
                detectRequested = false;
                Camera.Parameters c = camera.getParameters();
                Camera.Size s = c.getPreviewSize();
                YuvImage yuv = new YuvImage(data, ImageFormat.NV21, s.width, s.height, null);
                if (yuv != null) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // A JPEG round trip at quality 90 turns the NV21 bytes into a Bitmap.
                    yuv.compressToJpeg(new Rect(0, 0, s.width, s.height), 90, out);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
                    out.close();
                    Matrix matrix = new Matrix();
                    // setDisplayOrientation turns only the on-screen preview, not the callback
                    // data, so the bitmap is rotated 90 degrees here to match the portrait screen.
                    // Its width and height come out swapped.
                    matrix.postRotate(90.0F, s.width / 2, s.height / 2);
                    Bitmap dstBitmap = Bitmap.createBitmap(bitmap, 0, 0, s.width, s.height, matrix, false);
                    bitmap.recycle();

                    int width = dstBitmap.getWidth();
                    int height = dstBitmap.getHeight();

                    // crop the centered card area
                    int bitmapWidth = width * 5 / 6;
                    // With a 1280 x 720 preview, the rotated bitmap is 720 x 1280. The crop is
                    // then 600 wide and 600 * 12 / 19 = 378 high, starting at x = 60 (half of the
                    // unused sixth) and y = 640 - 189 = 451.
                    int bitmapHeight = bitmapWidth * 12 / 19;
                    bitmap = Bitmap.createBitmap(dstBitmap,
                            width / 12,
                            height / 2 - bitmapHeight / 2,
                            bitmapWidth,
                            bitmapHeight);
                    dstBitmap.recycle();

                    Mat rgba = new Mat();
                    Mat gray = new Mat();

                    org.opencv.android.Utils.bitmapToMat(bitmap, rgba);
                    bitmap.recycle();

                    Imgproc.cvtColor(rgba, gray, Imgproc.COLOR_RGB2GRAY);
                    // In-place equalization evens out the gray frame's contrast before checkFrame
                    // tests it.
                    Imgproc.equalizeHist(gray, gray);

                    storeFrames(rgba, gray);
                }
            }
        } catch (Exception e) {
            detectRequested = true;
        }
    }

    public void onResume() {
        super.onResume();
        // Loads OpenCV and the two native libraries on every resume, then requests the first
        // frame. If initDebug fails, openCvLoaded stays false and no preview frame is ever
        // converted.
        if (OpenCVLoader.initDebug()) {
            System.loadLibrary("opencv_java");
            System.loadLibrary("detection_based_tracker");
            openCvLoaded = true;
            detectRequested = true;
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are relative to the whole screen, matching the display-size scaling in
        // focusAtPoint.
        Point point = new Point((int) event.getRawX(), (int) event.getRawY());
        return focusAtPoint(point);
    }

    public void showTitle(String title) {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(title);
    }

    public void showDescription(String des) {
        TextView tv_des = (TextView) findViewById(R.id.tv_des);
        tv_des.setText(des);
    }
}

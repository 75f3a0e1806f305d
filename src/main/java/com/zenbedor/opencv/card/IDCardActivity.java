/*
 * Scans the front of an ID card from the camera preview and hands an accepted frame to an upload
 * task. onPreviewFrame converts one frame per raised detectRequested into a rotated, cropped color
 * Mat and an equalized gray Mat, kept by storeFrames. checkFrame accepts only frames in which eyes
 * are found; otherwise it raises detectRequested again so the next preview frame is converted. A
 * tap focuses at the touched spot through focusAtPoint, and captureReady lets a frame skip the
 * stability tests but not the eye test.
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

public class IDCardActivity extends Activity implements Camera.PreviewCallback {
    Handler handler;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    Camera camera;
    /**
     * Forces checkFrame past the stability and entropy tests; it is cleared only when a frame is
     * accepted.
     */
    boolean captureReady = false;
    File imageFile;
    boolean destroyed = false;
    /**
     * True asks onPreviewFrame to convert the next preview frame; it is cleared there and raised
     * again by checkFrame, by onResume, or after an exception.
     */
    boolean detectRequested = false;
    boolean openCvLoaded = false;
    Mat colorFrame;
    Mat grayFrame;
    /**
     * Set by storeFrames once a fresh pair of Mats is stored; volatile for reads on another
     * thread.
     */
    volatile boolean frameReady = false;
    volatile boolean running = true;
    int failCount = 0;

    /**
     * A frame passes the first gate when any one of captureReady, a stable frame or an entropy
     * spike holds, and it is uploaded only if hasEyes also finds eyes in the gray image. Every
     * failure, including a thrown exception, only raises detectRequested. After an accept, the
     * flag stays false, so conversion pauses until other code raises it.
     */
    final void checkFrame() {
        try {
            if (colorFrame == null) {
                detectRequested = true;
                return;
            }
            if (!captureReady && !ImageProcessor.isStableFrame(grayFrame) && !ImageProcessor.isEntropySpike(grayFrame)) {
                detectRequested = true;
                return;
            }
            if (!ImageProcessor.hasEyes(grayFrame, this)) {
                detectRequested = true;
            } else {
                showResultBitmap(colorFrame);
                captureReady = false;
            }
        } catch (Exception e) {
            detectRequested = true;
        }
    }

    /**
     * Scales to 400 pixels high with the same aspect ratio and posts the scaled and full-size
     * bitmaps to an upload task. For a 450 x 284 crop the width is 400 * 450 / 284 = 633.8, which
     * becomes 633.
     */
    private void showResultBitmap(Mat mat) {
        Bitmap bitmap = ImageProcessor.matToBitmap(mat);
        double width = bitmap.getWidth();
        double height = bitmap.getHeight();
        double newHeight = 400;
        double newWidth = newHeight * width / height;
        Bitmap dst = Bitmap.createScaledBitmap(bitmap, (int) newWidth, (int) newHeight, false);
        handler.post(new IDCardFrontUploadTask(this, dst, bitmap));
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
        // The camera is opened inside this callback when the surface appears, so camera is null
        // until then.
        surfaceHolder.addCallback(new IDCardSurfaceCallback(this));
        initViews();
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new IDCardCloseListener(this));
        showTitle("扫描身份证");
        showDescription("将身份证放入框内，即可自动扫描\n轻触屏幕可手动拍摄");
        (new IDCardWorkerThread(this)).start();
    }

    /**
     * Returns true once the autofocus request is accepted; its completion is handled by
     * IDCardCaptureFocusCallback. Returns false when the call throws, as with a null camera.
     */
    private boolean requestAutoFocus() {
        try {
            camera.autoFocus(new IDCardCaptureFocusCallback(this));
            return true;
        }
        catch (Exception ex) {
            return false;
        }
    }

    /**
     * Frees the native memory of the Mats being replaced before storing the new pair, which this
     * activity then owns.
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
     * Maps a raw touch to a 600 x 600 box in the camera's focus space and starts autofocus. It
     * returns false if there is no camera or its parameters fail. Without focus-area support, or
     * below API level 14, it only starts autofocus.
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
            // The preview is shown turned by 90 degrees, so the screen axes swap in the sensor's
            // -1000..1000 space.
            int x = point.y * 2000 / getResources().getDisplayMetrics().heightPixels - 1000;
            int y = 1000 - point.x * 2000 / getResources().getDisplayMetrics().widthPixels;
            // Example: on a 720 x 1280 screen, a touch at (700, 40) gives x = 40 * 2000 / 1280 -
            // 1000 = -938 and y = 1000 - 700 * 2000 / 720 = -944. The box (-1238, -1244, -638,
            // -644) is clipped to (-1000, -1000, -638, -644).
            int left = x - 300;
            int top = y - 300;
            int right = x + 300;
            int bottom = y + 300;

            // camera focus areas use the -1000..1000 coordinate range
            left = left < -1000 ? -1000 : left;
            top = top < -1000 ? -1000 : top;
            right = right > 1000 ? 1000 : right;
            bottom = bottom > 1000 ? 1000 : bottom;

            // A touch at the screen centre gives (-300, -300, 300, 300) with weight 100.
            areas.add(new Camera.Area(new Rect(left, top, right, bottom), 100));
            // The area is only staged until setParameters succeeds.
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
     * Converts one preview frame per pending request and skips all others. Clearing
     * detectRequested before the work means a failure must raise it again, which the catch does.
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
                    yuv.compressToJpeg(new Rect(0, 0, s.width, s.height), 90, out);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
                    out.close();
                    Matrix matrix = new Matrix();
                    // The callback bytes are not turned by the display orientation, so the bitmap
                    // is rotated 90 degrees to portrait, swapping width and height.
                    matrix.postRotate(90.0F, s.width / 2, s.height / 2);
                    Bitmap dstBitmap = Bitmap.createBitmap(bitmap, 0, 0, s.width, s.height, matrix, false);
                    bitmap.recycle();

                    int width = dstBitmap.getWidth();
                    int height = dstBitmap.getHeight();

                    // crop the centered card area
                    int bitmapWidth = width * 5 / 6;
                    // For a 960 x 540 preview the rotated bitmap is 540 x 960. The crop is then
                    // 450 wide and 450 * 12 / 19 = 284 high, starting at x = 45 and y = 480 - 142
                    // = 338.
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
                    // Equalization in place spreads the gray levels before the detection tests.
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
        // OpenCV and the native libraries load on each resume, and the first conversion is
        // requested. If loading fails, frames are never converted.
        if (OpenCVLoader.initDebug()) {
            System.loadLibrary("opencv_java");
            System.loadLibrary("detection_based_tracker");
            openCvLoaded = true;
            detectRequested = true;
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Screen-relative raw coordinates match the display-size scaling used in focusAtPoint.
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

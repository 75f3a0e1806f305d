/*
 * Static helpers that judge frames and images with OpenCV: cropping to a face, converting between
 * Bitmap and Mat, spotting a jump in gradient strength, waiting for a still frame by phase
 * correlation, finding a wide rectangle in the right third, and checking for eyes inside a face.
 * isEntropySpike and isStableFrame keep running statistics in static fields and reset them only
 * when they report true.
 */
package com.zenbedor.opencv.face;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.LinkedList;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.MatOfRect;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.RotatedRect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.opencv.objdetect.CascadeClassifier;

public class ImageProcessor {
    private static int streak = 0;
    public static String message = "";
    /** 识别服务地址 (主机[:端口])，可用系统属性 creditmate.ocr.host 指向本机 */
    public static String ocrHost = System.getProperty("creditmate.ocr.host", "203.0.113.10");
    private static double minShift = Double.MAX_VALUE;
    private static double shiftSum = 0;
    private static int shiftCount = 0;
    private static CascadeClassifier faceCascade;
    private static CascadeClassifier eyeCascade;

    public static Bitmap cropFace(Bitmap source, Context context) {
        Bitmap cropped = null;
        try {
            Mat image = bitmapToMat(source);
            if (faceCascade == null)
                faceCascade = CascadeLoader.loadCascade(context, CascadeLoader.faceAltTree);
            // Face size bounds follow the image height; a 1000-pixel-high image searches for faces
            // from 200x200 up to 800x800.
            int minArea = image.height() / 5;
            int maxArea = minArea * 4;
            MatOfRect detections = new MatOfRect();
            faceCascade.detectMultiScale(image, detections, 1.1, 2, 1, new Size(minArea, minArea), new Size(maxArea, maxArea));
            // With no detection, indexing [0] throws and the catch leaves cropped null. With
            // several detections, only the first rectangle is used.
            Rect rect = detections.toArray()[0];
            image = image.submat(detections.toArray()[0]);
            cropped = matToBitmap(image);
        } catch (Exception e) {
            // no face found or conversion failed: return null
        }
        return cropped;
        
    }
    
    private static Mat prevFrame;
    private static Mat hanningWindow;

    //convert bitmap image to opencv mat object
    public static Mat bitmapToMat(Bitmap bitmap) {
        Mat bitmapMat = new Mat();
        Utils.bitmapToMat(bitmap, bitmapMat);
        return bitmapMat;
    }

    //convert mat object to bitmap
    public static Bitmap matToBitmap(Mat mat) {
        Bitmap bitmap;
        if (mat == null) {
            // A null Mat yields a 1x1 bitmap rather than null; RGB_565 drops alpha and lowers
            // colour depth.
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        } else {
            bitmap = Bitmap.createBitmap(mat.width(), mat.height(), Bitmap.Config.RGB_565);
            Utils.matToBitmap(mat, bitmap);
        }
        return bitmap;
    }


    //calculate average gradient strength of the image's low colour byte
    private static double computeEntropy(Mat image) {
        Bitmap bitmap = matToBitmap(image);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int[] pxls = new int[height * width];
        bitmap.getPixels(pxls, 0, width, 0, 0, width, height);
        bitmap.recycle();
        for (int i = 0; i < pxls.length; i++) {
            // getPixels gives ARGB ints, so the mask keeps only the blue byte.
            pxls[i] &= 0x000000FF;
        }
        int index;
        double dx, dy, mag;
        double entropy = 0;
        // Each visited pixel adds |dx| + |dy| + the gradient length, so dx 3 and dy 4 add 3 + 4 +
        // 5 = 12. The sum is divided by the full pixel count, whether each pixel was visited or
        // not.
        for (int y = 0; y < height - 2; y++) {
            for (int x = 0; x < width - 1; x++) {
                index = y * width + x;
                dx = pxls[index + 1] - pxls[index];
                dy = pxls[index + width] - pxls[index];
                mag = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
                entropy += Math.abs(dx) + mag + Math.abs(dy);
            }
        }
        return (entropy / pxls.length);
    }

    //after at least 5 frames, report a frame whose value exceeds 14 or the running average by about 5%
    static int frameCount = 0;
    static double entropySum = 0;

    public static boolean isEntropySpike(Mat frame) {
        double entropy = computeEntropy(frame);
        frameCount += 1;
        entropySum += entropy;
        // The average includes the current frame. After four frames totalling 38, a fifth frame of
        // 12 gives an average of 10, and 12 × 0.95 = 11.4 > 10, so it reports true and both
        // counters restart.
        if (frameCount >= 5 && (entropy > 14 || entropy * 0.95 > entropySum / frameCount)) {
            frameCount = 0;
            entropySum = 0;
            return true;
        } else {
            return false;
        }
    }

    /*
     * Measures the phase-correlation shift between the stored frame and the current one
     * and returns true once a shift lies close to the smallest shift seen so far.
     */
    public static boolean isStableFrame(Mat frame) {
        boolean isStable = false;
        // The first frame, or any frame after prevFrame was emptied, is only stored, and a Hanning
        // window of its size is built. Later frames must have that size for phaseCorrelate.
        if (prevFrame == null || prevFrame.empty()) {
            prevFrame = frame.clone();
            hanningWindow = new Mat();
            Imgproc.createHanningWindow(hanningWindow, frame.size(), CvType.CV_64FC1);
        } else {
            Mat curr = new Mat();
            Mat prev = new Mat();
            // convertTo changes depth but not channel count, so frames must be single-channel to
            // match the CV_64FC1 window.
            prevFrame.convertTo(prev, CvType.CV_64FC1);
            frame.convertTo(curr, CvType.CV_64FC1);
            Point shift = Imgproc.phaseCorrelate(prev, curr, hanningWindow);
            curr.release();
            prev.release();
            double shiftDistance = Math.sqrt(shift.x * shift.x + shift.y * shift.y);
            // The first four shifts only build the count, sum and minimum and never report.
            // prevFrame is not replaced during these, so all four are measured from the stored
            // frame.
            if (shiftCount <= 3) {
                shiftCount++;
                shiftSum += shiftDistance;
                if (shiftDistance < minShift) {
                    minShift = shiftDistance;
                }

            } else if (!(shiftDistance > shiftSum / shiftCount)) {
                shiftCount++;
                shiftSum += shiftDistance;
                if (shiftDistance < minShift) {
                    minShift = shiftDistance;
                }
                // With minimum 1.0 and average 4.0, the limit is 1.0 + 3.0 / 1.2 = 3.5, so a shift
                // of 3.0 reports true. On success the statistics reset but prevFrame is kept;
                // otherwise the current frame becomes the new reference.
                if (shiftDistance < minShift + ((shiftSum / shiftCount - minShift) / 1.2)) {
                    streak = 0;
                    minShift = Double.MAX_VALUE;
                    shiftSum = 0;
                    shiftCount = 0;//reset the checks
                    isStable = true;
                }else{
                    prevFrame.release();
                    prevFrame = frame.clone();
                }
            }
        }
        return isStable;
    }

    public static boolean hasRectangle(Mat src) {

        Mat canny_output = new Mat();
        Imgproc.Canny(src, canny_output, 200, 200);

        List<MatOfPoint> contours = new LinkedList<MatOfPoint>();
        Imgproc.findContours(canny_output, contours, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_NONE);

        //For each contour found
        for (int i = 0; i < contours.size(); i++) {
            //Convert contours(i) from MatOfPoint to MatOfPoint2f
            Point[] contourPoints = contours.get(i).toArray();
            RotatedRect minRect = Imgproc.minAreaRect(new MatOfPoint2f(contourPoints));

            // Limits use integer division of the image size. For 640x480, the rotated box must be
            // at least 91 wide and 80 high, and the bounding box must be no taller than wide and
            // at most 213 by 240, with its centre x at least 426.
            if (minRect.size.width < (src.cols() / 7) || minRect.size.height < (src.rows() / 6)) {
                continue;
            }

            Rect rect = Imgproc.boundingRect(contours.get(i));

            if (rect.width < rect.height || rect.width > src.cols() / 3 || rect.height > src.rows() / 2) {
                continue;
            }

            Point center = new Point((rect.x + rect.width / 2), rect.y + rect.height / 2);

            //only accept a rectangle whose centre lies in the right third of the image
            if ((center.x) < src.cols() * 2 / 3) {
                continue;
            }

            return true;
        }

        return false;

    }

    public static boolean hasEyes(Mat frame, Context context) {
        // Reloads both classifiers if either is missing, which replaces a faceCascade that
        // cropFace already loaded.
        if (faceCascade == null || eyeCascade == null) {
            faceCascade = CascadeLoader.loadCascade(context, CascadeLoader.faceAltTree);
            eyeCascade = CascadeLoader.loadCascade(context, CascadeLoader.eyePairBig);
        }

        int minArea = frame.height() / 5;
        int maxArea = minArea * 4;
        MatOfRect detections = new MatOfRect();
        faceCascade.detectMultiScale(frame, detections, 1.1, 2, 1, new Size(minArea, minArea), new Size(maxArea, maxArea));
        Rect[] facesArray = detections.toArray();
        boolean detected = false;

        for (Rect roi : facesArray) {
            Mat face_roi = frame.submat(roi);

            MatOfRect eye_detections = new MatOfRect();
            // Eye pairs are searched inside each face with a minimum size of a fifth of the face
            // minimum, so 96 gives 19. The first face with any eye-pair detection ends the loop
            // with true.
            eyeCascade.detectMultiScale(face_roi, eye_detections, 1.1, 2, 1, new Size(minArea / 5, minArea / 5), new Size());
            if (eye_detections.toArray().length > 0) {
                detected = true;
                break;
            }
        }
        return detected;
    }
}

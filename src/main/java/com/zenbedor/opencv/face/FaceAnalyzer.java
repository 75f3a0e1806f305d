/*
 * Runs liveness checks on camera frames with Haar cascades, pulls three still frames from a
 * recorded video, and uploads a face image. Each check keeps its progress in static fields between
 * calls, so it only makes sense on successive frames of one session. isMovedUp and isMovedDown
 * share trackFace's tracked centre, checkState and checkFlippedState share the state in
 * updateState, and detectBlink keeps two flags. uploadImage posts an UploadTask, whose
 * UploadCallback reports to the ResultCallback.
 */
package com.zenbedor.opencv.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.os.Handler;

import com.zenbedor.publib.util.HexUtils;

import java.io.ByteArrayOutputStream;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.objdetect.CascadeClassifier;

public class FaceAnalyzer {

    private static CascadeClassifier frontalCascade;
    private static CascadeClassifier profileCascade;
    private static CascadeClassifier eyeCascade;
    private static CascadeClassifier faceCascade;
    /**
     * Centre of the last face that counted as a move; (-1, -1) means no face has been seen yet.
     */
    private static Point trackedPoint = new Point(-1, -1);
    static int state = 0;
    static boolean pending = false;
    static boolean pairFound = false;
    static boolean singleFound = false;
    /**
     * Set after the first reply with resCode "0"; from then on UploadCallback sends flag "0"
     * instead of "1".
     */
    static boolean uploaded = false;

    /**
     * returns true if it is detected that the face
     * has moved up in the image.
     */
    public static boolean isMovedUp(Mat frame, Context context) {
        // Each call may move the tracked centre. Calling isMovedUp and isMovedDown on the same
        // frame therefore makes the second call compare against the centre the first one just
        // stored.
        return trackFace(frame, context) == -1;
    }


    /**
     * makes 3 images from the video at different points in time.
     */
    public static Bitmap[] extractFrames(String filePath) {
        MediaMetadataRetriever retriever, retriever2;
        // This first retriever only checks that the source opens. It is released at once, and a
        // failure yields an empty array.
        retriever2 = new MediaMetadataRetriever();
        try {
            retriever2.setDataSource(filePath);
        } catch (Exception e) {
            return new Bitmap[0];
        } finally {
            releaseQuietly(retriever2);
        }
        retriever = new MediaMetadataRetriever();
        try {
        retriever.setDataSource(filePath);


        String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        int duration = Integer.valueOf(time);
        // Frames come from 2/7, 3/7 and 5/7 of the duration; for 7000 ms, interval is 1000 and the
        // frames are taken at 2000, 3000 and 5000 ms. A duration under 7 ms gives interval 0, so
        // no time matches and all three slots stay null.
        int interval = duration / 7;

        Bitmap[] vidBmp = new Bitmap[3];
        for (int timeInMillis = 1; timeInMillis <= duration; timeInMillis++) {
            if (timeInMillis == interval * 2 || timeInMillis == interval * 3 || timeInMillis == interval * 5) {
                // getFrameAtTime takes microseconds, hence the factor 1000. If it returns null,
                // the rotation throws, the exception is caught and that slot stays null.
                Bitmap frame = retriever.getFrameAtTime(timeInMillis * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC); // unit in microsecond
                try {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(270.0f, frame.getWidth() / 2, frame.getHeight() / 2);
                    frame = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, false);

                    if (timeInMillis == interval * 2)
                        vidBmp[0] = frame;

                    else if (timeInMillis == interval * 3)
                        vidBmp[1] = frame;
                    else if (timeInMillis == interval * 5)
                        vidBmp[2] = frame;

                    System.gc();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return vidBmp;
        } finally {
            releaseQuietly(retriever);
        }
    }

    private static void releaseQuietly(MediaMetadataRetriever r) {
        try {
            r.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * returns true if it is detected that the face
     * has moved down in the image.
     */
    public static boolean isMovedDown(Mat frame, Context context) {
        return trackFace(frame, context) == 1;
    }

    /**
     * Mirrors the image horizontally and then returns
     * true if the face has turned from frontal to profile.
     */
    public static boolean checkFlippedState(Mat frame, Context context) {
        // Flips around the vertical axis in place, so the caller's Mat is mirrored too before the
        // state check runs.
        Core.flip(frame, frame, 1);
        return updateState(frame, context);
    }

    /**
     * returns true if state of face has changed
     * from looking at the camera to looking away.
     */
    public static boolean checkState(Mat frame, Context context) {
        return updateState(frame, context);
    }

    /**
     * Returns true once frames with both eyes found and frames
     * without them have both been seen.
     */
    public static boolean detectBlink(Mat frame, Context context) {
        // Both classifiers load only while eyeCascade is null. This also replaces any faceCascade
        // that trackFace loaded earlier; both use the same alt-tree resource.
        if (eyeCascade == null) {
            faceCascade = CascadeLoader.loadCascade(context, CascadeLoader.faceAltTree);
            eyeCascade = CascadeLoader.loadCascade(context, CascadeLoader.eyeglasses);
        }

        MatOfRect face_detections = new MatOfRect();
        int minNeighbours = 2;
        int minNeighbours2 = 1;
        // In OpenCV's detectMultiScale the argument after minNeighbors is flags, so minNeighbours2
        // is passed as flags; faces under 100x100 are ignored.
        faceCascade.detectMultiScale(frame, face_detections, 1.1, minNeighbours, minNeighbours2, new Size(100, 100), new Size());
        Rect[] facesArray = face_detections.toArray();
        boolean detected = true;
        // Frames without exactly one face return false and leave both flags as they were.
        if (facesArray.length != 1)
            detected = false;
        else {
            Rect roi = facesArray[0];
            Mat face_roi = frame.submat(roi);
            MatOfRect eye_detections = new MatOfRect();
            eyeCascade.detectMultiScale(face_roi, eye_detections, 1.1, minNeighbours, minNeighbours2, new Size(20, 20), new Size());
            // Exactly two eyes marks pairFound, and any other count, including zero, marks
            // singleFound. For example, a frame with two eyes followed by one with none returns
            // true on the second frame and clears both flags.
            if (eye_detections.toArray().length == 2) {
                pairFound = true;
            } else {
                singleFound = true;
            }
            if (pairFound && singleFound) {
                pairFound = false;
                singleFound = false;
                detected = true;
            } else {
                detected = false;
            }
        }
        return detected;
    }

    private static int countFaces(Mat frame, Context context) {
        if (frontalCascade == null)
            frontalCascade = CascadeLoader.loadCascade(context, CascadeLoader.faceAltTree);
        MatOfRect detections = new MatOfRect();
        int minNeighboursBig = 2;
        frontalCascade.detectMultiScale(frame, detections, 1.1, minNeighboursBig, 2, new Size(100, 100), new Size());
        return detections.toArray().length;
    }

    private static int countProfiles(Mat frame, Context context) {
        if (profileCascade == null)
            profileCascade = CascadeLoader.loadCascade(context, CascadeLoader.profileFace);
        MatOfRect detections = new MatOfRect();
        int minNeighboursBig = 2;
        profileCascade.detectMultiScale(frame, detections, 1.1, minNeighboursBig, 7, new Size(100, 100), new Size());
        return detections.toArray().length;
    }

    /**
     * returns -1 if face moved up relative to the last frame,
     * 1 if face moved down relative to the last frame
     * 0 otherwise
     */
    private static int trackFace(Mat frame, Context context) {

        if (faceCascade == null)
            faceCascade = CascadeLoader.loadCascade(context, CascadeLoader.faceAltTree);
        MatOfRect detections = new MatOfRect();
        int minNeighbours = 1;
        faceCascade.detectMultiScale(frame, detections, 1.1, 2, minNeighbours, new Size(100, 100), new Size());
        Rect[] facesArray = detections.toArray();

        // Zero faces or several faces return 0 without touching the tracked centre.
        if (facesArray.length != 1) {
            return 0;
        } else {
            if (trackedPoint.x != -1 && trackedPoint.y != -1) {
                Point center = new Point((facesArray[0].x + facesArray[0].width / 2), facesArray[0].y + facesArray[0].height / 2);
                double distance = Math.abs(center.y - trackedPoint.y);
                // A move under 10 pixels returns 0 and keeps the old centre, so slow drift adds up
                // until it passes 10. For example, tracked y 200 and new centre y 185 give
                // distance 15 and a smaller y; image y grows downward, so the face moved up, -1 is
                // returned and 185 is stored.
                if (distance < 10) {
                    return 0;
                } else if (center.y < trackedPoint.y) {
                    trackedPoint.x = center.x;
                    trackedPoint.y = center.y;
                    return -1;
                } else {
                    trackedPoint.x = center.x;
                    trackedPoint.y = center.y;
                    return 1;
                }
            } else {
                trackedPoint.x = (facesArray[0].x + facesArray[0].width / 2);
                trackedPoint.y = facesArray[0].y + facesArray[0].height / 2;
                return 0;
            }
        }
    }

    private static boolean updateState(Mat frame, Context context) {
        // state 0: wait for exactly one frontal face.
        // state 1: report once the frontal face is gone and one profile face is found.
        if (state == 0) {
            if (countFaces(frame, context) == 1) {
                state = 1;
            }
        } else if (state == 1) {
            // Returns true only on the frame that completes the turn. State then goes back to 0,
            // so the next turn needs a frontal face again.
            if (countFaces(frame, context) != 1 && countProfiles(frame, context) == 1) {
                state = 0;
                return true;
            }
        }
        return false;
    }

    public void uploadImage(Handler handler, Bitmap image, ResultCallback callback) {

        int maxHeight = 400;
        // Scales to 400 pixels high while keeping the aspect ratio; a 640x480 image becomes
        // 533x400 after truncation.
        int width = (int) (maxHeight * (double) image.getWidth() / image.getHeight());
        image = Bitmap.createScaledBitmap(image, width, maxHeight, false);
        ByteArrayOutputStream stream = new ByteArrayOutputStream(8192);
        image.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        image.recycle();
        byte[] b = stream.toByteArray();
        final String encodedImage = HexUtils.bytesToHex(b);


        // The task runs on the handler's thread, and the result arrives later through
        // UploadCallback.
        handler.post(new UploadTask(this, callback, encodedImage));
    }
}

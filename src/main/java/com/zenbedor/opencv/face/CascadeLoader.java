/*
 * Turns a raw-resource id into an OpenCV CascadeClassifier, which needs a real file path. The
 * resource is copied once into app-private storage as "cv_" plus the id, and later calls reuse
 * that copy. The public constants are the raw-resource ids that callers pass as resId.
 */
package com.zenbedor.opencv.face;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.opencv.livebody.detection.R;
import org.opencv.objdetect.CascadeClassifier;

public class CascadeLoader {
    public static final int frontalFace = R.raw.haarcascade_frontalface;
    public static final int faceAltTree = R.raw.haarcascade_frontalface_alt_tree;
    public static final int profileFace = R.raw.haarcascade_profileface;
    public static final int eyePairBig = R.raw.haarcascade_mcs_eyepair_big;
    public static final int mouth = R.raw.haarcascade_mcs_mouth;
    public static final int nose = R.raw.haarcascade_mcs_nose;
    public static final int eyeglasses = R.raw.haarcascade_eye_tree_eyeglasses;
    public static final int eye = R.raw.haarcascade_eye;
    public static final int eyeLeftSplits = R.raw.haarcascade_eyeleft_2splits;
    public static final int eyeRightSplits = R.raw.haarcascade_eyeright_2splits;

    /**
     * Returns a classifier built from the cached file when a file with the expected name is
     * already listed, and otherwise copies the resource first. Returns null if opening, copying or
     * loading throws.
     */
    public static CascadeClassifier loadCascade(Context context, int resId) {
        CascadeClassifier cascadeClassifier = null;
        String[] fileList = context.fileList();
        {
            for (String fn : fileList) {
                if (fn.equals("cv_" + resId)) {
                    File mCascadeFile = new File(context.getFilesDir(), "cv_" + resId);
                    cascadeClassifier = new CascadeClassifier(mCascadeFile.getAbsolutePath());
                    return cascadeClassifier;
                }
            }
        }

        try {
            InputStream is = context.getResources().openRawResource(resId);
            try {
                FileOutputStream os = context.openFileOutput("cv_" + resId, Context.MODE_PRIVATE);
                try {
                    byte[] buffer = new byte[8192];
                    int bytesRead;
                    // Copies in 8192-byte chunks until read returns -1, and flushes each chunk
                    // right after writing it.
                    while ((bytesRead = is.read(buffer)) != -1) {
                        os.write(buffer, 0, bytesRead);
                        os.flush();
                    }
                } finally {
                    os.close();
                }
            } finally {
                is.close();
            }

            // The path is rebuilt from getFilesDir because openFileOutput wrote the copy there
            // under the same name.
            File mCascadeFile = new File(context.getFilesDir(), "cv_" + resId);
            cascadeClassifier = new CascadeClassifier(mCascadeFile.getAbsolutePath());

        } catch (Exception e) {
            e.printStackTrace();
            // Deleting the file on any failure, including one from the classifier constructor,
            // keeps the name out of fileList, so the next call copies again.
            context.deleteFile("cv_" + resId);
            return null;
        }
        return cascadeClassifier;

    }
}

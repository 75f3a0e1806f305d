/*
 * Receives the result of one face-match upload started by processPhotos. Each instance writes into
 * its own slot of photoResults and increments the shared photosDone counter. The call that brings
 * the counter up to photos.length decides the outcome. If any frame matched, the activity returns
 * RESULT_OK and closes. Otherwise the user is asked to record again and the front camera preview
 * is reopened.
 */
package com.zenbedor.opencv.livebody;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.widget.ImageView;

import com.zenbedor.opencv.face.ResultCallback;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.ToastHelper;

import org.opencv.livebody.detection.R;

class DetectionResultListener implements ResultCallback {
	final LiveBodyActivity activity;
	private final int index;

	DetectionResultListener(LiveBodyActivity activity, int idx) {
		this.activity = activity;
		index = idx;
	}

	@Override
	public void onResult(String matched, boolean wasMatch) {
		activity.photoResults[index] = wasMatch;
		// When several frames match, docId keeps the id from whichever matching result arrives
		// last.
		if (wasMatch)
			activity.docId = matched;
		activity.photosDone++;
		if (activity.photosDone == activity.photos.length) {
			boolean success = false;
			for (boolean result : activity.photoResults) {
				if (result) {
					success = true;
					break;
				}
			}
			// Reset so a later round of uploads counts from zero again.
			activity.photosDone = 0;
			if (success) {
				// 通过活体检测
				Intent intent = new Intent();
				// The extra has the form video:<path>####img:<path>####docId:<id>, joining the
				// recorded video, the saved still image and the matched id.
				intent.putExtra("data", "video:" + activity.videoFile.getAbsolutePath() + "####img:" + activity.imageFile.getAbsolutePath() + "####docId:" + activity.docId);
				activity.setResult(Activity.RESULT_OK, intent);
				LoadingUtils.dismiss();
				activity.finish();
			} else {
				ToastHelper.show(activity, "重新录制视频");
				LoadingUtils.dismiss();
				((ImageView) activity.findViewById(R.id.record_rectangle)).setImageResource(R.drawable.cv_circle_red);
				try {
					activity.camera = Camera.open(CameraInfo.CAMERA_FACING_FRONT);
					activity.camera.setDisplayOrientation(90);
					activity.camera.setPreviewDisplay(activity.surfaceHolder);
					activity.camera.startPreview();
				} catch (Exception e) {
				}

			}
		}

	}
}

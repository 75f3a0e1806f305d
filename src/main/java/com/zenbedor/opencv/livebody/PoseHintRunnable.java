/*
 * Main-thread UI update showing the current pose's icon and hint, with completedPoses choosing the
 * highlighted step.
 */
package com.zenbedor.opencv.livebody;

class PoseHintRunnable implements Runnable {
	final LiveBodyActivity activity;

	PoseHintRunnable(LiveBodyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updateStep(activity, activity.completedPoses, activity.poseIcons[activity.currentPose], activity.poseHints[activity.currentPose]);
	}
}

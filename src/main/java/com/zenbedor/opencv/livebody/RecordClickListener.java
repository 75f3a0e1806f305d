/*
 * Click handler for the record area: it switches the indicator to the red rectangle and starts
 * recording; clicks during a recording only show a toast from startRecording.
 */
package com.zenbedor.opencv.livebody;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import org.opencv.livebody.detection.R;

class RecordClickListener implements OnClickListener {
	final LiveBodyActivity activity;

	RecordClickListener(LiveBodyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		((ImageView) activity.findViewById(R.id.record_rectangle)).setImageResource(R.drawable.cv_rectangle_red);
		activity.startRecording();
	}

}

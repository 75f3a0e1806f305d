/*
 * Shows one folder's images in a grid, driven by an ImageGridAdapter that receives this activity's
 * handler and list. The adapter reports count changes through countListener, which relabels the
 * done button. A handler message with what 0 shows the nine-image toast. On done, the adapter's
 * chosen paths are copied into the shared PictureSelection.selectedPaths.
 */
package com.example.testpic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.yx.CreditMate.R;
import com.zenbedor.publib.util.ToastHelper;

import java.util.List;

/**
 * 一个相册里的图片: 多选 (连同之前选的最多9张), 完成后加入 PictureSelection.selectedPaths
 */
public class ImageGridActivity extends Activity {
	List<ImageItem> items;
	GridView gridView;
	ImageGridAdapter adapter;
	Button doneButton;

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				ToastHelper.show(ImageGridActivity.this, "最多选择9张图片");
			}
		}
	};

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_grid);
		// The list arrives serialized under "imagelist"; a missing extra gives null, which the
		// adapter's getCount treats as empty.
		items = (List<ImageItem>) getIntent().getSerializableExtra("imagelist");
		gridView = (GridView) findViewById(R.id.gv_image_grid);
		doneButton = (Button) findViewById(R.id.bt_image_grid_done);
		adapter = new ImageGridAdapter(this, items, handler);
		adapter.countListener = new OnCountChangedListener() {
			@Override
			public void onCountChanged(int count) {
				doneButton.setText("完成(" + count + ")");
			}
		};
		gridView.setAdapter(adapter);
		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// selectedMap keeps insertion order, so paths are appended in pick order, and once
				// the shared list holds 9 the remaining paths are dropped without notice.
				for (String path : adapter.selectedMap.values()) {
					if (PictureSelection.selectedPaths.size() < 9) {
						PictureSelection.selectedPaths.add(path);
					}
				}
				finish();
			}
		});
		findViewById(R.id.iv_image_grid_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaving by back copies nothing, so this visit's picks are discarded.
				finish();
			}
		});
	}
}

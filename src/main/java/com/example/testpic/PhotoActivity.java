/*
 * Previews the chosen images in a swipeable pager with a row of dots under it. onCreate copies
 * PictureSelection's bitmaps, paths and loadedCount into this screen's own lists. It builds one
 * full-screen, black-backed ImageView per bitmap and opens on the page given by the "ID" extra.
 * Delete and confirm are handled by separate listeners that receive this activity. The dots are
 * redrawn on each page change and on each data change reported by the adapter.
 */
package com.example.testpic;

import android.app.Activity;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yx.CreditMate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片预览: 左右滑动查看, 可删除; 确定后才写回 PictureSelection
 */
public class PhotoActivity extends Activity {
	List<Bitmap> ids = new ArrayList<Bitmap>();
	List<String> paths = new ArrayList<String>();
	List<String> selectedNames = new ArrayList<String>();// 被删除图片的文件名
	ArrayList<View> views = new ArrayList<View>();
	int count;
	int currentIndex;
	ViewGroup indicatorContainer;
	ImagePagerAdapter pagerAdapter;
	private ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);
		// New lists are filled from the shared ones, so removing entries here does not alter the
		// shared lists.
		ids.addAll(PictureSelection.bitmaps);
		paths.addAll(PictureSelection.selectedPaths);
		count = PictureSelection.loadedCount;
		for (Bitmap bitmap : ids) {
			ImageView imageView = new ImageView(this);
			imageView.setBackgroundColor(0xff000000);
			imageView.setImageBitmap(bitmap);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			views.add(imageView);
		}
		indicatorContainer = (ViewGroup) findViewById(R.id.ll_photo_indicator);
		pager = (ViewPager) findViewById(R.id.vp_photo);
		pagerAdapter = new ImagePagerAdapter(this, views);
		// 先于 ViewPager 注册, 删除后 ViewPager 更新当前页再重画指示器
		pagerAdapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				showIndicator();
			}
		});
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				currentIndex = position;
				showIndicator();
			}
		});
		// Defaults to the first page without an "ID" extra; showIndicator is also called directly
		// because no page-selected event is guaranteed for the starting page.
		currentIndex = getIntent().getIntExtra("ID", 0);
		pager.setCurrentItem(currentIndex);
		showIndicator();

		findViewById(R.id.bt_photo_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.bt_photo_delete).setOnClickListener(new DeleteClickListener(this));
		findViewById(R.id.bt_photo_confirm).setOnClickListener(new ConfirmClickListener(this));
	}

	/** 指示器: 每张图一个点, 当前页为白色 */
	final void showIndicator() {
		indicatorContainer.removeAllViews();
		// Each dot is 8 dp in pixels with half that as margin on each side: at density 2.0 that is
		// 16 px dots with 8 px margins.
		int size = (int) (8 * getResources().getDisplayMetrics().density);
		// One dot per view, so after a page is removed the row shrinks to match.
		for (int i = 0; i < views.size(); i++) {
			View dot = new View(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(size / 2, 0, size / 2, 0);
			dot.setLayoutParams(params);
			dot.setBackgroundColor(i == currentIndex ? 0xffffffff : 0xff808080);
			indicatorContainer.addView(dot);
		}
	}
}

/*
 * GridView that measures tall enough to show all of its rows at once.
 */
package com.leaf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class HotCityGridView extends GridView {

	public HotCityGridView(Context context) {
		super(context);
	}

	public HotCityGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * MAX_VALUE >> 2 fits the 30-bit size part of a MeasureSpec; with AT_MOST the grid takes the
	 * full height its rows need.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { // 高度不受限，使所有子项完全展开
		super.onMeasure(
				widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
						MeasureSpec.AT_MOST));
	}
}

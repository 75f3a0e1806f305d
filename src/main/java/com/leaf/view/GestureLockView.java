/*
 * Lays out a 3 by 3 grid of ImageViews inside a square five-sixths as wide as the display. It
 * builds a GestureCell per image with the same bounds and hands the cells to a GestureLinesView,
 * which does the drawing and touch handling. setParentView must be called to put both views into a
 * parent, and resetAfterDelay passes straight through to the lines view.
 */
package com.leaf.view;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.yx.CreditMate.R;

import java.util.ArrayList;
import java.util.List;

public class GestureLockView extends ViewGroup {

	private Context context;
	private boolean verifyMode;
	private int size;
	private int cellSize;
	private List<GestureCell> cells;
	private GestureLinesView pathView;
	/**
	 * Each cell is inset by cellSize / 5 on all four sides within its third of the square.
	 */
	private int paddingDivisor = 5;

	public GestureLockView(Context context, boolean verifyMode, String password, GestureCallback callback) {
		super(context);
		this.context = context;
		this.size = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() * 5 / 6;
		cellSize = size / 3;
		cells = new ArrayList<GestureCell>();

		initCells();

		this.verifyMode = verifyMode;
		this.pathView = new GestureLinesView(context, cells, verifyMode, password, callback);
	}

	private void initCells() {
		for (int i = 0; i < 9; i++) {

			ImageView temp = new ImageView(context);
			temp.setBackgroundResource(R.drawable.gesture_lanquan);
			addView(temp);
			invalidate();
			int rowNumber = i / 3;
			int columnNumber = i % 3;

			// For example, a 1080-pixel display gives size 900, cellSize 300 and inset 60, so the
			// top-left cell spans 60 to 240 on both axes and the center cell spans 360 to 540.
			int leftX = cellSize * columnNumber + cellSize / paddingDivisor;
			int topY = cellSize * rowNumber + cellSize / paddingDivisor;
			int rightX = columnNumber * cellSize + cellSize - cellSize / paddingDivisor;
			int bottomY = rowNumber * cellSize + cellSize - cellSize / paddingDivisor;

			// Ids are computed as (i + 1) % 9 + 1, giving 2 3 4 / 5 6 7 / 8 9 1 row by row. The
			// connections table in GestureLinesView is written for this numbering, so the two must
			// change together.
			GestureCell circle = new GestureCell(leftX, rightX, topY, bottomY, temp, (i + 1) % 9 + 1);
			cells.add(circle);
		}

	}

	public void resetAfterDelay(long time){
		pathView.resetAfterDelay(time);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Uses the same arithmetic as initCells, so each image sits exactly on the rectangle its
		// GestureCell hit-tests. Child i here is cell i there because initCells adds them in that
		// order.
		for (int i = 0; i < this.getChildCount(); i++) {
			int rowNumber = i / 3;
			int columnNumber = i % 3;
			getChildAt(i).layout(
					cellSize * columnNumber + cellSize / paddingDivisor,
					cellSize * rowNumber + cellSize / paddingDivisor,
					columnNumber * cellSize + cellSize - cellSize / paddingDivisor,
					rowNumber * cellSize + cellSize - cellSize / paddingDivisor);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Each image is measured with the group's own specs; its placement comes from onLayout
		// regardless.
		for (int i = 0; i < this.getChildCount(); i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	public void setParentView(ViewGroup parent) {
		// Both views get the same size by size params, and the lines view is added to parent
		// before this grid.
		LayoutParams params=new LayoutParams(size, size);
		setLayoutParams(params);
		pathView.setLayoutParams(params);
		parent.addView(pathView);
		parent.addView(this);
	}
}

/*
 * Holds one point of the gesture grid: its touch rectangle in pixels, its derived center, its
 * numeric id and a selection state that it mirrors onto its ImageView's background.
 * GestureLockView creates the cells. GestureLinesView hit-tests against the rectangles, draws
 * between the centers and moves states among 0, 1 and 2, while ResetRunnable returns them to 0.
 */
package com.leaf.view;

import android.widget.ImageView;

import com.yx.CreditMate.R;

public class GestureCell {
	private int leftX;
	private int topY;
	private int rightX;
	private int bottomY;
	private int centerX;
	private int centerY;
	private int state;
	private ImageView imageView;
	private int cellId;

	/**
	 * Arguments come as left, right, top, bottom, not as x/y pairs. The state starts at 0, but the
	 * background is left as the caller set it.
	 */
	public GestureCell(int leftX, int rightX, int topY, int bottomY,
					   ImageView imageView, int cellId) {
		this.leftX = leftX;
		this.rightX = rightX;
		this.topY = topY;
		this.bottomY = bottomY;
		this.imageView = imageView;
		// Centers use integer division, so left 60 and right 240 give centerX 150, and an odd sum
		// rounds down.
		this.centerX = (leftX + rightX) / 2;
		this.centerY = (topY + bottomY) / 2;
		this.cellId = cellId;
	}

	public int getLeftX() {
		return leftX;
	}

	public int getRightX() {
		return rightX;
	}

	public int getTopY() {
		return topY;
	}

	public int getBottomY() {
		return bottomY;
	}

	public int getCenterX() {
		return centerX;
	}

	public int getCenterY() {
		return centerY;
	}

	public int getState() {
		return state;
	}

	/**
	 * Any value is stored, but only 0, 1 and 2 change the background. GestureLinesView treats
	 * state 1 as already part of the current path.
	 */
	public void setState(int state) {
		this.state = state;
		switch (state) {
			case 0:
				imageView.setBackgroundResource(R.drawable.gesture_lanquan);
				break;
			case 1:
				imageView.setBackgroundResource(R.drawable.xm_gesture_right);
				break;
			case 2:
				imageView.setBackgroundResource(R.drawable.xm_gesture_error);
				break;
		}

	}

	public int getCellId() {
		return cellId;
	}

	/**
	 * Equality and hashCode compare only the rectangle and the ImageView, not state, center or
	 * cellId, so a cell stays equal to itself while its state changes. onTouchEvent uses this to
	 * tell lastCell from a new cell.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		GestureCell other = (GestureCell) obj;
		if (bottomY != other.bottomY)
			return false;
		if (imageView == null) {
			if (other.imageView != null)
				return false;
		} else if (!imageView.equals(other.imageView))
			return false;
		if (leftX != other.leftX)
			return false;
		if (rightX != other.rightX)
			return false;
		if (topY != other.topY)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + bottomY;
		result = prime * result
				+ ((imageView == null) ? 0 : imageView.hashCode());
		result = prime * result + leftX;
		result = prime * result + rightX;
		result = prime * result + topY;
		return result;
	}

	@Override
	public String toString() {
		return "Point [leftX=" + leftX + ", rightX=" + rightX + ", topY="
				+ topY + ", bottomY=" + bottomY + "]";
	}

}

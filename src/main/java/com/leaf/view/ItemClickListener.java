/*
 * Receives a message row's position from PositionClickListener when that row is tapped.
 */
package com.leaf.view;

public interface ItemClickListener {
	void onItemClick2(int position);
}

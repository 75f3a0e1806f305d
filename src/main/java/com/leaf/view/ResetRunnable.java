/*
 * Returns a GestureLinesView to its start state: it empties path and lines, clears the bitmap,
 * puts every cell back to state 0, repaints and re-enables touch.
 */
package com.leaf.view;

final class ResetRunnable implements Runnable {
	
	final GestureLinesView gestureView;
	
	ResetRunnable(GestureLinesView gestureView){
		this.gestureView=gestureView;
	}
	
	@Override
	public void run() {
		gestureView.path = gestureView.path.delete(0, gestureView.path.length());
		gestureView.lines.clear();
		gestureView.redrawLines();
		for (GestureCell cell : gestureView.cells) {
			cell.setState(0);
		}
		gestureView.invalidate();
		gestureView.touchEnabled = true;
	}
}

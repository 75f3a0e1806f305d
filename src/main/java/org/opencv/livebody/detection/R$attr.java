package org.opencv.livebody.detection;

/**
 * These values must equal the entries of R$styleable.CameraBridgeViewBase, in the same order.
 */
public final class R$attr {
		/**
		 * Whether or not we should display the simple FPS counter.
		 */
		public static final int show_fps=0x7f010000;
		/**
		 * The id of camera using by this view.
		 */
		public static final int camera_id=0x7f010001;
	}

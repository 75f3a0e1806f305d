package org.opencv.livebody.detection;

/**
 * The array lists show_fps then camera_id, which is why their offsets are 0 and 1. Reordering the
 * array means changing both offsets.
 */
public final class R$styleable {
		/**
		 * Attributes that can be used with a CameraBridgeViewBase.
		 * @see #CameraBridgeViewBase_camera_id
		 * @see #CameraBridgeViewBase_show_fps
		 */
		public static final int[] CameraBridgeViewBase = {
			0x7f010000, 0x7f010001
		};
		/**
		 * <p>This symbol is the offset where the camera_id
		 * attribute's value can be found in the {@link #CameraBridgeViewBase} array.
		 */
		public static final int CameraBridgeViewBase_camera_id = 1;
		/**
		 * <p>This symbol is the offset where the show_fps
		 * attribute's value can be found in the {@link #CameraBridgeViewBase} array.
		 */
		public static final int CameraBridgeViewBase_show_fps = 0;
	}

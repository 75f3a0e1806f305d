package org.opencv.livebody.detection;

/**
 * Style IDs run from 0x7f090000 to 0x7f090003 with no gaps.
 */
public final class R$style {
		public static final int auth_pwd_points=0x7f090000;
		public static final int auth_pwd_bt=0x7f090001;
		public static final int loadingdialog=0x7f090002;
		public static final int style_money_size=0x7f090003;
	}

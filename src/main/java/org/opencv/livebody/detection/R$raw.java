package org.opencv.livebody.detection;

/**
 * haarcascade_eye to haarcascade_profileface are consecutive, 0x7f050004 to 0x7f05000d. pub_addr
 * then skips to 0x7f05000f.
 */
public final class R$raw {
		public static final int haarcascade_eye=0x7f050004;
		public static final int haarcascade_eye_tree_eyeglasses=0x7f050005;
		public static final int haarcascade_eyeleft_2splits=0x7f050006;
		public static final int haarcascade_eyeright_2splits=0x7f050007;
		public static final int haarcascade_frontalface=0x7f050008;
		public static final int haarcascade_frontalface_alt_tree=0x7f050009;
		public static final int haarcascade_mcs_eyepair_big=0x7f05000a;
		public static final int haarcascade_mcs_mouth=0x7f05000b;
		public static final int haarcascade_mcs_nose=0x7f05000c;
		public static final int haarcascade_profileface=0x7f05000d;
		public static final int pub_addr=0x7f05000f;
	}

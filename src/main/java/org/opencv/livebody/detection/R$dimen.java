package org.opencv.livebody.detection;

/**
 * Values do not follow name order. Each _minus size has the lowest value, for example
 * text_small_minus 0x7f080000 and text_small 0x7f080001.
 */
public final class R$dimen {
		public static final int text_small=0x7f080001;
		public static final int text_small_minus=0x7f080000;
		public static final int text_small_plus=0x7f080002;
		public static final int text_mid=0x7f080004;
		public static final int text_mid_minus=0x7f080003;
		public static final int text_mid_plus=0x7f080005;
		public static final int text_big=0x7f080007;
		public static final int text_big_minus=0x7f080006;
		public static final int text_big_plus=0x7f080008;
		public static final int text_bbig=0x7f08000a;
		public static final int text_bbig_minus=0x7f080009;
		public static final int text_bbig_plus=0x7f08000b;
	}

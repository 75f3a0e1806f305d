package org.opencv.livebody.detection;

/**
 * Every color ID shares the 0x7f07 prefix; a new entry needs an unused low part.
 */
public final class R$color {
		public static final int pub_color_redlevel01=0x7f070000;
		public static final int pub_color_redlevel02=0x7f070001;
		public static final int pub_color_redlevel03=0x7f070002;
		public static final int pub_color_greenlevel01=0x7f070003;
		public static final int pub_color_greenlevel02=0x7f070004;
		public static final int pub_color_bluelevel01=0x7f070005;
		public static final int pub_color_bluelevel02=0x7f070006;
		public static final int pub_color_orangelevel01=0x7f070007;
		public static final int pub_color_orangelevel02=0x7f070008;
		public static final int pub_textcolor_graylevel01=0x7f070009;
		public static final int pub_textcolor_graylevel02=0x7f07000a;
		public static final int pub_textcolor_graylevel03=0x7f07000b;
		public static final int pub_textcolor_graylevel04=0x7f07000c;
		public static final int pub_textcolor_graylevel05=0x7f07000d;
	}

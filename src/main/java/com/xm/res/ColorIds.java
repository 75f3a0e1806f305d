/*
 * Keeps color resource IDs as hard-coded int literals. Each is a static final int with a constant
 * value, so javac copies the number into every class that reads it. Changing one here means
 * recompiling those classes too.
 */
package com.xm.res;

/**
 * 类描述：颜色资源ID
 */
public final class ColorIds {

	// 公用颜色
	public static final int pub_color_redlevel01 = 2131165184;
	/**
	 * The pub_ entries and text_light_gray and white take consecutive values from 2131165184 to
	 * 2131165199, in the order written.
	 */
	public static final int pub_color_redlevel02 = 2131165185;
	public static final int pub_color_redlevel03 = 2131165186;
	public static final int pub_color_greenlevel01 = 2131165187;
	public static final int pub_color_greenlevel02 = 2131165188;
	public static final int pub_color_bluelevel01 = 2131165189;
	public static final int pub_color_bluelevel02 = 2131165190;
	public static final int pub_color_orangelevel01 = 2131165191;
	public static final int pub_color_orangelevel02 = 2131165192;
	public static final int pub_textcolor_graylevel01 = 2131165193;
	public static final int pub_textcolor_graylevel02 = 2131165194;
	public static final int pub_textcolor_graylevel03 = 2131165195;
	public static final int pub_textcolor_graylevel04 = 2131165196;
	public static final int pub_textcolor_graylevel05 = 2131165197;
	public static final int text_light_gray = 2131165198;
	public static final int white = 2131165199;

	public static final int credit_text_red = 2131165201;
	/**
	 * xm_order_num is one below credit_text_red but is declared after it, so source order is not
	 * numeric order; check values, not position.
	 */
	public static final int xm_order_num = 2131165200;
	public static final int credit_text_gray = 2131165202;
	public static final int credit_text_gree = 2131165203;
	public static final int credit_text_all_black = 2131165204;
	public static final int credit_text_blue = 2131165205;
	public static final int text_content = 2131165206;
	public static final int text_contents = 2131165207;
	public static final int credit_bg_titile_color = 2131165208;
	public static final int xm_text_green = 2131165209;
	public static final int xm_text_red = 2131165210;
	public static final int xm_text_yellow = 2131165211;
	/**
	 * Together the values here fill every number from 2131165184 to 2131165212 with no gap, so no
	 * free number is left inside that range.
	 */
	public static final int light_gray = 2131165212;

}

/*
 * Holds drawable identifiers as public int constants written as fixed literals, not as references
 * to R like the sibling id classes, so these values change only when edited here. The fields are
 * grouped by blank lines, and their declaration order does not follow their numeric order.
 */
package com.zenbedor.publib;

public final class DrawableIds {

	public static final int select_btn_bg_click = 2130837677;
	public static final int pub_arrow_right = 2130837636;   //right
	public static final int click_item_bg = 2130837541;
	public static final int pub_select_bg_red_click = 2130837641;
	public static final int pub_del_left = 2130837638;
	public static final int pub_shape_roundrectangel_white01 = 2130837659;
	
	/**
	 * The pub_shape_roundrectangel_ constants take consecutive values from blue01 through
	 * whitewithgray03, with white01 declared in the group above.
	 */
	public static final int pub_shape_roundrectangel_blue01 = 2130837648;
	public static final int pub_shape_roundrectangel_blue02 = 2130837649;
	public static final int pub_shape_roundrectangel_blue03 = 2130837650;
	public static final int pub_shape_roundrectangel_bluelight01 = 2130837651;
	public static final int pub_shape_roundrectangel_bluelight02 = 2130837652;
	public static final int pub_shape_roundrectangel_gray01 = 2130837653;
	public static final int pub_shape_roundrectangel_gray02 = 2130837654;
	public static final int pub_shape_roundrectangel_green01 = 2130837655;
	
	public static final int pub_shape_roundrectangel_green02 = 2130837656;
	public static final int pub_shape_roundrectangel_red01 = 2130837657;
	public static final int pub_shape_roundrectangel_red02 = 2130837658;
	public static final int pub_shape_roundrectangel_white02 = 2130837660;
	public static final int pub_shape_roundrectangel_whitewithblue01 = 2130837661;
	public static final int pub_shape_roundrectangel_whitewithblue02 = 2130837662;
	public static final int pub_shape_roundrectangel_whitewithblue03 = 2130837663;
	public static final int pub_shape_roundrectangel_whitewithgray01 = 2130837664;
	public static final int pub_shape_roundrectangel_whitewithgray02 = 2130837665;
	public static final int pub_shape_roundrectangel_whitewithgray03 = 2130837666;
	
	/**
	 * These three use adjacent values, with pub_shape_pwd_bt the lowest though declared last.
	 */
	public static final int pub_shape_pwd_point = 2130837646;
	public static final int pub_shape_pwd_point_bg = 2130837647;
	public static final int pub_shape_pwd_bt = 2130837645;
	public static final int pub_icon4 = 2130837639;
	public static final int pub_loading_anim = 2130837640;
	public static final int pub_arrow_up = 2130837637;
}

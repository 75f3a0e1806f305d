/*
 * Integer drawable ids, one per drawable name, for Java code that refers to drawables by constant.
 * The fields are listed in name order and their values rise in that same order.
 */
package com.xm.auth;

/**
 * Final and made only of static fields, so it serves as a constant holder and cannot be extended.
 */
public final class DrawableIds {
  /**
   * Each field is a compile-time constant, so Java copies its value into every class that reads
   * it. A changed value takes effect only in classes recompiled afterwards.
   */
  public static final int auth_arrow_l = 2130837524;
  public static final int auth_arrow_r = 2130837525;
  public static final int auth_img1 = 2130837526;
  public static final int auth_img2 = 2130837527;
  public static final int auth_success = 2130837528;
  public static final int click_item_bg = 2130837541;
  public static final int cv_arrow = 2130837567;
  public static final int cv_bg_card = 2130837568;
  public static final int cv_bg_livebody = 2130837569;
  public static final int cv_circle_gray = 2130837570;
  public static final int cv_circle_red = 2130837571;
  public static final int cv_circle_white = 2130837572;
  public static final int cv_rectangle_black = 2130837573;
  public static final int cv_rectangle_red = 2130837574;
  public static final int cv_ring_white = 2130837575;
  /**
   * Each value must agree with the id of the drawable of the same name in the packaged resources,
   * or code using the constant gets a different drawable or none.
   */
  public static final int huoti_diantou = 2130837587;
  public static final int huoti_taitou = 2130837588;
  public static final int huoti_yaotou_left = 2130837589;
  public static final int huoti_yaotou_right = 2130837590;
  public static final int huoti_zhayan = 2130837591;
  public static final int pub_arrow_rdouble = 2130837635;
  public static final int pub_arrow_right = 2130837636;
  public static final int pub_arrow_up = 2130837637;
  public static final int pub_del_left = 2130837638;
  public static final int pub_icon4 = 2130837639;
  /**
   * Names are used exactly as they appear here, so a renamed resource needs its constant renamed
   * too, along with every reference to it.
   */
  public static final int pub_loading_anim = 2130837640;
  public static final int pub_select_bg_red_click = 2130837641;
  public static final int pub_shape_pwd_bt = 2130837645;
  public static final int pub_shape_pwd_point = 2130837646;
  public static final int pub_shape_pwd_point_bg = 2130837647;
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
  public static final int pub_shape_roundrectangel_white01 = 2130837659;
  public static final int pub_shape_roundrectangel_white02 = 2130837660;
  public static final int pub_shape_roundrectangel_whitewithblue01 = 2130837661;
  public static final int pub_shape_roundrectangel_whitewithblue02 = 2130837662;
  public static final int pub_shape_roundrectangel_whitewithblue03 = 2130837663;
  public static final int pub_shape_roundrectangel_whitewithgray01 = 2130837664;
  public static final int pub_shape_roundrectangel_whitewithgray02 = 2130837665;
  public static final int pub_shape_roundrectangel_whitewithgray03 = 2130837666;
  public static final int select_btn_bg_click = 2130837677;
}

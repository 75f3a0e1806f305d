package org.opencv.livebody.detection;

/**
 * IDs share the 0x7f02 prefix but have gaps. click_item_bg 0x7f020025 jumps to cv_arrow
 * 0x7f02003f, and 0x7f02008a to 0x7f02008c are absent between pub_select_bg_red_click and
 * pub_shape_pwd_bt. Never derive one drawable ID from another by arithmetic.
 */
public final class R$drawable {
		public static final int click_item_bg=0x7f020025;
		public static final int cv_arrow=0x7f02003f;
		public static final int cv_bg_card=0x7f020040;
		public static final int cv_bg_livebody=0x7f020041;
		public static final int cv_circle_gray=0x7f020042;
		public static final int cv_circle_red=0x7f020043;
		public static final int cv_circle_white=0x7f020044;
		public static final int cv_rectangle_black=0x7f020045;
		public static final int cv_rectangle_red=0x7f020046;
		public static final int cv_ring_white=0x7f020047;
		public static final int huoti_diantou=0x7f020053;
		public static final int huoti_taitou=0x7f020054;
		public static final int huoti_yaotou_left=0x7f020055;
		public static final int huoti_yaotou_right=0x7f020056;
		public static final int huoti_zhayan=0x7f020057;
		public static final int pub_arrow_right=0x7f020084;
		public static final int pub_arrow_up=0x7f020085;
		public static final int pub_del_left=0x7f020086;
		public static final int pub_icon4=0x7f020087;
		public static final int pub_loading_anim=0x7f020088;
		public static final int pub_select_bg_red_click=0x7f020089;
		public static final int pub_shape_pwd_bt=0x7f02008d;
		public static final int pub_shape_pwd_point=0x7f02008e;
		public static final int pub_shape_pwd_point_bg=0x7f02008f;
		public static final int pub_shape_roundrectangel_blue01=0x7f020090;
		public static final int pub_shape_roundrectangel_blue02=0x7f020091;
		public static final int pub_shape_roundrectangel_blue03=0x7f020092;
		public static final int pub_shape_roundrectangel_bluelight01=0x7f020093;
		public static final int pub_shape_roundrectangel_bluelight02=0x7f020094;
		public static final int pub_shape_roundrectangel_gray01=0x7f020095;
		public static final int pub_shape_roundrectangel_gray02=0x7f020096;
		public static final int pub_shape_roundrectangel_green01=0x7f020097;
		public static final int pub_shape_roundrectangel_green02=0x7f020098;
		public static final int pub_shape_roundrectangel_red01=0x7f020099;
		public static final int pub_shape_roundrectangel_red02=0x7f02009a;
		public static final int pub_shape_roundrectangel_white01=0x7f02009b;
		public static final int pub_shape_roundrectangel_white02=0x7f02009c;
		public static final int pub_shape_roundrectangel_whitewithblue01=0x7f02009d;
		public static final int pub_shape_roundrectangel_whitewithblue02=0x7f02009e;
		public static final int pub_shape_roundrectangel_whitewithblue03=0x7f02009f;
		public static final int pub_shape_roundrectangel_whitewithgray01=0x7f0200a0;
		public static final int pub_shape_roundrectangel_whitewithgray02=0x7f0200a1;
		public static final int pub_shape_roundrectangel_whitewithgray03=0x7f0200a2;
		public static final int select_btn_bg_click=0x7f0200ad;
	}

package org.opencv.livebody.detection;

public final class R {
	/**
	 * These values must equal the entries of R.styleable.CameraBridgeViewBase, in the same order.
	 */
	public static final class attr {
		/**
		 * Whether or not we should display the simple FPS counter.
		 */
		public static final int show_fps=0x7f010000;
		/**
		 * The id of camera using by this view.
		 */
		public static final int camera_id=0x7f010001;
	}
	/**
	 * Every color ID shares the 0x7f07 prefix; a new entry needs an unused low part.
	 */
	public static final class color {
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
	/**
	 * Values do not follow name order. Each _minus size has the lowest value, for example
	 * text_small_minus 0x7f080000 and text_small 0x7f080001.
	 */
	public static final class dimen {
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
	/**
	 * IDs share the 0x7f02 prefix but have gaps. click_item_bg 0x7f020025 jumps to cv_arrow
	 * 0x7f02003f, and 0x7f02008a to 0x7f02008c are absent between pub_select_bg_red_click and
	 * pub_shape_pwd_bt. Never derive one drawable ID from another by arithmetic.
	 */
	public static final class drawable {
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
	/**
	 * Look up each ID by name; do not compute one ID from another. bt01 to bt09 run from 0x7f060267 to
	 * 0x7f06026f, but bt00 is 0x7f060271, not one below bt01. pwd_iv01 to pwd_iv06 are consecutive,
	 * from 0x7f060274 to 0x7f060279, but nothing here guarantees that. All IDs share the 0x7f06
	 * prefix.
	 */
	public static final class id {
		public static final int any=0x7f060010;
		public static final int area=0x7f060155;
		public static final int back=0x7f060011;
		public static final int bg=0x7f060152;
		public static final int bt00=0x7f060271;
		public static final int bt01=0x7f060267;
		public static final int bt02=0x7f060268;
		public static final int bt03=0x7f060269;
		public static final int bt04=0x7f06026a;
		public static final int bt05=0x7f06026b;
		public static final int bt06=0x7f06026c;
		public static final int bt07=0x7f06026d;
		public static final int bt08=0x7f06026e;
		public static final int bt09=0x7f06026f;
		public static final int bt0x=0x7f060272;
		public static final int bt_start=0x7f060173;
		public static final int cancel=0x7f06018a;
		public static final int city=0x7f060154;
		public static final int day=0x7f06015d;
		public static final int des_iv=0x7f060175;
		public static final int des_tv=0x7f060176;
		public static final int des_tv1=0x7f060177;
		public static final int des_tv2=0x7f060178;
		public static final int des_tv3=0x7f060179;
		public static final int desEt03=0x7f06027d;
		public static final int desTV01=0x7f06027a;
		public static final int desTV02=0x7f06027b;
		public static final int desTV04=0x7f06027f;
		public static final int desTV050=0x7f060281;
		public static final int desTV051=0x7f060282;
		public static final int front=0x7f060012;
		public static final int iv_back=0x7f060048;
		public static final int ll=0x7f06016b;
		public static final int ll_01=0x7f060172;
		public static final int ll_02=0x7f060174;
		public static final int ll_03=0x7f06017a;
		public static final int loading_progress=0x7f060273;
		public static final int lv_day=0x7f06015a;
		public static final int lv_month=0x7f060159;
		public static final int lv_year=0x7f060158;
		public static final int month=0x7f06015c;
		public static final int point=0x7f060270;
		public static final int province=0x7f060153;
		public static final int pwd_iv01=0x7f060274;
		public static final int pwd_iv02=0x7f060275;
		public static final int pwd_iv03=0x7f060276;
		public static final int pwd_iv04=0x7f060277;
		public static final int pwd_iv05=0x7f060278;
		public static final int pwd_iv06=0x7f060279;
		public static final int record_rectangle=0x7f06017c;
		public static final int record_rl=0x7f06017b;
		public static final int rl01=0x7f06027c;
		public static final int rl02=0x7f06027e;
		public static final int rl03=0x7f060280;
		public static final int rl04=0x7f060284;
		public static final int sure=0x7f060104;
		public static final int surface=0x7f060171;
		public static final int text=0x7f060169;
		public static final int time=0x7f06004f;
		public static final int title=0x7f060157;
		public static final int township=0x7f060156;
		public static final int tv=0x7f060150;
		public static final int tv01=0x7f060124;
		public static final int tv02=0x7f060125;
		public static final int tv03=0x7f060126;
		public static final int tv04=0x7f060128;
		public static final int tv05=0x7f060129;
		public static final int tv06=0x7f060283;
		public static final int tv_comm=0x7f060266;
		public static final int tv_des=0x7f060077;
		public static final int tv_title=0x7f060170;
		public static final int view_line1=0x7f06013f;
		public static final int view_line2=0x7f060285;
		public static final int year=0x7f06015b;
	}
	/**
	 * Layout IDs share the 0x7f03 prefix. pub_addr here (0x7f03007e) differs from pub_addr in R.raw
	 * (0x7f05000f), so a name alone does not identify a resource.
	 */
	public static final class layout {
		public static final int cv_activity_idandbank=0x7f030044;
		public static final int cv_activity_livebody=0x7f030045;
		public static final int pub_addr=0x7f03007e;
		public static final int pub_addr_item=0x7f03007f;
		public static final int pub_commission=0x7f030080;
		public static final int pub_loading=0x7f030081;
		public static final int pub_pwd_trans=0x7f030082;
		public static final int pub_stringitem=0x7f030083;
		public static final int pub_stringlist=0x7f030084;
		public static final int pub_time=0x7f030085;
		public static final int pub_time_itme=0x7f030086;
		public static final int pub_transparams=0x7f030087;
		public static final int pub_type1=0x7f030088;
		public static final int pub_type2=0x7f030089;
		public static final int pub_type3=0x7f03008a;
	}
	/**
	 * haarcascade_eye to haarcascade_profileface are consecutive, 0x7f050004 to 0x7f05000d. pub_addr
	 * then skips to 0x7f05000f.
	 */
	public static final class raw {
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
	/**
	 * Style IDs run from 0x7f090000 to 0x7f090003 with no gaps.
	 */
	public static final class style {
		public static final int auth_pwd_points=0x7f090000;
		public static final int auth_pwd_bt=0x7f090001;
		public static final int loadingdialog=0x7f090002;
		public static final int style_money_size=0x7f090003;
	}
	/**
	 * The array lists show_fps then camera_id, which is why their offsets are 0 and 1. Reordering the
	 * array means changing both offsets.
	 */
	public static final class styleable {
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
}

/*
 * Gathers drawable resource IDs as hard-coded int constants, listed in groups of related names
 * rather than in numeric order. Each field is a compile-time constant, so javac copies its number
 * into any class that reads it, and it can serve as a switch case label. Changing a value here
 * therefore means recompiling those readers too. Nothing in this class checks the numbers against
 * the drawables they name, so they have to be kept in step by hand.
 */
package com.xm.res;

/**
 * 类描述：图片资源ID
 */
public final class DrawableIds {

	/**
	 * white01 is listed first, but its value 2130837659 sits between red02 (2130837658) and
	 * white02 (2130837660). Within this group the numbers follow the names sorted as text: blue01
	 * is lowest at 2130837648, bluelight01 comes after blue03, and whitewithgray03 is last at
	 * 2130837666.
	 */
	public static final int pub_shape_roundrectangel_white01 = 2130837659;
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
	 * These entries are written from zs down to gf, so the values fall by one per line from
	 * 2130837553 to 2130837542; sorted by name instead, they rise by one each.
	 */
	public static final int com_leaf_bank_zs = 2130837553;
	public static final int com_leaf_bank_zg = 2130837552;
	public static final int com_leaf_bank_yz = 2130837551;
	public static final int com_leaf_bank_xy = 2130837550;
	public static final int com_leaf_bank_pd = 2130837549;
	public static final int com_leaf_bank_pa = 2130837548;
	public static final int com_leaf_bank_ny = 2130837547;
	public static final int com_leaf_bank_ms = 2130837546;
	public static final int com_leaf_bank_jt = 2130837545;
	public static final int com_leaf_bank_js = 2130837544;
	public static final int com_leaf_bank_gs = 2130837543;
	public static final int com_leaf_bank_gf = 2130837542;

	/**
	 * click_item_bg, 2130837541, is one below com_leaf_bank_gf, the lowest value of the group
	 * above.
	 */
	public static final int click_item_bg = 2130837541;

	public static final int pub_icon4 = 2130837639;

	public static final int select_btn_bg_click = 2130837677;

	/**
	 * pub_loading_anim (2130837640) sits between pub_icon4 (2130837639) and
	 * pub_select_bg_red_click (2130837641), which is declared much further down.
	 */
	public static final int pub_loading_anim = 2130837640;

	/**
	 * pub_arrow_up is listed before pub_arrow_right but has the larger value: 2130837637 against
	 * 2130837636.
	 */
	public static final int pub_arrow_up = 2130837637;
	public static final int pub_arrow_right = 2130837636;
	/**
	 * zxing_arrow, 2130838030, is the largest drawable ID in this class.
	 */
	public static final int zxing_arrow = 2130838030;
	
	/**
	 * These two are separate fields from xm01_agent_icon_shouxin_shenhe2 and 3 declared below,
	 * which hold different values (2130837792 and 2130837793).
	 */
	public static final int xm01_shouxin_shenhe2 = 2130837970;
	public static final int xm01_shouxin_shenhe3 = 2130837971;
	/**
	 * The four agent_ entries hold the lowest values here, 2130837504 to 2130837507. By name
	 * order, list2, sfyt1, sfyt2 and small5 take them one by one.
	 */
	public static final int agent_icon_list2 = 2130837504;
	public static final int agent_icon_small5 = 2130837507;
	public static final int agent_icon_sfyt1 = 2130837505;
	public static final int agent_icon_sfyt2 = 2130837506;

	/**
	 * The open icons are numbered by their names sorted as text, not by their digits. open1 is
	 * 2130837764, open10 to open13 take 2130837765 to 2130837768, and open2 follows at 2130837769.
	 */
	public static final int xm01_agent_icon_open6 = 2130837773;
	public static final int xm01_agent_icon_open7 = 2130837774;
	public static final int xm01_agent_icon_open8 = 2130837775;
	public static final int xm01_agent_icon_open1 = 2130837764;
	public static final int xm01_agent_icon_open2 = 2130837769;
	public static final int xm01_agent_icon_open3 = 2130837770;
	public static final int xm01_agent_icon_open4 = 2130837771;
	public static final int xm01_agent_icon_open5 = 2130837772;
	public static final int xm01_agent_icon_open9 = 2130837776;
	public static final int xm01_agent_icon_open10 = 2130837765;
	public static final int xm01_agent_icon_open11 = 2130837766;
	public static final int xm01_agent_icon_open12 = 2130837767;
	public static final int xm01_agent_icon_open13 = 2130837768;

	/**
	 * xm01_agent_bg, 2130837720, sits just above xm01_agent_add_img (2130837718) and
	 * xm01_agent_banshichu_icon (2130837719), both declared elsewhere in this class.
	 */
	public static final int xm01_agent_bg = 2130837720;
	public static final int xm01_agent_icon_tixian_icon = 2130837818;
	public static final int xm01_agent_icon_fenpei_icon = 2130837731;
	public static final int xm01_agent_icon_leixing_icon = 2130837734;
	public static final int xm01_agent_icon_bubiao1_icon = 2130837725;
	public static final int xm01_agent_icon_guauli_icon = 2130837732;
	/**
	 * xm01_agent_icon_shenhe_icon (2130837791) is not the same value as
	 * xm01_agent_icon_shenhe2_icon, which is declared much later with 2130837790.
	 */
	public static final int xm01_agent_icon_shenhe_icon = 2130837791;
	public static final int xm01_agent_icon_shouxin_shenhe2 = 2130837792;
	public static final int xm01_agent_icon_shouxin_shenhe3 = 2130837793;

	public static final int xm01_agent_icon_shoyinyuan_big = 2130837794;

	public static final int xm01_agent_cion_shouxin_icon_list26 = 2130837721;
	public static final int xm01_agent_add_img = 2130837718;
	public static final int xm01_agent_icon_small2 = 2130837809;
	public static final int xm01_agent_icon_small11 = 2130837799;
	public static final int xm01_agent_icon_bubiao2_icon = 2130837726;

	public static final int xm01_agent_sanghu_dele_icon = 2130837843; // 商户删除

	public static final int xm01_agent_icon_saoyisao_icon = 2130837787; // 扫一扫
																		// icon
	public static final int xm01_agent_icon_dainyuan_big = 2130837727;

	public static final int xm01_agent_icon_dainzhang_big = 2130837728;
	public static final int xm01_agent_icon_biaoshi2 = 2130837724; // 标识
	public static final int xm01_agent_icon_biaoshi1 = 2130837723;

	public static final int xm01_agent_icon_dianyuan_icon = 2130837730;
	public static final int xm01_agent_icon_jiekuan1 = 2130837733;
	public static final int xm01_agent_icon_sahnghu_icon = 2130837786;
	public static final int xm01_agent_icon_small6 = 2130837814;
	public static final int xm01_arrow_down = 2130837855; // 下拉箭头
	public static final int xm01_agent_personal_shouqi_icon = 2130837840; // 收起
	public static final int xm01_agnet_select3 = 2130837853;
	public static final int xm01_agnet_select4 = 2130837854;
	/**
	 * list1_2 (2130837748) falls between list17 (2130837747) and list2 (2130837749). This matches
	 * text order, where the underscore comes after the digit 7.
	 */
	public static final int xm01_agent_icon_list1_2 = 2130837748;
	public static final int xm01_agent_dailishang_dele_icon = 2130837722; // 代理商删除
																			// icon
	public static final int xm01_agent_icon_dalishang_line = 2130837729; // 代理商折线图
	/**
	 * small12 to small16 take 2130837800 to 2130837804 in step. small16_1 follows at 2130837805,
	 * ahead of small17 at 2130837806.
	 */
	public static final int xm01_agent_icon_small12 = 2130837800;
	public static final int xm01_agent_icon_small13 = 2130837801;
	public static final int xm01_agent_icon_small14 = 2130837802;
	public static final int xm01_agent_icon_small15 = 2130837803;
	public static final int xm01_agent_icon_small16 = 2130837804;
	public static final int xm01_agent_time_icon = 2130837844; // 时间 icon
	public static final int xm01_agent_icon_small16_1 = 2130837805;
	/**
	 * small1 is 2130837797, and small10 and small11 come next at 2130837798 and 2130837799, so the
	 * number in a name is not its position in the value order.
	 */
	public static final int xm01_agent_icon_small1 = 2130837797;
	public static final int xm01_agent_icon_small4 = 2130837812;
	public static final int xm01_agent_icon_small5 = 2130837813;
	public static final int xm01_agent_icon_small7 = 2130837815;
	public static final int xm01_agent_icon_small8 = 2130837816;
	public static final int xm01_agent_icon_small9 = 2130837817;
	public static final int xm01_agent_icon_small10 = 2130837798;
	public static final int xm01_agent_icon_small17 = 2130837806;
	public static final int xm01_agent_icon_small18 = 2130837807;
	public static final int xm01_agent_icon_small19 = 2130837808;
	public static final int xm01_agent_icon_small20 = 2130837810;
	public static final int xm01_agent_icon_shujju_nor = 2130837795;
	public static final int xm01_agent_icon_shujju_sel = 2130837796;
	public static final int xm01_agent_icon_remove = 2130837785;

	public static final int xm_empty_status_imageloading_failure_icon = 2130837989;
	public static final int xm_empty_status_quanxian = 2130837992; // 权限 icon

	public static final int xm_empty_status_zanwu_icon = 2130837999;
	/**
	 * xm_network_error is 2130838013, and the three xm_no_internet entries take 2130838014 to
	 * 2130838016. xm_selector_checkbox_round, declared further down, comes next at 2130838017.
	 */
	public static final int xm_network_error = 2130838013;
	public static final int xm_gif_loading = 2130838005;
	public static final int xm_no_internet = 2130838014;
	public static final int xm_no_internet_shezhi_icon = 2130838015;
	public static final int xm_no_internet_shuaixin_icon = 2130838016;
	public static final int pub_select_bg_red_click = 2130837641;
	public static final int xm01_agent_me_icon_big1 = 2130837826;
	public static final int xm01_agent_me_icon_big2 = 2130837827;
	public static final int xm01_agent_yewuyuan_icon = 2130837849;
	public static final int xm01_agent_ziji_icon = 2130837850;

	/**
	 * xm01_agnet_select1 to select4 run from 2130837851 to 2130837854, but select3 and select4 are
	 * declared earlier, next to xm01_arrow_down.
	 */
	public static final int xm01_agnet_select1 = 2130837851;
	public static final int xm01_agnet_select2 = 2130837852;
  
	public static final int xm01_icon_agent_kahao_icon = 2130837872;
	public static final int xm01_newgt_tou = 2130837917;
	/**
	 * These are separate from agent_icon_sfyt1 and sfyt2 near the top: those are 2130837505 and
	 * 2130837506, while these two are 2130837788 and 2130837789.
	 */
	public static final int xm01_agent_icon_sfyt1 = 2130837788;
	public static final int xm01_agent_icon_sfyt2 = 2130837789;
	public static final int xm01_agent_icon_small3 = 2130837811;
	public static final int xm_selector_checkbox_round = 2130838017;
	/**
	 * The list icons take values in the text order of their names. list1 is 2130837735, list10 is
	 * 2130837736, list100 to list103 take 2130837737 to 2130837740, and list11 is 2130837741. The
	 * run goes on to list9 at 2130837763.
	 */
	public static final int xm01_agent_icon_list38 = 2130837756;
	public static final int xm01_agent_icon_list36 = 2130837755;
	public static final int xm01_agent_icon_list32 = 2130837754;
	public static final int xm01_agent_icon_list31 = 2130837753;
	public static final int xm01_agent_icon_list22 = 2130837750;
	public static final int xm01_agent_icon_list12 = 2130837742;
	public static final int xm01_agent_icon_list10= 2130837736;
	public static final int xm01_agent_icon_list9 = 2130837763;
	public static final int xm01_agent_icon_list8 = 2130837762;
	public static final int xm01_agent_icon_list13 = 2130837743;
	public static final int xm01_agent_icon_list3 = 2130837752;
	public static final int xm01_agent_icon_list2= 2130837749;
	public static final int xm01_agent_icon_list1 = 2130837735;
	public static final int xm01_agent_icon_list4 = 2130837757;
	public static final int xm01_agent_icon_list6 = 2130837760;
	public static final int xm01_agent_icon_list7 = 2130837761;
	public static final int xm01_agent_icon_list11 = 2130837741;
	public static final int xm01_agent_icon_list16 = 2130837746;
	public static final int xm01_agent_icon_list17 = 2130837747;
	public static final int xm01_agent_icon_list42 = 2130837758;
	public static final int xm01_agent_icon_list54 = 2130837759;
	public static final int xm01_agent_icon_list100 = 2130837737;
	public static final int xm01_agent_icon_list101 = 2130837738;
	public static final int xm01_agent_icon_list102 = 2130837739;
	public static final int xm01_agent_icon_list103 = 2130837740;
	public static final int xm01_agent_icon_list222 = 2130837751;
	/**
	 * The juese entries run from 2130837820 to 2130837825 in step with their digits. juese4
	 * (2130837823) is declared apart from the others, further down.
	 */
	public static final int xm01_agent_juese1= 2130837820;
	public static final int xm01_agent_juese2= 2130837821;
	public static final int xm01_agent_juese3= 2130837822;
	public static final int xm01_agent_juese5=2130837824;
	public static final int xm01_agent_juese6= 2130837825;
	public static final int xm01_agent_icon_list15 = 2130837745;
	public static final int xm01_agent_icon_list14 = 2130837744;
	public static final int xm01_agent_icon_xuanzhogn= 2130837819;
	/**
	 * These xm_empty_status_ entries, together with the three declared earlier, fill every value
	 * from 2130837988 to 2130837999.
	 */
	public static final int xm_empty_status_yewuyuan_icon=2130837998;        
    public static final int xm_empty_status_sousuo_sel_icon=2130837996;      
    public static final int xm_empty_status_sousuo_nor_icon=2130837995;      
    public static final int xm_empty_status_shenhe_icon=2130837994;          
    public static final int xm_empty_status_shanghu_icon=2130837993;        
    public static final int xm_empty_status_xiuggai_icon=2130837997;         
    public static final int xm_empty_status_news_icon=2130837991;           
    public static final int xm_empty_status_jiekuan_icon=2130837990;         
	public static final int xm_empty_status_banshichu_icon=2130837988;      


	public static final int xm01_agent_juese4 =2130837823 ;
	public static final int shape_nodeal_progressdialog =2130837702 ;
	public static final int shape_agt_smallbutton_grey =2130837694 ;
	/**
	 * pub_shape_pwd_bt, pub_shape_pwd_point and pub_shape_pwd_point_bg take 2130837645 to
	 * 2130837647 in name order, even though point_bg is declared first.
	 */
	public static final int pub_shape_pwd_point_bg =2130837647 ;
	public static final int pub_shape_pwd_point =2130837646 ;
	public static final int xm01_agent_icon_shenhe2_icon =2130837790 ;
	public static final int pub_shape_pwd_bt =2130837645 ;
	/**
	 * pub_del_left, 2130837638, fills the slot between pub_arrow_up (2130837637) and pub_icon4
	 * (2130837639).
	 */
	public static final int pub_del_left =2130837638 ;
	public static final int xm01_agent_touxiang =2130837845 ;

	/**
	 * The xm01_agent_personal_ icons from area_icon to yingyezhizhao_icon run from 2130837828 to
	 * 2130837842. The one value in that run not declared here, 2130837840, is
	 * xm01_agent_personal_shouqi_icon, declared earlier.
	 */
	public static final int xm01_agent_banshichu_icon = 2130837719;
	public static final int xm01_agent_icon_personal_industry_icon = 2130837777;
	public static final int xm01_agent_icon_personal_shenhe_icon = 2130837780;
	public static final int xm01_agent_icon_personal_tishi_icon = 2130837782;
	public static final int xm01_agent_personal_area_icon = 2130837828;
	public static final int xm01_agent_personal_collapse_icon = 2130837829;
	public static final int xm01_agent_personal_joined_icon = 2130837830;
	public static final int xm01_agent_personal_license_icon = 2130837831;
	/**
	 * name2_icon (2130837832) is one below name_icon (2130837833), because in text order the digit
	 * 2 comes before the underscore.
	 */
	public static final int xm01_agent_personal_name2_icon = 2130837832;
	public static final int xm01_agent_personal_name_icon = 2130837833;
	public static final int xm01_agent_personal_people_icon = 2130837834;
	public static final int xm01_agent_personal_phone_icon = 2130837835;
	public static final int xm01_agent_personal_position_icon = 2130837836;
	public static final int xm01_agent_personal_role_icon = 2130837837;
	public static final int xm01_agent_personal_sales_icon = 2130837838;
	public static final int xm01_agent_personal_shenhe_icon = 2130837839;
	public static final int xm01_agent_personal_tishi_icon = 2130837841;
	public static final int xm01_agent_personal_yingyezhizhao_icon = 2130837842;
	public static final int xm01_agent_trans_icon_list17 = 2130837846;
	public static final int xm01_agent_xiadan_icon = 2130837847;
	public static final int xm01_agent_xlistview_arrow = 2130837848;
	public static final int xm01_arrow_leftwhite = 2130837857;
	/**
	 * xm01_arrow_leftwhite and xm01_arrow_r hold adjacent values, 2130837857 and 2130837858, just
	 * above xm01_arrow_down at 2130837855.
	 */
	public static final int xm01_arrow_r = 2130837858;
}

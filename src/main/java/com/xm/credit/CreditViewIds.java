/*
 * Collects named int constants in one final class with no methods or mutable state. Each is a
 * compile-time constant that Java inlines into every reader, so editing a value needs those
 * readers recompiled before they see it. Every value shares the upper half 0x7f06, and names with
 * a common prefix often take neighbouring low values, although the order in the source rarely
 * matches the numeric order.
 */
package com.xm.credit;

/**
 * All members are static, so readers use the class name, as in CreditViewIds.webview, and need no
 * instance. Comments below quote only the low three hex digits, so 0x13e stands for 0x7f06013e.
 */
public final class CreditViewIds {
	/**
	 * These three are declared together but are not adjacent: webview is 0x00d, while
	 * swipe_refresh and progressbar are 0x119 and 0x11a, listed here in reverse of their numeric
	 * order.
	 */
	public static final int progressbar = 0x7f06011a;
	public static final int swipe_refresh = 0x7f060119;
	public static final int webview = 0x7f06000d;

	/**
	 * The pay ids form one unbroken run: rl_pay_title 0x143, tv_cancel 0x144, tv_yl_pay 0x145,
	 * tv_wx_pay 0x146 and tv_pliay_pay 0x147.
	 */
	public static final int rl_pay_title = 0x7f060143;
	public static final int tv_pliay_pay = 0x7f060147;
	public static final int tv_yl_pay = 0x7f060145;
	public static final int tv_wx_pay = 0x7f060146;
	public static final int tv_cancel = 0x7f060144;
	public static final int linearLayout1 = 0x7f0600e9;
	public static final int view1 = 0x7f0600be;
	public static final int ll_first = 0x7f0600bf;
	public static final int iv_sx_close = 0x7f0600bc;
	public static final int tv_text = 0x7f0600bd;
	public static final int tv_contact = 0x7f0600c2;
	public static final int ll_second = 0x7f0600ca;
	public static final int view2 = 0x7f0600c9;
	public static final int tv_groupphoto = 0x7f0600c8;
	public static final int tv_operator = 0x7f0600c5;
	public static final int ll_shangcheng = 0x7f0600ce;
	public static final int view3 = 0x7f0600d1;
	public static final int view4 = 0x7f0600d2;
	public static final int tv_num_finish = 0x7f0600d3;
	public static final int ll_sx_choice_schoolroll = 0x7f0601cb;
	public static final int et_sx_primSchName = 0x7f0601d2;
	public static final int iv_sx_back = 0x7f06028c;
	public static final int bt_sx_example_next = 0x7f060292;
	public static final int cb_sx_agree = 0x7f06028e;
	public static final int tv_sx_example = 0x7f060293;

	public static final int ll_item_logo = 0x7f060088;
	public static final int iv_item_logo = 0x7f060089;

	public static final int iv_container = 0x7f060151;

	public static final int pf_item_title = 0x7f060086;

	/**
	 * The operator entries fill 0x09e to 0x0a5 without a gap once et_service_account (0x0a0) and
	 * bt_opera_random_verificationcode (0x0a4), both declared further down, are counted in.
	 */
	public static final int et_tellphone = 0x7f06009f;
	public static final int ll_item_operater_text = 0x7f06009e;
	public static final int rl_opera_verificationcode = 0x7f0600a1;
	public static final int iv_opera_random_verificationcode = 0x7f0600a3;
	public static final int et_opera_verificationcode = 0x7f0600a2;
	public static final int tv_contact_opertor = 0x7f0600a5;

	/**
	 * The qq run continues straight after the operator run: ll_item_qq_text 0x0a6, et_qq_account
	 * 0x0a7, et_qq_passpord 0x0a8, tv_contact_qq 0x0a9.
	 */
	public static final int ll_item_qq_text = 0x7f0600a6;
	public static final int tv_contact_qq = 0x7f0600a9;
	public static final int et_qq_passpord = 0x7f0600a8;
	public static final int et_qq_account = 0x7f0600a7;

	public static final int rl_tb_verificationcode = 0x7f0600b4;
	public static final int iv_tb_random_verificationcode = 0x7f0600b6;
	public static final int et_tb_verificationcode = 0x7f0600b5;
	public static final int ll_item_taobao_text = 0x7f0600b1;
	/**
	 * tv_contact_jd (0x0b0) is declared among the tb and taobao entries, but its value closes the
	 * jd run that starts at ll_item_jd_text 0x0aa. iv_random_verificationcode (0x0af) also belongs
	 * to that jd run, while the taobao and tb run only begins at 0x0b1.
	 */
	public static final int tv_contact_jd = 0x7f0600b0;
	public static final int et_taobao_account = 0x7f0600b2;
	public static final int et_taobao_passpord = 0x7f0600b3;
	public static final int et_jd_phone = 0x7f06008a;
	public static final int tv_confirm_jd = 0x7f06008b;
	public static final int rl_jd_verificationcode = 0x7f0600ad;
	public static final int ll_item_jd_text = 0x7f0600aa;
	public static final int iv_random_verificationcode = 0x7f0600af;
	public static final int bt = 0x7f060084;

	public static final int et_jd_account = 0x7f0600ab;
	public static final int et_shop_assistant = 0x7f0600b8;
	public static final int et_jd_verificationcode = 0x7f0600ae;
	public static final int et_jd_passpord = 0x7f0600ac;

	public static final int bt00 = 0x7f060271;
	public static final int bt06 = 0x7f06026c;
	public static final int bt07 = 0x7f06026d;
	public static final int bt08 = 0x7f06026e;

	public static final int any = 0x7f060010;
	public static final int text = 0x7f060169;
	public static final int time = 0x7f06004f;
	public static final int container = 0x7f060168;

	/**
	 * The area ids form one run, declared out of order: bg 0x152, province 0x153, city 0x154, area
	 * 0x155, township 0x156, title 0x157.
	 */
	public static final int title = 0x7f060157;

	public static final int township = 0x7f060156;

	public static final int city = 0x7f060154;
	public static final int province = 0x7f060153;
	public static final int bg = 0x7f060152;

	public static final int area = 0x7f060155;

	/**
	 * The date ids follow that run, with lv_year 0x158, lv_month 0x159 and lv_day 0x15a just
	 * before year 0x15b, month 0x15c and day 0x15d. iv_bottom_line (0x0ec) is not part of the run.
	 */
	public static final int iv_bottom_line = 0x7f0600ec;
	public static final int day = 0x7f06015d;
	public static final int month = 0x7f06015c;
	public static final int year = 0x7f06015b;
	public static final int lv_day = 0x7f06015a;
	public static final int lv_month = 0x7f060159;
	public static final int lv_year = 0x7f060158;

	/**
	 * The popup ids span 0x219 to 0x21e: rl_popup, then poppic_ll_quxiao, then the four
	 * item_popupwindows ids from title to cancel. item_popupwindows_Photo keeps its capital P, so
	 * a reference with any other spelling will not compile.
	 */
	public static final int item_popupwindows_title = 0x7f06021b;
	public static final int item_popupwindows_Photo = 0x7f06021c;
	public static final int item_popupwindows_camera = 0x7f06021d;
	public static final int item_popupwindows_cancel = 0x7f06021e;

	public static final int rl_popup = 0x7f060219;
	public static final int surface = 0x7f060171;

	public static final int ll_operator = 0x7f0600c3;

	/**
	 * Together with bt00 and bt06 to bt08 above, these fill 0x267 to 0x273 without gaps. bt01 to
	 * bt09 take 0x267 to 0x26f, point takes 0x270, bt00 0x271, bt0x 0x272 and loading_progress
	 * 0x273. So bt00 is numerically above bt09, and adding 1 to one button's value does not always
	 * give the next name.
	 */
	public static final int loading_progress = 0x7f060273;
	public static final int point = 0x7f060270;
	public static final int bt01 = 0x7f060267;
	public static final int bt03 = 0x7f060269;
	public static final int bt04 = 0x7f06026a;
	public static final int bt05 = 0x7f06026b;
	public static final int bt02 = 0x7f060268;
	public static final int bt09 = 0x7f06026f;
	public static final int sure = 0x7f060104;
	/**
	 * cancle (0x081), cancel (0x18a) and tv_cancel (0x144) are three separate constants with
	 * different values, so the exact spelling decides which value a caller gets.
	 */
	public static final int cancle = 0x7f060081;
	public static final int bt0x = 0x7f060272;

	/**
	 * dialog_title 0x07f and dialog_message 0x080 come just before cancle 0x081, which sits
	 * between them and confirm 0x082.
	 */
	public static final int dialog_title = 0x7f06007f;
	public static final int dialog_message = 0x7f060080;
	public static final int confirm = 0x7f060082;

	/**
	 * This group covers 0x170 to 0x17c. In order: tv_title, surface, ll_01, bt_start (declared
	 * further down), ll_02, des_iv, des_tv to des_tv3, ll_03, record_rl and record_rectangle.
	 */
	public static final int des_tv = 0x7f060176;
	public static final int des_tv1 = 0x7f060177;
	public static final int des_tv2 = 0x7f060178;
	public static final int des_tv3 = 0x7f060179;
	public static final int record_rl = 0x7f06017b;
	public static final int record_rectangle = 0x7f06017c;
	public static final int ll_03 = 0x7f06017a;
	public static final int tv_title = 0x7f060170;
	public static final int ll_02 = 0x7f060174;
	public static final int ll_01 = 0x7f060172;
	public static final int des_iv = 0x7f060175;
	public static final int ll = 0x7f06016b;
	public static final int tv_shangcheng = 0x7f0600d0;
	public static final int ll_sx_choice_companyProperty = 0x7f0601e5;
	public static final int ll_contact = 0x7f0600c0;
	public static final int lv_sx_basequestion = 0x7f060290;
	public static final int et_sx_wages = 0x7f0601ec;
	/**
	 * ll_sx_stu_addr, tv_sx_stu_addr and et_sx_stu_addr take 0x1d3, 0x1d4 and 0x1d5. The same
	 * ll_-then-tv_ pairing appears for schoolroll (0x1cb, 0x1cc) and schoolstarttime (0x1cd,
	 * 0x1ce).
	 */
	public static final int ll_sx_stu_addr = 0x7f0601d3;
	public static final int et_sx_schoolName = 0x7f0601cf;
	public static final int et_sx_schoolGrade = 0x7f0601d0;
	public static final int et_sx_schoolMajor = 0x7f0601d1;
	public static final int et_sx_stu_addr = 0x7f0601d5;
	public static final int ll_sx_bankCard_photo = 0x7f0601e9;
	public static final int et_sx_fredName = 0x7f0601de;
	public static final int et_sx_fredMbl = 0x7f0601df;
	public static final int et_sx_bffName = 0x7f0601dc;
	public static final int et_sx_bffMbl = 0x7f0601dd;
	public static final int et_sx_companyName = 0x7f0601e4;
	public static final int tv_sx_sc_jd = 0x7f060299;
	public static final int tv_sx_sc_tb = 0x7f060298;
	public static final int fl_sx_personal_message = 0x7f060297;
	public static final int iv_sx_certPho = 0x7f0601e1;
	public static final int tv_base_question_yes = 0x7f060218;

	public static final int poppic_ll_quxiao = 0x7f06021a;

	public static final int iv_audit_image = 0x7f06004a;
	public static final int tv_sx_protocol = 0x7f06028f;
	public static final int et_sx_costOfLiv = 0x7f0601d8;
	public static final int ll_sx_choice_schoolstarttime = 0x7f0601cd;
	/**
	 * iv_grooup_photo (0x0b9) and iv_groupphoto (0x0c7) are distinct constants, as are
	 * ll_group_photo (0x0b7) and ll_groupphoto (0x0c6). Each name yields only its own value.
	 */
	public static final int iv_grooup_photo = 0x7f0600b9;
	public static final int ll_sx_choice_workYears = 0x7f0601e7;
	public static final int ll_sx_choice_payDay = 0x7f0601ea;
	public static final int tv_sx_schoolstarttime = 0x7f0601ce;
	public static final int tv_sx_schoolroll = 0x7f0601cc;
	public static final int tv_sx_stu_addr = 0x7f0601d4;
	public static final int tv_sx_workYears = 0x7f0601e8;
	public static final int tv_sx_payDay = 0x7f0601eb;
	public static final int bt_next = 0x7f0601e2;
	public static final int et_sx_bankCard = 0x7f0601d6;
	public static final int tv_sx_companyProperty = 0x7f0601e6;
	public static final int lv_random_problem = 0x7f0600bb;
	public static final int rl_bt_bt = 0x7f060291;

	public static final int iv_groupphoto = 0x7f0600c7;
	public static final int iv_sx_groPho = 0x7f0601e0;
	public static final int tv_base_question = 0x7f060215;
	public static final int rl_relative = 0x7f060163;

	public static final int orther_man_name = 0x7f060165;
	public static final int orther_man_phone = 0x7f060166;
	public static final int iv_operator = 0x7f0600c4;
	public static final int tv_phone_charge = 0x7f0600ea;
	public static final int tv_flow_charge = 0x7f0600eb;

	/**
	 * The relative ids run from 0x15e to 0x166. rl_my_wallet 0x161 sits between father_mother_name
	 * 0x160 and father_mother_phone 0x162.
	 */
	public static final int rl_relative_fm = 0x7f06015e;
	public static final int tv_relative_fm = 0x7f06015f;
	public static final int back = 0x7f060011;
	public static final int front = 0x7f060012;
	public static final int btn_audit_result = 0x7f060050;
	public static final int bar_title = 0x7f060167;
	public static final int bar_left = 0x7f060052;
	public static final int iv_back = 0x7f060048;
	/**
	 * cnfirm_contact (0x049) and confirm_contact (0x087) are separate constants with unrelated
	 * values.
	 */
	public static final int cnfirm_contact = 0x7f060049;
	public static final int tv_relative = 0x7f060164;
	/**
	 * After top 0x13d come tv_call86 0x13e, view_line1 0x13f, tv_call10 0x140, tv_call01 0x141 and
	 * tv_call_cancel 0x142. The digits in these names do not follow the numeric order.
	 */
	public static final int tv_call86 = 0x7f06013e;

	public static final int tv_call10 = 0x7f060140;
	public static final int tv_call01 = 0x7f060141;
	public static final int tv_call_cancel = 0x7f060142;

	public static final int tv_base_question_no = 0x7f060217;

	public static final int confirm_contact = 0x7f060087;

	public static final int bt_sx_id_student = 0x7f060295;

	public static final int bt_sx_id_worker = 0x7f060296;

	public static final int iv_sx_bankCard_photo = 0x7f0601d7;

	public static final int et_sx_companyMbl = 0x7f0601ee;

	public static final int rb_sx_one_month = 0x7f0601db;

	public static final int bt_sx_readed = 0x7f060294;
	/**
	 * radioGroup2 (0x1d9) is followed by rb_sx_one_xueqi 0x1da and rb_sx_one_month 0x1db.
	 * radioGroup1 (0x216) instead sits between tv_base_question 0x215 and tv_base_question_no
	 * 0x217.
	 */
	public static final int rb_sx_one_xueqi = 0x7f0601da;

	public static final int rl_relativeLayout = 0x7f0601e3;

	public static final int bt_opera_random_verificationcode = 0x7f0600a4;
	/**
	 * The audit run is ll_auditresult_success 0x04b, fail 0x04c, wait 0x04d and
	 * tv_big_audit_result 0x04e, then time 0x04f and btn_audit_result 0x050. The three ll_ entries
	 * are declared in reverse of their numeric order.
	 */
	public static final int ll_auditresult_wait = 0x7f06004d;
	public static final int ll_auditresult_fail = 0x7f06004c;
	public static final int ll_auditresult_success = 0x7f06004b;
	public static final int tv_big_audit_result = 0x7f06004e;

	public static final int rl_my_wallet = 0x7f060161;

	public static final int vPager = 0x7f0600ed;

	public static final int bt_start = 0x7f060173;
	public static final int bt_sx_agree = 0x7f06028d;
	public static final int cancel = 0x7f06018a;
	public static final int desEt03 = 0x7f06027d;
	public static final int desTV01 = 0x7f06027a;
	public static final int desTV02 = 0x7f06027b;
	public static final int desTV04 = 0x7f06027f;
	public static final int desTV050 = 0x7f060281;
	public static final int desTV051 = 0x7f060282;
	public static final int et_service_account = 0x7f0600a0;
	public static final int et_sx_companyBossNm = 0x7f0601ed;
	public static final int father_mother_name = 0x7f060160;
	public static final int father_mother_phone = 0x7f060162;
	public static final int iv_contact = 0x7f0600c1;
	public static final int iv_random = 0x7f0600cc;
	public static final int iv_shangcheng = 0x7f0600cf;
	public static final int ll_back = 0x7f060047;
	public static final int ll_group_photo = 0x7f0600b7;
	public static final int ll_groupphoto = 0x7f0600c6;
	public static final int ll_random = 0x7f0600cb;
	public static final int ll_random_problem = 0x7f0600ba;
	public static final int lv_payday = 0x7f06016a;
	/**
	 * pwd_iv01 to pwd_iv06 rise by exactly 1 per digit, from 0x274 to 0x279, directly after
	 * loading_progress 0x273.
	 */
	public static final int pwd_iv01 = 0x7f060274;
	public static final int pwd_iv02 = 0x7f060275;
	public static final int pwd_iv03 = 0x7f060276;
	public static final int pwd_iv04 = 0x7f060277;
	public static final int pwd_iv05 = 0x7f060278;
	public static final int pwd_iv06 = 0x7f060279;
	public static final int radioGroup1 = 0x7f060216;
	public static final int radioGroup2 = 0x7f0601d9;
	/**
	 * rl01 to rl04 interleave with the des ids: desTV01 0x27a, desTV02 0x27b, rl01 0x27c, desEt03
	 * 0x27d, rl02 0x27e, desTV04 0x27f, rl03 0x280, desTV050 0x281, desTV051 0x282, tv06 0x283,
	 * rl04 0x284, view_line2 0x285.
	 */
	public static final int rl01 = 0x7f06027c;
	public static final int rl02 = 0x7f06027e;
	public static final int rl03 = 0x7f060280;
	public static final int rl04 = 0x7f060284;
	public static final int top = 0x7f06013d;
	public static final int tv = 0x7f060150;
	/**
	 * tv01 to tv05 rise from 0x124 but skip 0x127 between tv03 and tv04, so tv05 is 0x129 rather
	 * than 0x128. tv06 sits far away at 0x283.
	 */
	public static final int tv01 = 0x7f060124;
	public static final int tv02 = 0x7f060125;
	public static final int tv03 = 0x7f060126;
	public static final int tv04 = 0x7f060128;
	public static final int tv05 = 0x7f060129;
	public static final int tv06 = 0x7f060283;
	public static final int tv_comm = 0x7f060266;
	public static final int tv_des = 0x7f060077;
	public static final int tv_random = 0x7f0600cd;
	public static final int view_line1 = 0x7f06013f;
	public static final int view_line2 = 0x7f060285;

}

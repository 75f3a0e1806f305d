/*
 * Holds forty-five named int constants in one final class with no methods or other state. Each is
 * a compile-time constant, so Java inlines its value into every class that reads it, and a changed
 * value only reaches those readers once they are recompiled.
 */
package com.xm.credit;

/**
 * All 45 values share the upper half 0x7f03 and differ in the low byte, from 0x08 to 0x91, so no
 * two names are equal and any of them can appear together as separate case labels in one switch.
 */
public final class CreditLayoutIds {


	/**
	 * Declaration order does not follow numeric order: this first value ends in 0x1a, the last one
	 * declared ends in 0x91, and the smallest, 0x7f030008, sits further down, so nothing should
	 * rely on the sequence of the source.
	 */
	public static final int activity_perfect_information_new = 0x7f03001a;

	public static final int fragment_sx_student_message = 0x7f03005f;

	public static final int fragment_sx_worker_message = 0x7f030060;

	public static final int activity_perfect_information_item = 0x7f030019;

	public static final int shouxin_base_questions = 0x7f03008d;

	public static final int item_listview_basequestion = 0x7f03006a;

	public static final int shouxin_identity = 0x7f03008f;

	public static final int shouxin_example = 0x7f03008e;

	public static final int shouxin_agree_protocol = 0x7f03008c;

	public static final int activity_auditresult = 0x7f030008;

	public static final int item_popupwindows = 0x7f03006c;

	public static final int shouxin_personal_message = 0x7f030090;

	public static final int activity_main = 0x7f030017;

	public static final int activity_webview = 0x7f030029;

	public static final int credit_dialog_message = 0x7f03003f;

	public static final int com_leaf_pop_choosearea = 0x7f03003b;

	public static final int activity_jd_phone = 0x7f030014;

	public static final int pub_addr = 0x7f03007e;

	public static final int pub_stringlist = 0x7f030084;

	public static final int pub_stringitem = 0x7f030083;

	public static final int com_leaf_item_choosearea = 0x7f030039;

	public static final int pub_transparams = 0x7f030087;

	public static final int credit_base = 0x7f03003e;

	public static final int credit_pop_lvtext = 0x7f030040;

	public static final int com_leaf_pop_choosedate = 0x7f03003c;

	public static final int credit_pop_stringlist = 0x7f030042;

	public static final int cv_activity_idandbank = 0x7f030044;

	public static final int cv_activity_livebody = 0x7f030045;

	public static final int pub_time = 0x7f030085;

	public static final int activity_phone_charge = 0x7f03001e;

	public static final int callphone_popwindow = 0x7f030032;

	public static final int fragment_flow = 0x7f03005b;

	public static final int pub_loading = 0x7f030081;

	public static final int charge_popwindow_pay = 0x7f030033;

	public static final int pub_pwd_trans = 0x7f030082;

	public static final int pub_time_itme = 0x7f030086;

	public static final int pub_type1 = 0x7f030088;

	public static final int pub_type2 = 0x7f030089;

	public static final int pub_type3 = 0x7f03008a;

	public static final int pub_commission = 0x7f030080;

	public static final int credit_activity_contact = 0x7f03003d;

	public static final int credit_pop_payday_lv = 0x7f030041;

	public static final int pub_addr_item = 0x7f03007f;

	public static final int com_leaf_pop_big_bitmap = 0x7f03003a;

	public static final int shouxin_shangcheng = 0x7f030091;

}

/*
 * Integer view ids that activities pass to findViewById to reach their widgets and compare with
 * View.getId() to tell clicks apart. Each value must match the id of a view in the layout
 * currently shown, or findViewById returns null and wiring a listener to it fails. The fields are
 * compile-time constants, so their values are copied into each referencing class and changes need
 * those classes recompiled.
 */
package com.xm.auth;

/**
 * Final and made only of static fields, so it serves as a constant holder and cannot be extended.
 */
public final class ViewIds {
  public static final int any = 2131099664;
  public static final int area = 2131099989;
  /**
   * Both AuthResultIdbackActivity and AuthSuccessActivity look this id up as their back control,
   * so each of their layouts must contain it. In the ID-back screen's onClick it simply finishes
   * the activity.
   */
  public static final int back = 2131099665;
  /**
   * The back_* ids belong to the ID-back result screen. Its onClick sends back_retake and back_iv
   * to a new scan, back_commit to commitResult, back_name to a text dialog and back_date to a date
   * picker.
   */
  public static final int back_commit = 2131099963;
  public static final int back_date = 2131099961;
  public static final int back_iv = 2131099959;
  public static final int back_name = 2131099960;
  /**
   * Must differ from every other id handled in the same onClick, because dispatch there is by
   * plain equality and the first matching branch wins.
   */
  public static final int back_retake = 2131099962;
  public static final int bank_commit = 2131099950;
  public static final int bank_iv = 2131099946;
  public static final int bank_retake = 2131099949;
  public static final int bank_tv = 2131099947;
  public static final int bank_type = 2131099948;
  public static final int bg = 2131099986;
  public static final int bt00 = 2131100273;
  public static final int bt01 = 2131100263;
  public static final int bt02 = 2131100264;
  public static final int bt03 = 2131100265;
  public static final int bt04 = 2131100266;
  public static final int bt05 = 2131100267;
  public static final int bt06 = 2131100268;
  public static final int bt07 = 2131100269;
  public static final int bt08 = 2131100270;
  public static final int bt09 = 2131100271;
  public static final int bt0x = 2131100274;
  public static final int bt_sure = 2131099939;
  public static final int bt_start = 2131100019;
  public static final int cancel = 2131100042;
  public static final int city = 2131099988;
  public static final int day = 2131099997;
  public static final int desEt03 = 2131100285;
  public static final int desTV01 = 2131100282;
  public static final int desTV02 = 2131100283;
  public static final int desTV04 = 2131100287;
  public static final int desTV050 = 2131100289;
  public static final int desTV051 = 2131100290;
  public static final int des_iv = 2131100021;
  public static final int des_tv = 2131100022;
  public static final int des_tv1 = 2131100023;
  public static final int des_tv2 = 2131100024;
  public static final int des_tv3 = 2131100025;
  /**
   * AuthSuccessActivity looks this up and wires it to SuccessFinishListener, which posts the auth
   * event and closes the screen.
   */
  public static final int finish = 2131099964;
  public static final int front = 2131099666;
  public static final int id_addr = 2131099955;
  public static final int id_back = 2131099958;
  public static final int id_birthday = 2131099954;
  public static final int id_folk = 2131099953;
  public static final int id_iv = 2131099951;
  public static final int id_name = 2131099952;
  public static final int id_num = 2131099956;
  public static final int id_retake = 2131099957;
  public static final int iv01 = 2131099935;
  public static final int iv02 = 2131099936;
  public static final int iv03 = 2131099937;
  public static final int iv_back = 2131099720;
  public static final int ll = 2131100011;
  public static final int ll_01 = 2131100018;
  public static final int ll_02 = 2131100020;
  public static final int ll_03 = 2131100026;
  public static final int loading_progress = 2131100275;
  public static final int lv_day = 2131099994;
  public static final int lv_month = 2131099993;
  public static final int lv_year = 2131099992;
  public static final int month = 2131099996;
  public static final int msg_ll = 2131099933;
  public static final int msg_tv = 2131099934;
  public static final int point = 2131100272;
  public static final int province = 2131099987;
  public static final int pwd_iv01 = 2131100276;
  public static final int pwd_iv02 = 2131100277;
  public static final int pwd_iv03 = 2131100278;
  public static final int pwd_iv04 = 2131100279;
  public static final int pwd_iv05 = 2131100280;
  public static final int pwd_iv06 = 2131100281;
  public static final int record_rectangle = 2131100028;
  public static final int record_rl = 2131100027;
  public static final int rl01 = 2131100284;
  public static final int rl02 = 2131100286;
  public static final int rl03 = 2131100288;
  public static final int rl04 = 2131100292;
  /**
   * As with every entry, the name must match the view's id in its layout; renaming one side
   * without the other breaks the lookup.
   */
  public static final int sure = 2131099908;
  public static final int surface = 2131100017;
  public static final int text = 2131100009;
  public static final int time = 2131099727;
  public static final int title = 2131099991;
  public static final int township = 2131099990;
  public static final int tv = 2131099984;
  public static final int tv01 = 2131099940;
  public static final int tv02 = 2131099941;
  public static final int tv03 = 2131099942;
  public static final int tv04 = 2131099944;
  public static final int tv05 = 2131099945;
  public static final int tv06 = 2131100291;
  public static final int tv_bank = 2131099938;
  public static final int tv_comm = 2131100262;
  public static final int tv_des = 2131099767;
  public static final int tv_title = 2131100016;
  public static final int view_line1 = 2131099967;
  public static final int view_line2 = 2131100293;
  public static final int xiugai = 2131099943;
  public static final int year = 2131099995;
}

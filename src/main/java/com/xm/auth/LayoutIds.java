/*
 * Integer layout ids, one per layout name, for activities to pass to setContentView. Like the
 * other id holders, its values are compile-time constants copied into each class that reads them.
 */
package com.xm.auth;

public final class LayoutIds {
  public static final int auth_activity_home = 2130903083;
  public static final int auth_activity_home_already = 2130903084;
  public static final int auth_activity_result_bank = 2130903085;
  public static final int auth_activity_result_id = 2130903086;
  /**
   * AuthResultIdbackActivity passes this to setContentView. The layout must contain back,
   * back_retake, back_commit, back_iv, back_name and back_date, or findViewById returns null.
   */
  public static final int auth_activity_result_idback = 2130903087;
  /**
   * AuthSuccessActivity passes this to setContentView. The layout must contain views with
   * ViewIds.back and ViewIds.finish, which that activity looks up and wires to listeners.
   */
  public static final int auth_activity_success = 2130903088;
  public static final int cv_activity_idandbank = 2130903108;
  public static final int cv_activity_livebody = 2130903109;
  public static final int pub_addr = 2130903166;
  public static final int pub_addr_item = 2130903167;
  public static final int pub_commission = 2130903168;
  public static final int pub_loading = 2130903169;
  public static final int pub_pwd_trans = 2130903170;
  public static final int pub_stringitem = 2130903171;
  public static final int pub_stringlist = 2130903172;
  public static final int pub_time = 2130903173;
  public static final int pub_time_itme = 2130903174;
  public static final int pub_transparams = 2130903175;
  public static final int pub_type1 = 2130903176;
  public static final int pub_type2 = 2130903177;
  public static final int pub_type3 = 2130903178;
}

/*
 * Holds named int identifiers as public static final fields of one class, which other code reads
 * by name and compares or passes along as opaque keys. Some fields get their value in the
 * declaration, and the rest are blank finals that the static initializer at the end fills in, so
 * the value for a given name sits in one of two places. Nothing here computes or checks a value:
 * each name holds one literal from class initialization on. Neighbouring names often hold
 * consecutive values, but those runs have gaps and reorderings, so one value can't safely be
 * derived from another.
 */
package com.xm.res;

/**
 * Being final, the class can't be extended, and it declares no instance fields, so callers reach
 * each value through the class name, as in ViewIds.tv_name.
 */
public final class ViewIds {
  /**
   * applyclerk_title is a blank final, as are applyclerk_et, applyclerk_sure and applyclerk_change
   * below. The static block gives them 2131100391 through 2131100394. Java's definite-assignment
   * rule forces exactly one assignment there for each blank final declared in this class.
   * Declaring a new one without assigning it fails to compile. So does assigning one twice, or
   * assigning a field that already has an initializer here.
   */
  public static final int applyclerk_title;
  public static final int applyclerk_et;
  public static final int applyclerk_sure;
  public static final int applyclerk_change;
  public static final int base_contentView;
  public static final int tv_name;
  /**
   * A field initialized with a literal, like img, is a constant variable. The compiler copies
   * 2131100045 into each class that reads ViewIds.img, and such a read does not trigger class
   * initialization. Changing the literal therefore reaches only readers that are recompiled.
   */
  public static final int img=2131100045;
  public static final int tv=2131099984;
  public static final int text=2131100009;
  public static final int ll = 2131100011;
  public static final int pic_vp;
  /**
   * point is 2131100272, which lands between bt09 (2131100271) and bt00 (2131100273) below.
   */
  public static final int point =2131100272;
  /**
   * bt_item_cb_cc_accept, unlike bt on the next line, is not a constant variable because its value
   * comes from the static block. It can't be a switch case label or part of another constant
   * expression. Reading it first runs the static initializer if the class isn't initialized yet.
   */
  public static final int bt_item_cb_cc_accept;
  public static final int bt =2131099780;
  public static final int bt_item_cb_cc_refuse;
  /**
   * Offset arithmetic only works for bt01 through bt09, which run from 2131100263 to 2131100271
   * one apart. bt01 + 4 gives 2131100267, which is bt05. bt01 - 1 gives 2131100262, which is
   * tv_comm, not bt00. bt00 is 2131100273 and bt0x is 2131100274, both after point.
   */
  public static final int bt00 =2131100273;
  public static final int bt01 =2131100263;
  public static final int bt02 =2131100264;
  public static final int bt03 =2131100265;
  public static final int bt04 =2131100266;
  public static final int bt05 =2131100267;
  public static final int bt06 =2131100268;
  public static final int bt07 =2131100269;
  public static final int bt08 =2131100270;
  public static final int bt09 =2131100271;
  public static final int bt0x =2131100274;
  /**
   * loading_progress is 2131100275, directly before pwd_iv01 at 2131100276.
   */
  public static final int loading_progress =2131100275;
  public static final int tv_text = 2131099837;
  /**
   * tv01 through tv05 skip 2131099943: tv03 is 2131099942 and tv04 is 2131099944, so tv01 + 3 is
   * not tv04. tv06 is far away at 2131100291.
   */
  public static final int tv01=2131099940;
  public static final int tv02=2131099941;
  public static final int tv03=2131099942;
  public static final int tv04=2131099944;
  public static final int tv05=2131099945;
  public static final int tv06=2131100291;
  /**
   * The rl0N names interleave with the desTV/desEt names and tv06 in the block 2131100282 to
   * 2131100293. rl01 is 284, desEt03 285, rl02 286, desTV04 287, rl03 288, desTV050 289, desTV051
   * 290, tv06 291 and rl04 292. The step from rl01 to rl02 is two, and from rl03 to rl04 it is
   * four.
   */
  public static final int rl01=2131100284;
  public static final int rl02=2131100286;
  public static final int rl03=2131100288;
  public static final int rl04=2131100292;
  public static final int view_line2=2131100293;
  /**
   * view_line1 (2131099967), view_line2 (2131100293) and view_line (2131100492, set in the static
   * block) share a prefix but sit in unrelated parts of the value range.
   */
  public static final int view_line1 =2131099967;
  /**
   * pwd_iv01 through pwd_iv06 hold 2131100276 to 2131100281 with no gaps. For k from 0 to 5,
   * pwd_iv01 + k is the field with suffix k + 1; for example, pwd_iv01 + 5 = 2131100281 =
   * pwd_iv06.
   */
  public static final int pwd_iv01 =2131100276;
  public static final int pwd_iv02 =2131100277;
  public static final int pwd_iv03 =2131100278;
  public static final int pwd_iv04 =2131100279;
  public static final int pwd_iv05 =2131100280;
  public static final int pwd_iv06 =2131100281;
  public static final int sure =2131099908;
  public static final int cancel =2131100042;
  /**
   * ll_back (2131099719), iv_back (720), cnfirm_contact (721) and iv_audit_image (722) form one
   * consecutive run, though two of them are set inline and two in the static block.
   */
  public static final int ll_back =2131099719;
  public static final int tv_title =2131100016;
  public static final int cnfirm_contact =2131099721;
  public static final int iv_back;
  public static final int iv_audit_image;
  /**
   * bar_bg is 2131099729, and the static block continues the run with bar_left 730, bar_right 731
   * and base_contentView 732.
   */
  public static final int bar_bg =2131099729;
  public static final int bar_left;
  public static final int tv_big_audit_result;
  public static final int btn_audit_result;
  public static final int bar_right;
  public static final int iv_tb;
  public static final int ll_top;;
  public static final int iv_merchant_search;
  public static final int et_merchant_search;
  public static final int iv_next;
  public static final int rl_radio_button;
  public static final int iv_merchant_image;
  /**
   * tv_line (2131100524) is set inline, while its neighbours ll_status 522, tv_check_status 523
   * and tv_status_desc 525 come from the static block. Whether a field is set inline does not
   * follow from its value range.
   */
  public static final int tv_line = 2131100524;
  public static final int ll_status;
  public static final int tv_status_desc;
  public static final int tv_check_status;
  public static final int ll_merchant_layout;
  public static final int ll_type = 2131100397;
  public static final int tv_type;
  public static final int ll_saleman_num;
  public static final int iv_pack_open;
  public static final int tv_pack_open;
  public static final int rl_pack_open;
  public static final int ll_agent_layout;
  public static final int tv_agent_company_name;
  public static final int tv_agent_company_adress;
  public static final int tv_agent_business_license_num;
  public static final int tv_agent_staff_num;
  public static final int tv_approximately_average_sales;
  public static final int tv_agent_contact_phone;
  public static final int tv_agent_contact;
  public static final int ll_agent_tradedetail;
  public static final int tv_apply_merchant_set_old_new;
  public static final int tv_apply_merchant_old_new;
  public static final int ll_apply_merchant_new;
  public static final int ll_apply_merchant_old;
  public static final int et_license_no;
  public static final int et_staff_num;
  public static final int et_contact;
  public static final int et_sx_tellphone;
  public static final int ll_adress;
  public static final int tv_province_adress;
  public static final int et_detail_adress;
  public static final int rg_select_account_type;
  public static final int rb_company_account;
  public static final int rb_personel_account;
  public static final int et_sx1_companyName;
  public static final int rl_select_bank_type;
  /**
   * iv_bank_type (2131100381) sits between rl_select_bank_type (380) and tv_bank_type (382), all
   * three assigned in different places.
   */
  public static final int iv_bank_type=2131100381;
  public static final int tv_bank_type;
  public static final int et_sx_office_account;
  public static final int et_sx_bankaCard;
  /**
   * et_sx_bankCard (2131100118) and et_sx_bankaCard on the line above (2131100383) differ by one
   * letter but hold unrelated values. A one-letter slip in a caller still compiles and picks the
   * other identifier.
   */
  public static final int et_sx_bankCard;
  public static final int tv_number_of_employees;
  public static final int tv_legal_person_name;
  public static final int tv_business_license_num;
  public static final int tv_business_license_area;
  public static final int gv_legal_person_image;
  public static final int iv_business_license_old;
  public static final int iv_opening_license_old;
  public static final int iv_organization_code;
  public static final int iv_tax_registration;
  public static final int iv_business_license_new;
  public static final int iv_opening_license_new;
  /**
   * The iv_am_step2 names cover 2131100404 to 2131100413 in an order unlike their declarations.
   * headdoor is 404, shopface 405, roomcon_first 406, roomcon_last 407, jigou_old 408, swdj 409,
   * yyzz 410, khxkz_old 411, jigou_new 412 and khxkz_new 413. yyzz, declared first, is not the
   * lowest.
   */
  public static final int iv_am_step2_yyzz;
  public static final int iv_am_step2_swdj;
  public static final int iv_am_step2_jigou_old;
  public static final int iv_am_step2_khxkz_old;
  public static final int iv_am_step2_jigou_new;
  public static final int iv_am_step2_khxkz_new;
  public static final int tv_num;
  public static final int tv_text1;
  /**
   * ll_sx_choice_companyProperty (2131100133) follows et_sx_companyName (132) on the next line.
   * ll_sx_choice_companypersonname further down is 2131100384, just before et_card_name (385).
   */
  public static final int ll_sx_choice_companyProperty=2131100133;
  public static final int et_sx_companyName;
  public static final int rl_select_adress;
  public static final int et_card_name;
  public static final int tv_industry_name;
  public static final int iv_space_info;
  public static final int tv_text2;
  public static final int ll_sx_choice_companypersonname=2131100384;
  public static final int tv_space_info;
  public static final int tv_08 = 2131100398;
  public static final int iv_am_step2_shopface;
  public static final int iv_am_step2_headdoor;
  public static final int iv_am_step2_roomcon_first;
  public static final int iv_am_step2_roomcon_last;
  /**
   * iv_profit_image 348, iv_right 350 and tv_go_withdraw_cash 351 are inline constants inside a
   * run from 2131100346 to 2131100366 whose other members come from the static block. For example,
   * rl_go_withdraw_cash is 347 and tv_withdraw_cash is 349.
   */
  public static final int iv_profit_image = 2131100348;
  public static final int iv_right = 2131100350;
  public static final int tv_go_withdraw_cash=2131100351;
  public static final int rl_lineGraphView;
  /**
   * tv_total_Profit (2131100346) and tv_total_profit (2131100658) differ only in letter case. Java
   * names are case-sensitive, so these are two separate fields with different values.
   */
  public static final int tv_total_Profit;
  public static final int tv_withdraw_cash;
  public static final int ll_history_turnover;
  public static final int ll_today_turnover;
  public static final int tv_today_turnover;
  public static final int tv_history_turnover;
  public static final int tv_today_volume;
  public static final int tv_history_volume;
  public static final int tv_check_merchant;
  public static final int tv_check_record;
  public static final int tv_office_num;
  public static final int ll_my_office;
  public static final int ll_my_merchant;
  public static final int tv_my_merchant;
  public static final int tv_merchant_num;
  public static final int ll_my_salesman;
  public static final int tv_salesman_num;
  public static final int cb_permission;
  public static final int tv_permission_text;
  /**
   * launch_product_query belongs to an unbroken run of sixteen values, 2131099648 to 2131099663,
   * declared out of order. auto_focus is lowest at 648, and decode near the end of the
   * declarations is 649. launch_product_query is 656 and split is highest at 663.
   */
  public static final int launch_product_query=2131099656;
  public static final int restart_preview=2131099652;
  public static final int decode_succeeded=2131099651;
  public static final int decode_failed=2131099650;
  public static final int quit=2131099653;
  public static final int return_scan_result=2131099657;
  public static final int search_book_contents_failed=2131099658;
  public static final int search_book_contents_succeeded=2131099659;
  public static final int webview=2131099661;
  public static final int gridview=2131099660;
  public static final int about_version_code=2131099662;
  /**
   * dialog_view (2131100261) and tv_comm (262) sit directly before bt01 (263).
   */
  public static final int dialog_view=2131100261;
  public static final int tv_comm=2131100262;
  public static final int split =2131099663;
  public static final int bar_text;
  public static final int auto_focus=2131099648;
  public static final int encode_failed=2131099654;
  public static final int encode_succeeded=2131099655;
  public static final int  tv_wait_check;
  public static final int  iv_merchant_picture;
  public static final int  rl_go_scan_code;
  public static final int  tv_check_my_manage;
  public static final int  tv_my_manage_text;
  public static final int  tv_scan_code;
  public static final int  tv_checking;
  public static final int  iv_item_cb_cm;
  public static final int  rl_fill_in;
  public static final int  ll_button_view;
  public static final int  bar_right_tv;
  public static final int  bar_right_tvshape;
  public static final int  bar_right_iv;
  public static final int  tv_accept;
  public static final int  tv_refuse;
  public static final int  ll_merchant_detail;
  public static final int  tv_distribution_merchant_confirm;

  public static final int  goods_clear;
  public static final int  goods_name;
  public static final int  goods_num;
  public static final int  goods_type;
  public static final int  goods_money;
  public static final int  goods_sure;
  /**
   * goods_iv is 2131100750, and goods_tv01 through goods_tv03 follow one apart at 751, 752 and
   * 753.
   */
  public static final int  goods_iv=2131100750;
  public static final int  rl_distribution;
  /**
   * iv_distrubution_image 504, tv_distrubution_text 505 and iv_right1 506 are consecutive inline
   * values. ll_input_money at 500 is also inline, while et_input_money at 501 is set in the static
   * block.
   */
  public static final int  iv_distrubution_image=2131100504;
  public static final int  tv_distrubution_text=2131100505;
  public static final int  ll_input_money=2131100500;
  public static final int  cb_del_merchant;
  public static final int  user_iv;
  public static final int  et_input_money;
  public static final int  user_header;
  public static final int  user_name;
  public static final int  user_phone;
  public static final int  btn_goto_load;
  public static final int  goods_tv03;
  public static final int  goods_tv02;
  public static final int  goods_tv01;
  public static final int  ll_error_network;
  public static final int view_line;
  public static final int  logcontain;
  public static final int  et_commodity_name;
  public static final int  et_commodity_model;
  public static final int  et_commodity_num;
  public static final int  tv_commodity;
  public static final int  et_clerkboss_research;
  public static final int  et_salesman_research;
  /**
   * rl_saleman_merchant 690 and rl_office_merchant 689 share the run 688 to 692 with
   * rl_my_merchant 688, rl_my_saleman 691 and rl_office_saleman 692, which are declared elsewhere
   * in a different order.
   */
  public static final int  rl_saleman_merchant=2131100690;
  public static final int  rl_office_merchant=2131100689;
  public static final int  tv_clear;
  public static final int  tv_confirm_add;
  public static final int  tv_zhanghuyue;
  public static final int  tv_zhanghuye_ketixian;
  public static final int  et_shop_account;
  public static final int  tx_bankcard_bankname;
  public static final int  tx_bankcard_lastno;
  public static final int  iv_item_cb_od;
  public static final int  rl_office_saleman =2131100692;
  public static final int  order_ll;
  public static final int  ll_cb_orderdetail;
  public static final int  rl_scan_code;
  public static final int  btn_distrubution_perminssion;
  public static final int  ll_shoper_name;
  public static final int  ll_shoper_num;
  public static final int  tv_text_exit;
  public static final int  btn_exit_merchant;
  /**
   * ll_order (2131100449) comes right after rolechose_sure (448) and before rl_scan_code (450).
   */
  public static final int  ll_order =2131100449;
  public static final int  tv_confirm_order;
  public static final int  rl_replace_fragment;
  public static final int  lv_cb_orderdetail;
  public static final int btn_exit_agent;
  public static final int  et_check_refuse;

  public static final int  tv_role_name;
  public static final int  tv_shoper_num;
  public static final int  tv_shoper_name;
  public static final int  tv_role_accout;
  public static final int  vp_cur_pager;
  public static final int  vp_tot_pager;
  public static final int  tv_msg_adress;
  /**
   * rolechose_left is 445, rolechose_right 446, rolechose_mid 447 and rolechose_sure 448. The mid
   * value is not between left and right.
   */
  public static final int  rolechose_left;
  public static final int  rolechose_right;
  public static final int  rolechose_mid;
  public static final int  rolechose_sure;
  public static final int  lv_clerkboss_ct;
  public static final int  lv_clerkboss_cc;
  public static final int  lv_clerkboss_cm;
  public static final int  lv_clerkboss_td;
  public static final int  rl_cb_cm;
  public static final int  tv_item_cb_ctd_ordernum;
  public static final int  tv_cb_order_tel;
  public static final int  tv_cb_order_ordernum;
  public static final int  tv_cb_order_status;
  public static final int  ll_item;
  public static final int  tv_lisenice_no;
  public static final int  tv_type_name;
  public static final int  tv_item_refuse;
  public static final int  tv_item_accept;
  public static final int  rl_refuse_reason;
  public static final int  rl_item_time;
  public static final int  rl_item_select;
  public static final int  tv_check_time;
  public static final int  tv_reason;
  public static final int  ll_bottom_visiable;
  public static final int  rl_item_cb_cc_view;
  public static final int  rl_item_cb_cc_rorc;
  public static final int  tv_item_cb_cc_name;
  public static final int  tv_item_cb_cc_xmid;
  public static final int  tv_item_cb_cc_inorout;
  public static final int  tv_item_cb_cc_time;
  public static final int  tv_item_cb_cc_adress;

  public static final int  et_sx_saleMoney;
  public static final int  iv_delete_input;
  public static final int  tv_role;
  public static final int  et_shop_name;
  public static final int  tv_create_shop_cherkboss_confirm;
  public static final int  tv_staff_name;
  public static final int  iv_role_type;
  public static final int  rl_authority_distribution;
  public static final int  gv_permission;
  public static final int  ll_space;
  public static final int  et_sx_companyArea;
  public static final int  tv_date;
  public static final int  et_staff_search;
  public static final int  tv_staff_desc;
  public static final int  et_cherk_sreach;
  /**
   * tv_text_merchant 538 and iv_right_r 539 are inline, between rl_go_merchant 537 and
   * tv_role_tellphone 540 from the static block.
   */
  public static final int  tv_text_merchant=2131100538;
  public static final int  tv_total_profit;
  /**
   * ll_item_order_detail (653) is followed by tv_item_agent_money 654, tv_item_order_num 655 and
   * iv_next1 656.
   */
  public static final int  ll_item_order_detail=2131100653;
  public static final int  lv_goods_list;
  public static final int  tv_adress;
  public static final int  tv_merchant=2131100598;
  public static final int  ll_item_total=2131100662;
  public static final int  tv_commodity_image=2131100609;
  /**
   * tv_item_order_number (2131100664) and tv_item_order_num (2131100655) are separate fields
   * despite the shared prefix.
   */
  public static final int  tv_item_order_number;
  public static final int  tv_weight;
  public static final int  tv_status;
  public static final int  tv_order_manage;
  /**
   * A trailing 1 does not mean adjacency. iv_next1 is 656 but iv_next is 516.
   * iv_merchant_or_salesman1 is 650 while iv_merchant_or_salesman is 648, with
   * ll_agent_tradedetail at 649 between them.
   */
  public static final int  iv_next1=2131100656;
  public static final int  iv_merchant_or_salesman1=2131100650;
  public static final int  xl_merchant_list;
  public static final int  xl_distribution_merchant_list;
  public static final int  ll_item_cb_td=2131100632;
  public static final int  tv_item_agent_money;
  public static final int  tv_alealdy_profit;
  public static final int  tv_join_time;
  public static final int  et_money;
  public static final int  iv_delete_commodity;
  public static final int  iv_edit_commodity;
  public static final int  lv_office_list;
  public static final int  tv_delete_shop_confirm;
  public static final int  xl_staff_list;
  public static final int  xl_record_list;
  public static final int  xl_merchant_transaction_list;
  public static final int  tv_commodity_name;
  public static final int  tv_commodity_model;
  public static final int  tv_commodity_num;
  public static final int  tv_distrubution_staff_confirm;
  public static final int  lv_merchant_list;
  public static final int  tv_role_tellphone;
  public static final int  ll_space_search;
  public static final int  ll_industry_type;
  public static final int  ll_select_item;
  /**
   * iv_province_adress (2131100374) sits between rl_select_adress (373) and tv_province_adress
   * (375).
   */
  public static final int  iv_province_adress =2131100374;
  public static final int  et_merchant_research;
  public static final int  tv_merchant_audit_status;
  public static final int  tv_merchant_contact_msg;
  public static final int  tv_merchant_next;
  public static final int  tv_merchant_next_center;
  public static final int  btn_goto_set_network;
  public static final int  btn_goto;
  public static final int  ll_null_data;

  public static final int  btn_goto_refresh;
  /**
   * The header names hold content 707, text 708 (inline), hint_textview 709, time 710, arrow 711
   * and progressbar 712. The footer names come just before them, at 704 to 706.
   */
  public static final int  xlistview_header_content;
  public static final int  xlistview_header_text=2131100708;
  public static final int  xlistview_header_hint_textview;
  public static final int  xlistview_header_time;
  public static final int  xlistview_header_progressbar;
  public static final int  xlistview_header_arrow;
  /**
   * preview_view 713 and viewfinder_view 714 continue the run after the header names. order_scan
   * 715, order_hand 716 and hand_yes 717 follow.
   */
  public static final int  preview_view=2131100713;
  public static final int  viewfinder_view=2131100714;

  public static final int  xl_clerk_list;
  public static final int  xl_salesman_list;
  public static final int  ll_apply_agent_old;
  public static final int  ll_apply_agent_new;
  public static final int  tv_item_cb_cm_name;
  public static final int  tv_item_cb_cm_clerknumber;
  public static final int  iv_merchant_or_salesman;
  public static final int  tv_item_cb_od_no;
  public static final int  tv_item_cb_od_time;
  public static final int  tv_item_cb_od_income;
  public static final int  iv_item_cb_od_yes;
  public static final int  tv_item_cb_td_name;
  public static final int  tv_item_cb_td_trade;
  public static final int  tv_item_cb_td_income;
  public static final int  tv_item_cb_td_order;
  /**
   * user_message (2131100495) leads user_header 496, user_name 497 and user_phone 498 from the
   * static block.
   */
  public static final int user_message = 2131100495;
  public static final int ll_msg_main = 2131100521;
  public static final int view_line_left;
  public static final int view_line_center;
  public static final int xl_check_record_list;
  public static final int xl_check_list;
  public static final int tv_through;
  public static final int tv_no_through;
  public static final int tv_no_through_plam;
  public static final int view_line_right;
  public static final int tv_salesman_name;
  public static final int iv_salesman_hearder;
  public static final int iv_salesman_flag;
  /**
   * ll_commodity (2131100610) sits between tv_commodity_image (609) and tv_commodity_name (611).
   */
  public static final int ll_commodity = 2131100610;
  public static final int position_job;
  public static final int tv_salesman_phone;
  public static final int tv_merchant_name;
  public static final int tv_merchant_adress;
  public static final int tv_money;
  public static final int iv_icon;
  public static final int tv_last_edit_time;
  public static final int tv_office_name;
  public static final int rl_my_merchant=2131100688;
  public static final int rl_my_saleman=2131100691;

  public static final int tv_item_order_num;

  /**
   * province 2131099987, city 988, area 989, township 990 and title 991 run consecutively. lv_year
   * 992, lv_month 993 and lv_day 994 come next, then year 995, month 996 and day 997.
   */
  public static final int area = 2131099989;
  public static final int backtitletext_image;
  public static final int backtitletext_text;
  public static final int bg = 2131099986;
  public static final int bt_cb_cm_delete;
  public static final int bt_next;
  public static final int cb_item_cb_cm;
  public static final int cb_merchant;
  public static final int cb_salesman;
  public static final int city = 2131099988;
  public static final int day = 2131099997;
  public static final int decode = 2131099649;
  /**
   * desTV01 282, desTV02 283, desEt03 285, desTV04 287, desTV050 289 and desTV051 290 leave every
   * other slot to the rl0N names.
   */
  public static final int desEt03 = 2131100285;
  public static final int desTV01 = 2131100282;
  public static final int desTV02 = 2131100283;
  public static final int desTV04 = 2131100287;
  public static final int desTV050 = 2131100289;
  public static final int desTV051 = 2131100290;
  public static final int hand_no;
  public static final int hand_yes;
  public static final int imageView1 = 2131099917;
  public static final int iv_image = 2131100396;
  public static final int iv_right1 = 2131100506;
  public static final int iv_right_r = 2131100539;
  public static final int iv_view = 2131100399;
  public static final int listview;
  public static final int ll_no_network;
  public static final int ll_office_tradedetail;
  /**
   * ll_sx_bankCard_photo (2131100137) and ll_sx_bankCzzzard_photo (2131100403) are distinct names
   * with unrelated values.
   */
  public static final int ll_sx_bankCard_photo = 2131100137;
  public static final int ll_sx_bankCzzzard_photo = 2131100403;
  public static final int lv_check_list;
  public static final int lv_day = 2131099994;
  public static final int lv_month = 2131099993;
  public static final int lv_permission_list;
  public static final int lv_staff_list;
  public static final int lv_year = 2131099992;
  public static final int m_01;
  public static final int m_02;
  public static final int m_03;
  public static final int m_04;
  public static final int month = 2131099996;
  /**
   * order_01 to order_03 are 600 to 602, but 603 is order_ll, so order_01 + 3 lands on order_ll.
   * order_04 is 604 and order_05 is 605.
   */
  public static final int order_01;
  public static final int order_02;
  public static final int order_03;
  public static final int order_04;
  public static final int order_05;
  public static final int order_hand;
  public static final int order_scan;
  public static final int order_sure;
  public static final int province = 2131099987;
  public static final int rl_go_manage;
  public static final int rl_go_merchant;
  public static final int rl_go_withdraw_cash;
  /**
   * tipTextView (2131100046) follows img (045) directly.
   */
  public static final int tipTextView = 2131100046;
  public static final int title = 2131099991;
  public static final int township = 2131099990;
  public static final int tv_apply_time;
  public static final int tv_check_clerk;
  public static final int tv_delete_staff_confirm;
  public static final int tv_dy_role;
  public static final int tv_item_cb_ctd_goodsname;
  public static final int tv_item_cb_ctd_goodsnum;
  public static final int tv_item_cb_ctd_goodssize;
  public static final int tv_item_cb_ctd_income;
  public static final int tv_item_cb_ctd_money;
  public static final int tv_item_cb_ctd_status;
  public static final int tv_item_cb_ctd_tel;
  public static final int tv_item_cb_ctd_tradetime;
  public static final int tv_item_cb_income;
  public static final int tv_item_cb_od_qishu;
  public static final int tv_item_clerk_goodsname;
  public static final int tv_item_clerk_income;
  public static final int tv_item_clerk_money;
  public static final int tv_item_merchant_name;
  public static final int tv_item_money;
  public static final int tv_item_name;
  public static final int tv_manage = 2131100420;
  public static final int tv_my_manage_has_clerkboss;
  public static final int tv_my_manage_no_clerkboss;
  public static final int tv_picture_desc;
  public static final int tv_platform_check;
  public static final int tv_profit_size;
  public static final int tv_the_adress;
  public static final int tv_the_merchant_num;
  public static final int tv_the_merchant_role;
  public static final int tv_the_saleman_num;
  public static final int tv_total_money;
  public static final int tx_bankicon;
  public static final int xl_salesman_merchant_list;
  public static final int xl_trans_detail;
  public static final int xlistview_footer_content;
  public static final int xlistview_footer_hint_textview;
  public static final int xlistview_footer_progressbar;
  public static final int year = 2131099995;

  static {
    // This block runs once, when the class is initialized, and assigns the blank finals declared
    // above. Each statement stores a literal in a distinct field, so nothing here can throw, and
    // the order of the statements has no effect. They are arranged by name, with uppercase letters
    // before lowercase, rather than in declaration order.
    applyclerk_change = 2131100394;
    applyclerk_et = 2131100392;
    applyclerk_sure = 2131100393;
    applyclerk_title = 2131100391;
    backtitletext_image = 2131099894;
    backtitletext_text = 2131099898;
    bar_left = 2131099730;
    bar_right = 2131099731;
    bar_right_iv = 2131100416;
    bar_right_tv = 2131100417;
    bar_right_tvshape = 2131100418;
    bar_text = 2131099672;
    base_contentView = 2131099732;
    bt_cb_cm_delete = 2131100469;
    bt_item_cb_cc_accept = 2131100587;
    bt_item_cb_cc_refuse = 2131100586;
    bt_next = 2131100130;
    btn_audit_result = 2131099728;
    btn_distrubution_perminssion = 2131100678;
    btn_exit_agent = 2131100547;
    btn_exit_merchant = 2131100464;
    btn_goto = 2131100696;
    btn_goto_load = 2131100700;
    btn_goto_refresh = 2131100702;
    btn_goto_set_network = 2131100703;
    cb_del_merchant = 2131100645;
    cb_item_cb_cm = 2131100624;
    cb_merchant = 2131100644;
    cb_permission = 2131100674;
    cb_salesman = 2131100685;
    et_card_name = 2131100385;
    et_check_refuse = 2131100483;
    et_cherk_sreach = 2131100518;
    et_clerkboss_research = 2131100484;
    et_commodity_model = 2131100570;
    et_commodity_name = 2131100569;
    et_commodity_num = 2131100571;
    et_contact = 2131100370;
    et_detail_adress = 2131100376;
    et_input_money = 2131100501;
    et_license_no = 2131100368;
    et_merchant_research = 2131100520;
    et_merchant_search = 2131100513;
    et_money = 2131100579;
    et_salesman_research = 2131100549;
    et_shop_account = 2131100486;
    et_shop_name = 2131100487;
    et_staff_num = 2131100369;
    et_staff_search = 2131100559;
    et_sx1_companyName = 2131100367;
    et_sx_bankCard = 2131100118;
    et_sx_bankaCard = 2131100383;
    et_sx_companyArea = 2131100401;
    et_sx_companyName = 2131100132;
    et_sx_office_account = 2131100386;
    et_sx_saleMoney = 2131100402;
    et_sx_tellphone = 2131100371;
    goods_clear = 2131100721;
    goods_money = 2131100727;
    goods_name = 2131100718;
    goods_num = 2131100720;
    goods_sure = 2131100722;
    goods_tv01 = 2131100751;
    goods_tv02 = 2131100752;
    goods_tv03 = 2131100753;
    goods_type = 2131100719;
    gv_legal_person_image = 2131100436;
    gv_permission = 2131100679;
    // hand_no (723) and hand_yes (717, next line) are not adjacent. goods_name 718, goods_type
    // 719, goods_num 720, goods_clear 721 and goods_sure 722 lie between them.
    hand_no = 2131100723;
    hand_yes = 2131100717;
    iv_am_step2_headdoor = 2131100404;
    iv_am_step2_jigou_new = 2131100412;
    iv_am_step2_jigou_old = 2131100408;
    iv_am_step2_khxkz_new = 2131100413;
    iv_am_step2_khxkz_old = 2131100411;
    iv_am_step2_roomcon_first = 2131100406;
    iv_am_step2_roomcon_last = 2131100407;
    iv_am_step2_shopface = 2131100405;
    iv_am_step2_swdj = 2131100409;
    iv_am_step2_yyzz = 2131100410;
    iv_audit_image = 2131099722;
    iv_back = 2131099720;
    iv_business_license_new = 2131100557;
    iv_business_license_old = 2131100554;
    iv_delete_commodity = 2131100607;
    iv_delete_input = 2131100560;
    iv_edit_commodity = 2131100608;
    iv_icon = 2131100686;
    iv_item_cb_cm = 2131100620;
    iv_item_cb_od = 2131100625;
    iv_item_cb_od_yes = 2131100628;
    iv_merchant_image = 2131100515;
    iv_merchant_or_salesman = 2131100648;
    iv_merchant_picture = 2131100614;
    iv_merchant_search = 2131100512;
    iv_next = 2131100516;
    iv_opening_license_new = 2131100558;
    iv_opening_license_old = 2131100555;
    iv_organization_code = 2131100552;
    iv_pack_open = 2131100535;
    iv_role_type = 2131100675;
    iv_salesman_flag = 2131100683;
    iv_salesman_hearder = 2131100681;
    iv_space_info = 2131100694;
    iv_tax_registration = 2131100553;
    iv_tb = 2131100660;
    listview = 2131100726;
    ll_adress = 2131100372;
    ll_agent_layout = 2131100529;
    ll_agent_tradedetail = 2131100649;
    ll_apply_agent_new = 2131100556;
    ll_apply_agent_old = 2131100551;
    ll_apply_merchant_new = 2131100390;
    ll_apply_merchant_old = 2131100389;
    ll_bottom_visiable = 2131100591;
    ll_button_view = 2131100441;
    ll_cb_orderdetail = 2131100474;
    ll_error_network = 2131100699;
    ll_history_turnover = 2131100355;
    ll_industry_type = 2131100395;
    ll_item = 2131100588;
    ll_merchant_detail = 2131100659;
    ll_merchant_layout = 2131100526;
    ll_my_merchant = 2131100363;
    ll_my_office = 2131100361;
    ll_my_salesman = 2131100365;
    ll_no_network = 2131100701;
    ll_null_data = 2131100698;
    ll_office_tradedetail = 2131100647;
    ll_saleman_num = 2131100543;
    ll_select_item = 2131100672;
    ll_shoper_name = 2131100456;
    ll_shoper_num = 2131100461;
    ll_space = 2131100693;
    ll_space_search = 2131100697;
    ll_status = 2131100522;
    ll_today_turnover = 2131100352;
    ll_top = 2131100511;
    logcontain = 2131100565;
    lv_cb_orderdetail = 2131100482;
    lv_check_list = 2131100502;
    lv_clerkboss_cc = 2131100466;
    lv_clerkboss_cm = 2131100467;
    lv_clerkboss_ct = 2131100470;
    lv_clerkboss_td = 2131100485;
    lv_goods_list = 2131100499;
    lv_merchant_list = 2131100563;
    lv_office_list = 2131100568;
    lv_permission_list = 2131100421;
    lv_staff_list = 2131100489;
    // m_01 through m_04 hold 2131100636 to 2131100639 one apart, and tv_merchant_next continues at
    // 640.
    m_01 = 2131100636;
    m_02 = 2131100637;
    m_03 = 2131100638;
    m_04 = 2131100639;
    order_01 = 2131100600;
    order_02 = 2131100601;
    order_03 = 2131100602;
    order_04 = 2131100604;
    order_05 = 2131100605;
    order_hand = 2131100716;
    order_ll = 2131100603;
    order_scan = 2131100715;
    order_sure = 2131100724;
    // pic_vp 243, vp_cur_pager 244 and vp_tot_pager 245 are consecutive, though the last two are
    // assigned much further down.
    pic_vp = 2131100243;
    position_job = 2131100687;
    rb_company_account = 2131100378;
    rb_personel_account = 2131100379;
    rg_select_account_type = 2131100377;
    rl_authority_distribution = 2131100503;
    rl_cb_cm = 2131100468;
    rl_distribution = 2131100493;
    rl_fill_in = 2131100451;
    rl_go_manage = 2131100536;
    rl_go_merchant = 2131100537;
    rl_go_scan_code = 2131100419;
    rl_go_withdraw_cash = 2131100347;
    rl_item_cb_cc_rorc = 2131100585;
    rl_item_cb_cc_view = 2131100584;
    rl_item_select = 2131100594;
    rl_item_time = 2131100592;
    rl_lineGraphView = 2131100345;
    rl_pack_open = 2131100437;
    rl_radio_button = 2131100514;
    rl_refuse_reason = 2131100589;
    rl_replace_fragment = 2131100452;
    rl_scan_code = 2131100450;
    rl_select_adress = 2131100373;
    rl_select_bank_type = 2131100380;
    rolechose_left = 2131100445;
    rolechose_mid = 2131100447;
    rolechose_right = 2131100446;
    rolechose_sure = 2131100448;
    tv_accept = 2131100439;
    tv_adress = 2131100652;
    tv_agent_business_license_num = 2131100532;
    tv_agent_company_adress = 2131100531;
    tv_agent_company_name = 2131100530;
    tv_agent_contact = 2131100434;
    tv_agent_contact_phone = 2131100435;
    tv_agent_staff_num = 2131100533;
    tv_alealdy_profit = 2131100657;
    tv_apply_merchant_old_new = 2131100387;
    tv_apply_merchant_set_old_new = 2131100388;
    tv_apply_time = 2131100545;
    tv_approximately_average_sales = 2131100528;
    tv_bank_type = 2131100382;
    tv_big_audit_result = 2131099726;
    tv_business_license_area = 2131100432;
    tv_business_license_num = 2131100431;
    tv_cb_order_ordernum = 2131100471;
    tv_cb_order_status = 2131100473;
    tv_cb_order_tel = 2131100472;
    tv_check_clerk = 2131100510;
    tv_check_merchant = 2131100359;
    tv_check_my_manage = 2131100443;
    tv_check_record = 2131100360;
    tv_check_status = 2131100523;
    tv_check_time = 2131100593;
    tv_checking = 2131100444;
    tv_clear = 2131100572;
    tv_commodity = 2131100606;
    tv_commodity_model = 2131100612;
    tv_commodity_name = 2131100611;
    tv_commodity_num = 2131100613;
    tv_confirm_add = 2131100573;
    tv_confirm_order = 2131100453;
    tv_create_shop_cherkboss_confirm = 2131100488;
    tv_date = 2131100670;
    tv_delete_shop_confirm = 2131100567;
    tv_delete_staff_confirm = 2131100490;
    tv_distribution_merchant_confirm = 2131100494;
    tv_distrubution_staff_confirm = 2131100564;
    tv_dy_role = 2131100622;
    tv_history_turnover = 2131100356;
    tv_history_volume = 2131100357;
    tv_industry_name = 2131100400;
    tv_item_accept = 2131100595;
    tv_item_agent_money = 2131100654;
    tv_item_cb_cc_adress = 2131100426;
    tv_item_cb_cc_inorout = 2131100581;
    tv_item_cb_cc_name = 2131100580;
    tv_item_cb_cc_time = 2131100583;
    tv_item_cb_cc_xmid = 2131100582;
    tv_item_cb_cm_clerknumber = 2131100623;
    tv_item_cb_cm_name = 2131100621;
    tv_item_cb_ctd_goodsname = 2131100619;
    tv_item_cb_ctd_goodsnum = 2131100479;
    tv_item_cb_ctd_goodssize = 2131100478;
    tv_item_cb_ctd_income = 2131100475;
    tv_item_cb_ctd_money = 2131100476;
    tv_item_cb_ctd_ordernum = 2131100616;
    tv_item_cb_ctd_status = 2131100618;
    tv_item_cb_ctd_tel = 2131100617;
    tv_item_cb_ctd_tradetime = 2131100480;
    tv_item_cb_income = 2131100663;
    tv_item_cb_od_income = 2131100630;
    tv_item_cb_od_no = 2131100629;
    tv_item_cb_od_qishu = 2131100626;
    tv_item_cb_od_time = 2131100627;
    tv_item_cb_td_income = 2131100633;
    tv_item_cb_td_name = 2131100631;
    tv_item_cb_td_order = 2131100634;
    tv_item_cb_td_trade = 2131100635;
    tv_item_clerk_goodsname = 2131100668;
    tv_item_clerk_income = 2131100666;
    tv_item_clerk_money = 2131100667;
    tv_item_merchant_name = 2131100651;
    tv_item_money = 2131100671;
    tv_item_name = 2131100661;
    tv_item_order_num = 2131100655;
    tv_item_order_number = 2131100664;
    tv_item_refuse = 2131100596;
    tv_join_time = 2131100546;
    tv_last_edit_time = 2131100680;
    tv_legal_person_name = 2131100429;
    tv_lisenice_no = 2131100599;
    tv_merchant_adress = 2131100430;
    tv_merchant_audit_status = 2131100642;
    tv_merchant_contact_msg = 2131100641;
    tv_merchant_name = 2131100425;
    tv_merchant_next = 2131100640;
    tv_merchant_next_center = 2131100643;
    tv_merchant_num = 2131100364;
    tv_money = 2131100427;
    tv_msg_adress = 2131100460;
    tv_my_manage_has_clerkboss = 2131100508;
    tv_my_manage_no_clerkboss = 2131100509;
    tv_my_manage_text = 2131100440;
    tv_my_merchant = 2131100358;
    tv_name = 2131099979;
    // tv_through 338, tv_no_through 339 and tv_no_through_plam 340 come right before
    // view_line_left 341, view_line_center 342 and view_line_right 343.
    tv_no_through = 2131100339;
    tv_no_through_plam = 2131100340;
    tv_num = 2131100669;
    tv_number_of_employees = 2131100433;
    tv_office_name = 2131100646;
    tv_office_num = 2131100362;
    tv_order_manage = 2131100507;
    tv_pack_open = 2131100534;
    tv_permission_text = 2131100673;
    tv_picture_desc = 2131100615;
    tv_platform_check = 2131100423;
    tv_profit_size = 2131100477;
    tv_province_adress = 2131100375;
    tv_reason = 2131100590;
    tv_refuse = 2131100438;
    tv_role = 2131100454;
    tv_role_accout = 2131100458;
    tv_role_name = 2131100455;
    tv_role_tellphone = 2131100540;
    tv_salesman_name = 2131100682;
    tv_salesman_num = 2131100366;
    tv_salesman_phone = 2131100684;
    tv_scan_code = 2131100442;
    tv_shoper_name = 2131100457;
    tv_shoper_num = 2131100462;
    tv_space_info = 2131100695;
    tv_staff_desc = 2131100677;
    tv_staff_name = 2131100676;
    tv_status = 2131100428;
    tv_status_desc = 2131100525;
    tv_text1 = 2131100414;
    tv_text2 = 2131100415;
    tv_text_exit = 2131100463;
    tv_the_adress = 2131100541;
    tv_the_merchant_num = 2131100542;
    tv_the_merchant_role = 2131100459;
    tv_the_saleman_num = 2131100544;
    tv_through = 2131100338;
    tv_today_turnover = 2131100353;
    tv_today_volume = 2131100354;
    // The name ordering puts tv_total_Profit before tv_total_money and tv_total_profit, because
    // uppercase P sorts before lowercase m.
    tv_total_Profit = 2131100346;
    tv_total_money = 2131100481;
    tv_total_profit = 2131100658;
    tv_type = 2131100527;
    tv_type_name = 2131100597;
    tv_wait_check = 2131100422;
    tv_weight = 2131100665;
    tv_withdraw_cash = 2131100349;
    tv_zhanghuye_ketixian = 2131100575;
    tv_zhanghuyue = 2131100574;
    // tx_bankicon 576, tx_bankcard_bankname 577 and tx_bankcard_lastno 578 continue the run begun
    // by tv_zhanghuyue 574 and tv_zhanghuye_ketixian 575. et_money at 579 closes it.
    tx_bankcard_bankname = 2131100577;
    tx_bankcard_lastno = 2131100578;
    tx_bankicon = 2131100576;
    user_header = 2131100496;
    user_iv = 2131100725;
    user_name = 2131100497;
    user_phone = 2131100498;
    view_line = 2131100492;
    view_line_center = 2131100342;
    view_line_left = 2131100341;
    view_line_right = 2131100343;
    vp_cur_pager = 2131100244;
    vp_tot_pager = 2131100245;
    xl_check_list = 2131100424;
    xl_check_record_list = 2131100344;
    xl_clerk_list = 2131100519;
    xl_distribution_merchant_list = 2131100491;
    xl_merchant_list = 2131100517;
    xl_merchant_transaction_list = 2131100566;
    xl_record_list = 2131100562;
    xl_salesman_list = 2131100548;
    xl_salesman_merchant_list = 2131100550;
    xl_staff_list = 2131100561;
    xl_trans_detail = 2131100465;
    // In the footer names, progressbar (705) comes before hint_textview (706), while among the
    // header names progressbar is highest (712). So position within one group says nothing about
    // the matching name in the other.
    xlistview_footer_content = 2131100704;
    xlistview_footer_hint_textview = 2131100706;
    xlistview_footer_progressbar = 2131100705;
    xlistview_header_arrow = 2131100711;
    xlistview_header_content = 2131100707;
    xlistview_header_hint_textview = 2131100709;
    xlistview_header_progressbar = 2131100712;
    // This is the last assignment, so once it runs every blank final in the class has its value.
    // Any read from outside sees these literals and never a default zero.
    xlistview_header_time = 2131100710;
  }
}

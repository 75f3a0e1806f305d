/*
 * Holds layout resource ids as int constants, looked up by name; AgentHomeActivtiy passes
 * xm_activity_agent_home to the inflater in createContentView. The class is final, has only static
 * final fields and keeps no state. Each field is initialised with a literal, so it is a
 * compile-time constant and its value is copied into calling code when that code is compiled;
 * changing a value here without recompiling the callers leaves them on the old one. Every value is
 * distinct and the values increase in declaration order.
 */
package com.xm.res;

/**
 * Layout resource ids.
 */
public final class ResLayout {
    /**
     * The pub_ entries run consecutively from here to pub_type3, one apart each.
     */
    public static final int pub_addr = 2130903166;
    public static final int pub_addr_item = 2130903167;
    public static final int pub_commission = 2130903168;
    public static final int pub_loading = 2130903169;
    public static final int pub_pwd_trans = 2130903170;
    public static final int pub_stringitem = 2130903171;
    public static final int pub_stringlist = 2130903172;
    public static final int pub_time = 2130903173;
    /**
     * The name is spelled pub_time_itme; callers must use it exactly as written.
     */
    public static final int pub_time_itme = 2130903174;
    public static final int pub_transparams = 2130903175;
    public static final int pub_type1 = 2130903176;
    public static final int pub_type2 = 2130903177;
    public static final int pub_type3 = 2130903178;
    /**
     * The xm_ entries start above the last pub_ value, leaving a gap, and then run consecutively,
     * one apart, through xm_xlistview_header.
     */
    public static final int xm_activity_agent_check_record = 2130903193;
    /**
     * Inflated by AgentHomeActivtiy.createContentView as the root of the agent home screen.
     */
    public static final int xm_activity_agent_home = 2130903194;
    public static final int xm_activity_agent_role_select = 2130903195;
    public static final int xm_activity_apply_agent_step1 = 2130903196;
    public static final int xm_activity_apply_agent_step2 = 2130903197;
    public static final int xm_activity_apply_clerkandsalesman = 2130903198;
    public static final int xm_activity_apply_merchant_step1 = 2130903199;
    public static final int xm_activity_apply_merchant_step2 = 2130903200;
    public static final int xm_activity_auditresult = 2130903201;
    public static final int xm_activity_base_agent = 2130903202;
    public static final int xm_activity_cashier_home = 2130903203;
    public static final int xm_activity_change_permission = 2130903204;
    public static final int xm_activity_check_merchant = 2130903205;
    public static final int xm_activity_check_merchant_detail = 2130903206;
    public static final int xm_activity_check_office_and_saleman = 2130903207;
    public static final int xm_activity_check_office_sale_record = 2130903208;
    public static final int xm_activity_cherk_boss_home = 2130903209;
    public static final int xm_activity_cherk_home = 2130903210;
    public static final int xm_activity_choice_role = 2130903211;
    public static final int xm_activity_clerk_cashier_order = 2130903212;
    public static final int xm_activity_clerk_cashier_personer_msg = 2130903213;
    public static final int xm_activity_clerk_cashier_transaction_detail = 2130903214;
    public static final int xm_activity_clerkboss_checkclerk = 2130903215;
    public static final int xm_activity_clerkboss_clerkmanager = 2130903216;
    public static final int xm_activity_clerkboss_clerktrade = 2130903217;
    public static final int xm_activity_clerkboss_orderdetail = 2130903218;
    public static final int xm_activity_clerkboss_refuse = 2130903219;
    public static final int xm_activity_clerkboss_tradedetail = 2130903220;
    public static final int xm_activity_create_shop_cherkboss = 2130903221;
    public static final int xm_activity_delete_staff = 2130903222;
    public static final int xm_activity_distribution_merchantof_sales = 2130903223;
    public static final int xm_activity_input_money_push_order = 2130903224;
    public static final int xm_activity_main = 2130903225;
    public static final int xm_activity_merchant_check = 2130903226;
    public static final int xm_activity_merchant_home = 2130903227;
    public static final int xm_activity_merchant_msg = 2130903228;
    public static final int xm_activity_merchant_my_manage = 2130903229;
    public static final int xm_activity_merchant_salesman_of_office = 2130903230;
    public static final int xm_activity_merchant_transaction = 2130903231;
    public static final int xm_activity_merchant_transaction_detail = 2130903232;
    public static final int xm_activity_message = 2130903233;
    public static final int xm_activity_my_merchant_of_agent = 2130903234;
    public static final int xm_activity_office_home = 2130903235;
    public static final int xm_activity_office_message = 2130903236;
    public static final int xm_activity_office_sel_salesman = 2130903237;
    public static final int xm_activity_office_transaction_detail = 2130903238;
    public static final int xm_activity_open_agent_step = 2130903239;
    public static final int xm_activity_permission_distrubution = 2130903240;
    public static final int xm_activity_permission_edit_record = 2130903241;
    public static final int xm_activity_personer_salesman = 2130903242;
    public static final int xm_activity_select_merchant = 2130903243;
    public static final int xm_activity_select_staff = 2130903244;
    public static final int xm_activity_tixian = 2130903245;
    public static final int xm_activity_translist_of_agent = 2130903246;
    /**
     * Spelled xm_activtiy here, unlike the xm_activity entries around it; references must match
     * this spelling.
     */
    public static final int xm_activtiy_delete_merchant = 2130903247;
    /**
     * Spelled xm_actvity, a third variant of the prefix, and referenced only by this exact name.
     */
    public static final int xm_actvity_my_office = 2130903248;
    public static final int xm_fragment_fill_in = 2130903249;
    public static final int xm_fragment_scan_code = 2130903250;
    public static final int xm_fragment_tixian = 2130903251;
    public static final int xm_item_check_merchant = 2130903252;
    public static final int xm_item_check_office_saleman = 2130903253;
    public static final int xm_item_check_record = 2130903254;
    public static final int xm_item_clerk_cashier_transaction_detail = 2130903255;
    public static final int xm_item_fill_in_goods = 2130903256;
    public static final int xm_item_legal_man_licence = 2130903257;
    public static final int xm_item_lv_clerkboss_checkclerk = 2130903258;
    public static final int xm_item_lv_clerkboss_clerkdetail = 2130903259;
    public static final int xm_item_lv_clerkboss_clerkmanager = 2130903260;
    public static final int xm_item_lv_clerkboss_orderdetail = 2130903261;
    public static final int xm_item_lv_clerkboss_tradedetail = 2130903262;
    public static final int xm_item_merchant_clerkboss_transaction_detail = 2130903263;
    public static final int xm_item_merchant_msg = 2130903264;
    public static final int xm_item_merchant_my_manage = 2130903265;
    public static final int xm_item_office = 2130903266;
    public static final int xm_item_office_transaction_detail = 2130903267;
    public static final int xm_item_order_list_merchant = 2130903268;
    public static final int xm_item_permission_change = 2130903269;
    public static final int xm_item_permission_distribution = 2130903270;
    public static final int xm_item_permission_name = 2130903271;
    public static final int xm_item_select_salesman = 2130903272;
    public static final int xm_item_staff_merchant = 2130903273;
    public static final int xm_item_staff_merchant_message = 2130903274;
    public static final int xm_pic_viewpager = 2130903275;
    public static final int xm_pub_loading = 2130903276;
    public static final int xm_select_merchant_type = 2130903277;
    public static final int xm_select_saleman_type = 2130903278;
    public static final int xm_view_agent_office_saleman_merchant = 2130903279;
    public static final int xm_view_nonet_error_loading = 2130903280;
    public static final int xm_xlistview_footer = 2130903281;
    public static final int xm_xlistview_header = 2130903282;
    /**
     * The zxing_ and zzzz_ entries continue the consecutive run straight after
     * xm_xlistview_header.
     */
    public static final int zxing_activity_capture = 2130903283;
    public static final int zzzz_activity_ordermanager = 2130903284;
    public static final int zzzz_activity_ordersure = 2130903285;
    /**
     * This value is seven above zzzz_activity_ordersure rather than one, the only step of more
     * than one after the pub_ block.
     */
    public static final int zzzz_item_order = 2130903292;
}

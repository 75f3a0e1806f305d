/*
 * Re-exports layout identifiers from R.layout as public int constants under matching names,
 * thirteen in all, so callers can read them from this class instead of R.
 */
package com.zenbedor.publib;

public final class LayoutIds {
	
	public static final int pub_commission = R.layout.pub_commission;
	public static final int pub_addr = R.layout.pub_addr;  // 地区选择器
	public static final int pub_addr_item = R.layout.pub_addr_item;  // 地区选择器 item
	public static final int pub_loading = R.layout.pub_loading;
    public static final int pub_pwd_trans = R.layout.pub_pwd_trans;
    public static final int pub_stringitem = R.layout.pub_stringitem;
    public static final int pub_stringlist = R.layout.pub_stringlist;
    public static final int pub_time = R.layout.pub_time;
    /**
     * The pub_time_itme spelling matches the R.layout entry it copies, so renaming only one side
     * breaks the reference.
     */
    public static final int pub_time_itme = R.layout.pub_time_itme;
    public static final int pub_transparams = R.layout.pub_transparams;
    public static final int pub_type1 = R.layout.pub_type1;
    public static final int pub_type2 = R.layout.pub_type2;
    public static final int pub_type3 = R.layout.pub_type3;
}

/*
 * Re-exports view identifiers from R.id as public int constants, each field named exactly like the
 * R.id entry it copies, so a view id renamed in resources has to be renamed here and in every
 * caller that reads it through this class.
 */
package com.zenbedor.publib;

public final class ViewIds {

    public static final int loading_progress = R.id.loading_progress;
    public static final int cancel = R.id.cancel;
    public static final int sure = R.id.sure;

    /**
     * Eleven ids in one run: bt00 through bt09, then bt0x.
     */
    public static final int bt00 = R.id.bt00;
    public static final int bt01 = R.id.bt01;
    public static final int bt02 = R.id.bt02;
    public static final int bt03 = R.id.bt03;
    public static final int bt04 = R.id.bt04;
    public static final int bt05 = R.id.bt05;
    public static final int bt06 = R.id.bt06;
    public static final int bt07 = R.id.bt07;
    public static final int bt08 = R.id.bt08;
    public static final int bt09 = R.id.bt09;
    public static final int bt0x = R.id.bt0x;

    /**
     * Six ids, pwd_iv01 through pwd_iv06, numbered from one rather than from zero as the bt group
     * is.
     */
    public static final int pwd_iv01 = R.id.pwd_iv01;
    public static final int pwd_iv02 = R.id.pwd_iv02;
    public static final int pwd_iv03 = R.id.pwd_iv03;
    public static final int pwd_iv04 = R.id.pwd_iv04;
    public static final int pwd_iv05 = R.id.pwd_iv05;
    public static final int pwd_iv06 = R.id.pwd_iv06;

    public static final int tv_title = R.id.tv_title;

    /**
     * The desTV, desEt, rl and view_line ids are interleaved rather than grouped by prefix, and
     * nothing in this class depends on that order.
     */
    public static final int desTV01 = R.id.desTV01;
    public static final int desTV02 = R.id.desTV02;
    public static final int rl01 = R.id.rl01;
    public static final int desEt03 = R.id.desEt03;
    public static final int rl02 = R.id.rl02;
    public static final int desTV04 = R.id.desTV04;
    public static final int rl03 = R.id.rl03;
    public static final int desTV050 = R.id.desTV050;
    public static final int desTV051 = R.id.desTV051;
    public static final int view_line1 = R.id.view_line1;
    public static final int view_line2 = R.id.view_line2;
    public static final int view_line3 = R.id.view_line3;
    public static final int rl04 = R.id.rl04;

    public static final int bg = R.id.bg;
    public static final int tv = R.id.tv;

    public static final int province = R.id.province;
    public static final int city = R.id.city;
    public static final int area = R.id.area;
    public static final int township = R.id.township;

    public static final int lv_year  = R.id.lv_year;
    public static final int lv_month = R.id.lv_month;
    public static final int lv_day   = R.id.lv_day;
    public static final int title   = R.id.title;
    public static final int year    = R.id.year;
    public static final int month   = R.id.month;
    public static final int day     = R.id.day;

    /**
     * tv01 through tv06, with point declared between tv04 and tv05.
     */
    public static final int tv01 = R.id.tv01;
    public static final int tv02 = R.id.tv02;
    public static final int tv03 = R.id.tv03;
    public static final int tv04 = R.id.tv04;
    public static final int point = R.id.point;
    public static final int tv05 = R.id.tv05;
    public static final int tv06 = R.id.tv06;
    public static final int tv_comm = R.id.tv_comm;

    public static final int text = R.id.text;
    public static final int ll = R.id.ll;
}

/*
 * Re-exports four style identifiers from R.style as public int constants under the same names.
 */
package com.zenbedor.publib;

public final class StyleIds {

    public static final int auth_pwd_points = R.style.auth_pwd_points;
    public static final int auth_pwd_bt = R.style.auth_pwd_bt;
    public static final int loadingdialog = R.style.loadingdialog;
    public static final int style_money_size = R.style.style_money_size;
}

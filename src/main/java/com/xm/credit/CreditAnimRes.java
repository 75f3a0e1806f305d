/*
 * Holds a set of named int constants whose values go up by one in declaration order.
 */
package com.xm.credit;

public final class CreditAnimRes {

	public static final int credit_dialog_enter_anim = 0x7f040004;
	public static final int credit_dialog_exit_anim = 0x7f040005;
	public static final int credit_dialog_in2bottom = 0x7f040006;
	public static final int credit_dialog_out2bottom = 0x7f040007;

	/**
	 * These four are assigned in the static block, so they are not compile-time constants: other
	 * classes read them at run time instead of inlining the values.
	 */
	public static final int credit_fade_ins;
	public static final int credit_popwindow_in_from_bottom;
	public static final int credit_popwindow_out_from_bottom = 0x7f04000a;
	public static final int credit_trans_in_left = 0x7f04000b;
	public static final int credit_trans_in_right;
	public static final int credit_trans_out_left;
	public static final int credit_trans_out_right = 0x7f04000e;

	static {
		credit_fade_ins = 0x7f040008;
		credit_popwindow_in_from_bottom = 0x7f040009;
		credit_trans_in_right = 0x7f04000c;
		credit_trans_out_left = 0x7f04000d;
	}
}

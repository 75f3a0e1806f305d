/*
 * Holds two hard-coded animation resource IDs as compile-time int constants.
 */
package com.xm.res;

/**
 * 类描述：动画资源ID
 */
public final class AnimIds {

	public static final int agent_trans_in_right = 2130968576;
	public static final int agent_trans_out_left = 2130968577;
}

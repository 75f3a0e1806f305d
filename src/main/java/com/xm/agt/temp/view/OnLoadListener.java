/*
 * Callback contract with two hooks, named refresh and load more.
 */
package com.xm.agt.temp.view;

public interface OnLoadListener {
	void onRefresh();
	void onLoadMore();
}

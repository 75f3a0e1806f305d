package com.zenbedor.publib.util;

/**
 * 搜索框文字变化时回调 (见 DialogHelper.setSearchListener)
 */
public interface SearchCallback {

	void onSearch(String text);
}

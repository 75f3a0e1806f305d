package com.leaf.view;

/**
 * 字母索引条的监听：手指滑到某个字母时回调
 */
public interface LetterChangeListener {
	public void onTouchingLetterChanged(String letter);
}

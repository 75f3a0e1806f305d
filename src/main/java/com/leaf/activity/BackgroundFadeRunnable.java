/*
 * Fades the swipe activity's black container background towards transparent in fixed alpha steps,
 * reposting itself on the activity's handler until its step count runs out. The starting alpha
 * depends on how far the finger has moved.
 */
package com.leaf.activity;

class BackgroundFadeRunnable implements Runnable {

	final SwipeBackActivity activity;

	int alpha;
	int steps;
	int delay;
	
	BackgroundFadeRunnable(SwipeBackActivity activity) {
		this.activity = activity;
		// Int arithmetic wraps, so only the top byte (the alpha) changes: it starts at 0xD0 and
		// drops by currentX*200/screenWidth.
		this.alpha = -0x30000000
				- activity.currentX * 200 / activity.screenWidth * 0x01000000; // 根据当前滑动位置初始化半透明黑色背景的颜色值
		// Example: with screenWidth 1080 and currentX 540, the alpha byte is 0xD0-100=0x6C, so
		// steps is 0x6C>>2=27 and delay is 180/27=6 ms. Then 27 drops of 4 bring the alpha to
		// zero.
		steps = alpha >> 26; // 决定了整个背景渐变效果需要的步骤数
		delay = 180 / steps;  // 根据步骤数决定每个步骤的间隔时间
	}
	
	@Override
	public void run() {
		steps--;
		alpha -= 0x04000000;
		activity.contentContainer.setBackgroundColor(alpha);
		if (steps > 0) {
			activity.handler.postDelayed(this, delay);
		}
	}
}

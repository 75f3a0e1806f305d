package com.dorrafen.superpayment.common.webimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): its image view (the callers set local drawables only).
 */
public class WebImageView extends ImageView {

	public WebImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

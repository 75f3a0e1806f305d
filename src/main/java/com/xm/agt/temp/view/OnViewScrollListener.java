/*
 * List scroll listener with an added hook that receives a scrolled view.
 */
package com.xm.agt.temp.view;

import android.view.View;
import android.widget.AbsListView;

public interface OnViewScrollListener extends AbsListView.OnScrollListener{

	void onViewScrolled(View view);

}

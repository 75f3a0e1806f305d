/*
 * Logs in with 13800000003 and opens the record screen from the bar icon to check the picture
 * preview. Tapping the second of three grid pictures opens a popup ViewPager on page 2 of 3. The
 * page counter follows setCurrentItem, and tapping a page's view closes the popup.
 */
package com.xm.agt.temp.view;

import static com.xm.agt.RoleSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xm.agt.RoleSupport;
import com.xm.agt.agent.AgentHomeActivtiy;
import com.xm.agt.agent.MessageActivity;
import com.xm.res.ViewIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 图片预览: 机构信息的证件照片, 点一张打开轮播, 显示页码, 点图片关闭。 */
@RunWith(RobolectricTestRunner.class)
public class PicPreviewTest {

	@After
	public void leave() {
		RoleSupport.leave();
	}

	@Test
	public void tappingAPictureOpensTheCarouselAtIt() {
		AgentHomeActivtiy home = enter("13800000003", AgentHomeActivtiy.class);
		click(home, ViewIds.bar_right_iv);
		MessageActivity record = next(MessageActivity.class);
		GridView pictures = (GridView) record.findViewById(ViewIds.gv_legal_person_image);
		assertEquals(3, pictures.getAdapter().getCount());
		// The item view is taken from the adapter because the grid is not laid out. Position 1 is
		// the second picture, so the 1-based counter reads "2".
		pictures.getAdapter().getView(1, null, pictures).findViewById(ViewIds.ll_item).performClick();

		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		TextView current = (TextView) popup.getContentView().findViewById(ViewIds.vp_cur_pager);
		assertEquals("2", current.getText().toString());
		assertEquals("3", ((TextView) popup.getContentView().findViewById(ViewIds.vp_tot_pager)).getText().toString());
		ViewPager pager = (ViewPager) popup.getContentView().findViewById(ViewIds.pic_vp);
		pager.setCurrentItem(2);
		// Moving the pager to item 2 must update the counter to "3" without any tap.
		assertEquals("3", current.getText().toString());
		// 当前页的图片 (弹窗未经布局, 由适配器取出)
		((android.view.View) pager.getAdapter().instantiateItem(pager, 2)).performClick();
		assertFalse(popup.isShowing());
	}
}

/*
 * Toggles the selection of one grid image while capping the total at 9, counting paths already in
 * PictureSelection plus the adapter's selectedCount. Each toggle restyles the cell, adjusts
 * selectedCount, notifies the optional countListener, and adds or removes the image path in
 * selectedMap. At the cap only deselection is allowed, and a tap that tries to select posts
 * message 0 to the adapter's handler.
 */
package com.example.testpic;

import android.os.Message;
import android.view.View;

import com.yx.CreditMate.R;

class ImageItemClickListener implements View.OnClickListener {
	private final int position;
	private final ViewHolder holder;
	private final ImageItem item;
	final ImageGridAdapter adapter;
	
	ImageItemClickListener(ImageGridAdapter adapter, int position, ImageItem item, ViewHolder holder)
	{
		this.adapter = adapter;
		this.position = position;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		String str = this.adapter.items.get(this.position).imagePath;
		// For example, 5 earlier photos plus 3 picked now give 8, which is below the cap, so this
		// tap may select a ninth.
		if (PictureSelection.selectedPaths.size() + this.adapter.selectedCount < 9)// 当之前拍摄照片+本次选择照片总数小于最大值时
		{
			this.item.isSelected = !this.item.isSelected;
			if (this.item.isSelected) {
				this.holder.selectIcon.setImageResource(R.drawable.icon_data_select);
				this.holder.overlay.setBackgroundResource(R.drawable.bgd_relatly_line);
				this.adapter.selectedCount += 1;
				if (adapter.countListener != null)
				{
					adapter.countListener.onCountChanged(adapter.selectedCount);
				}
				adapter.selectedMap.put(str, str);
			} else if (!this.item.isSelected) {
				this.holder.selectIcon.setImageResource(-1);
				this.holder.overlay.setBackgroundColor(0);
				this.adapter.selectedCount -= 1;
				if (this.adapter.countListener != null)
				{
					this.adapter.countListener.onCountChanged(this.adapter.selectedCount);
				}
				this.adapter.selectedMap.remove(str);
			}
		} else if (PictureSelection.selectedPaths.size() + adapter.selectedCount >= 9) {// 当之前拍摄照片+本次选择照片总数大于或等于最大值时
			if (this.item.isSelected) {
				// The item is selected in this branch, so the expression evaluates to false and
				// deselects it.
				this.item.isSelected = !this.item.isSelected ? true : false;
				this.holder.selectIcon.setImageResource(-1);
				this.holder.overlay.setBackgroundColor(0);
				this.adapter.selectedCount -= 1;
				if (this.adapter.countListener != null) {
					this.adapter.countListener.onCountChanged(this.adapter.selectedCount);
				}
				this.adapter.selectedMap.remove(str);
			} else {
				Message.obtain(this.adapter.handler, 0).sendToTarget();
			}
		}
	}
}

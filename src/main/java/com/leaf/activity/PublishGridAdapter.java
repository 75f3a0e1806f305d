/*
 * Grid adapter for the publish screen. It shows every bitmap in the shared selection list plus one
 * trailing add cell. Loading runs on a background ImageLoadRunnable that posts to this adapter's
 * handler, and the handler refreshes the activity's imageAdapter on the thread that created it.
 */
package com.leaf.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.testpic.PictureSelection;
import com.yx.CreditMate.R;

@SuppressLint("HandlerLeak")
public class PublishGridAdapter extends BaseAdapter {
	final SendYuanQaunActivity activity;

	private LayoutInflater inflater;
	private int selectedPosition = -1;// 选中的位置
	/**
	 * Created along with the adapter, so it binds to the looper of the thread that builds the
	 * adapter and handles the loader's messages there.
	 */
	Handler handler = new PublishGridHandler(this);

	public PublishGridAdapter(SendYuanQaunActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Same as loadImages; each call starts a new thread.
	 */
	public void refresh() {
		loadImages();
	}

	public void loadImages() {
		new Thread(new ImageLoadRunnable(this)).start();
	}

	@Override
	public int getCount() {
		// One extra slot for the add cell, so an empty selection still shows one cell.
		return PictureSelection.bitmaps.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Item设置，最后一格为添加图片按钮
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder viewHolder = null;
		if (convertView == null) {
			// 使用ViewHolder模式 只是查找ID 提高效率
			convertView = inflater.inflate(
				R.layout.item_published_grida, parent, false);// 关联布局文件
			viewHolder = new GridViewHolder(this);
			viewHolder.image = (ImageView) convertView
                    .findViewById(R.id.item_grida_image);// 查找控件
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GridViewHolder) convertView.getTag();
		}

		// Visibility is reset on every bind because a recycled view may have been hidden as the
		// add cell.
		viewHolder.image.setVisibility(View.VISIBLE);
		if (position == PictureSelection.bitmaps.size()) {
			viewHolder.image.setImageBitmap(BitmapFactory.decodeResource(
					activity.getResources(), R.drawable.icon_addpic_unfocused));
			// With 9 bitmaps the add cell is at position 9 and its image is hidden, so no add
			// button shows once nine pictures are in the grid.
			if (position == 9) {
				viewHolder.image.setVisibility(View.GONE);
			}
		} else {
			viewHolder.image.setImageBitmap(PictureSelection.bitmaps.get(position));
		}

		return convertView;
	}
}

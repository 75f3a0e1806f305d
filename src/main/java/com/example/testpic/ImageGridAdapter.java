/*
 * Binds a list of ImageItem objects to grid cells showing a cached thumbnail, plus a tick and
 * overlay drawn from each item's isSelected flag. Cells are reused through a ViewHolder stored as
 * the view's tag. Every bind attaches a fresh ImageItemClickListener that receives the adapter,
 * position, item and holder. The count, map, listener and handler fields hold selection state
 * shared with that listener and with the owning activity.
 */
package com.example.testpic;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.CreditMate.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册图片网格: 点图片选中或取消 (ImageItemClickListener), selectedMap 为本次选中的路径,
 * 超过上限时向 handler 发消息 0
 */
public class ImageGridAdapter extends BaseAdapter {
	final Activity activity;
	List<ImageItem> items;
	int selectedCount = 0;
	OnCountChangedListener countListener;
	/**
	 * A LinkedHashMap, so the activity reads paths back in the order they were put in.
	 */
	Map<String, String> selectedMap = new LinkedHashMap<String, String>();
	Handler handler;

	public ImageGridAdapter(Activity activity, List<ImageItem> items, Handler handler) {
		this.activity = activity;
		this.items = items;
		this.handler = handler;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid shows nothing rather than failing.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A view is inflated only when no recycled one is offered; otherwise the holder cached in
		// its tag is reused.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_image_grid, parent, false);
			holder = new ViewHolder(this);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.iv_image_grid_item);
			holder.overlay = (TextView) convertView.findViewById(R.id.tv_image_grid_item);
			holder.selectIcon = (ImageView) convertView.findViewById(R.id.iv_image_grid_select);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageItem item = items.get(position);
		// Thumbnails come from PictureSelection's shared cache, so scrolling back does not decode
		// again; a failed decode returns null, which clears the image.
		holder.thumbnail.setImageBitmap(PictureSelection.loadThumbnail(item.thumbnailPath));
		// Both branches set the tick and overlay, because a recycled cell may still show the
		// previous item's state.
		if (item.isSelected) {
			holder.selectIcon.setImageResource(R.drawable.icon_data_select);
			holder.overlay.setBackgroundResource(R.drawable.bgd_relatly_line);
		} else {
			holder.selectIcon.setImageDrawable(null);
			holder.overlay.setBackgroundColor(0);
		}
		// A new listener is set on each bind so a recycled cell points at its current position and
		// item.
		holder.thumbnail.setOnClickListener(new ImageItemClickListener(this, position, item, holder));
		return convertView;
	}
}

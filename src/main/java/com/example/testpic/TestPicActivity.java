/*
 * Queries the media store for all images, groups them by folder display name, and shows one grid
 * cell per folder with a cover image, name and image count. Results are sorted newest-modified
 * first. So each folder's cover is its most recently modified image, and folders appear in the
 * order their newest image is met. Item clicks and the back button are handled by separate
 * listeners that receive this activity.
 */
package com.example.testpic;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.CreditMate.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册列表: 按文件夹列出手机里的图片, 点一个相册进入该相册的图片选择
 */
public class TestPicActivity extends Activity {
	List<ImageBucket> folders;
	private GridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_bucket);
		// Loaded synchronously before the adapter is attached, so getCount always sees a list.
		folders = loadFolders();
		gridView = (GridView) findViewById(R.id.gv_image_bucket);
		gridView.setAdapter(new BucketAdapter());
		gridView.setOnItemClickListener(new GridItemClickListener(this));
		findViewById(R.id.iv_image_bucket_back).setOnClickListener(new BackClickListener(this));
	}

	/** 从媒体库读出全部图片, 按所在文件夹分组, 新的在前 */
	private List<ImageBucket> loadFolders() {
		// A LinkedHashMap keeps folders in order of first appearance in the sorted query.
		Map<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
		String[] columns = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		// query may return null, in which case the grid stays empty.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				ImageItem item = new ImageItem();
				item.imageId = cursor.getString(0);
				item.imagePath = cursor.getString(1);
				// The full image path doubles as the thumbnail path, so loadThumbnail decodes the
				// original file at reduced size.
				item.thumbnailPath = item.imagePath;
				// Folders are keyed by display name alone, so same-named folders in different
				// places share one entry; a null name also forms its own entry.
				String name = cursor.getString(2);
				ImageBucket bucket = buckets.get(name);
				if (bucket == null) {
					bucket = new ImageBucket();
					bucket.bucketName = name;
					buckets.put(name, bucket);
				}
				bucket.images.add(item);
			}
			cursor.close();
		}
		return new ArrayList<ImageBucket>(buckets.values());
	}

	class BucketAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return folders.size();
		}

		@Override
		public Object getItem(int position) {
			return folders.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_image_bucket, parent, false);
			}
			// A folder entry is created only when an image is added to it, so get(0) always finds
			// a cover.
			ImageBucket bucket = folders.get(position);
			((ImageView) convertView.findViewById(R.id.iv_image_bucket_cover))
					.setImageBitmap(PictureSelection.loadThumbnail(bucket.images.get(0).thumbnailPath));
			((TextView) convertView.findViewById(R.id.tv_image_bucket_name)).setText(bucket.bucketName);
			((TextView) convertView.findViewById(R.id.tv_image_bucket_count)).setText(bucket.images.size() + "张");
			return convertView;
		}
	}
}

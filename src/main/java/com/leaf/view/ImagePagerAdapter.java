/*
 * Pager adapter that turns a list of image URLs into one ImageView page each for
 * ImageViewerDialog. Each page loads its URL through ImageLoader and closes the dialog when
 * tapped; the page objects are the views themselves, added on instantiate and removed on destroy.
 */
package com.leaf.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenbedor.publib.net.ImageLoader;
import com.yx.CreditMate.R;

import java.util.ArrayList;
import java.util.List;

class ImagePagerAdapter extends PagerAdapter{
	final ImageViewerDialog dialog;
	private List<String> imageUrls = new ArrayList<String>();
	public ImagePagerAdapter(ImageViewerDialog imageViewerDialog, List<String> images) {
		dialog = imageViewerDialog;
		// The caller's list is kept by reference, so the page count follows that list.
		imageUrls = images;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
	@Override
	public int getCount() 
	{
		return imageUrls.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) 
	{
		ImageView image = new ImageView(dialog.context);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The drawable resource passed with the URL goes to ImageLoader together with the target
		// view.
		ImageLoader.loadImage(image, imageUrls.get(position), R.drawable.newgt_tou);
		container.addView(image);
		image.setOnClickListener(new DismissClickListener(this));
		return image;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// An identity check works because instantiateItem returns the very ImageView it added.
		return view == object;
	}
}

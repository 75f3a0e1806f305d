/*
 * Set by ImagePagerAdapter on every page; a tap anywhere on an image closes the viewer dialog that
 * owns the adapter.
 */
package com.leaf.view;

import android.view.View;

	class DismissClickListener implements View.OnClickListener {
		final ImagePagerAdapter adapter;

		DismissClickListener(ImagePagerAdapter imagePagerAdapter) {
			adapter = imagePagerAdapter;
		}

		@Override
		public void onClick(View v) {
			((ImageViewerDialog) adapter.dialog).dismiss();

		}
	}

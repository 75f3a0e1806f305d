/*
 * Constants that mirror selected entries of the application's generated R.id class. Each constant
 * keeps its R.id name and value, so code can refer to these ids through this class. The entries
 * cover both view ids and ids used for other purposes, such as decode results.
 */
package com.leaf.resource;

public final class ResourceId {
		/**
		 * Each value is read from R.id when this class compiles, so renaming or removing that
		 * resource breaks the build here rather than at run time.
		 */
		public static final int auto_focus = com.yx.CreditMate.R.id.auto_focus;
		public static final int decode = com.yx.CreditMate.R.id.decode;
		public static final int decode_failed = com.yx.CreditMate.R.id.decode_failed;
		public static final int decode_succeeded = com.yx.CreditMate.R.id.decode_succeeded;
		public static final int iv_back = com.yx.CreditMate.R.id.iv_back;
		public static final int preview_view = com.yx.CreditMate.R.id.preview_view;
		public static final int quit = com.yx.CreditMate.R.id.quit;
		public static final int restart_preview = com.yx.CreditMate.R.id.restart_preview;
		public static final int return_scan_result = com.yx.CreditMate.R.id.return_scan_result;
		public static final int viewfinder_view = com.yx.CreditMate.R.id.viewfinder_view;
		public static final int encode_failed = com.yx.CreditMate.R.id.encode_failed;
		public static final int encode_succeeded = com.yx.CreditMate.R.id.encode_succeeded;
		public static final int launch_product_query = com.yx.CreditMate.R.id.launch_product_query;
		public static final int search_book_contents_failed = com.yx.CreditMate.R.id.search_book_contents_failed;
		public static final int search_book_contents_succeeded = com.yx.CreditMate.R.id.search_book_contents_succeeded;
		public static final int gridview = com.yx.CreditMate.R.id.gridview;
		public static final int webview = com.yx.CreditMate.R.id.webview;
		public static final int about_version_code = com.yx.CreditMate.R.id.about_version_code;
		public static final int split = com.yx.CreditMate.R.id.split;
}

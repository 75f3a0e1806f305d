/*
 * Fragment that lists goods in a ListView through GoodsGridAdapter. onCreateView inflates the
 * layout and initViews builds an adapter over the strings "0" to "2" with mode 1.
 */
package com.xm.agt.clerk.goods;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.xm.agt.temp.adapter.GoodsGridAdapter;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

/***** 商品列表界面 *****/
public class GoodsListFragment extends Fragment implements View.OnClickListener {

	private View rootView;
	private ListView listView;
	private GoodsGridAdapter adapter;
	private ArrayList<String> items;
	private int mode = 1;

	/**
	 * Must run after rootView is inflated; the adapter gets the host activity as its context.
	 */
	private void initViews() {
		listView = (ListView) rootView.findViewById(ViewIds.lv_goods_list);
		items = new ArrayList<String>();
		for (int i = 0; i < 3; i++) {
			items.add("" + i);
		}
		adapter = new GoodsGridAdapter(items, getActivity(), mode);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container.
		rootView = inflater.inflate(ResLayout.xm_fragment_scan_code, container, false);
		initViews();
		return rootView;
	}

}

/*
 * Fragment that shows a goods entry form with name, model and quantity fields and clear and add
 * buttons. onCreateView inflates the layout, then initViews binds the fields and registers the
 * fragment as the click listener for both buttons.
 */
package com.xm.agt.clerk.goods;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

/***** 商品填写界面 *****/
public class GoodsFillInFragment extends Fragment implements View.OnClickListener {

	private View rootView;
	private EditText nameInput;
	private EditText modelInput;
	private EditText numInput;
	private TextView clearButton;
	private TextView confirmButton;

	/**
	 * Must run after rootView is inflated, since every lookup goes through it.
	 */
	private void initViews() {
		nameInput = (EditText) rootView.findViewById(ViewIds.et_commodity_name);
		modelInput = (EditText) rootView.findViewById(ViewIds.et_commodity_model);
		numInput = (EditText) rootView.findViewById(ViewIds.et_commodity_num);
		clearButton = (TextView) rootView.findViewById(ViewIds.tv_clear);
		confirmButton = (TextView) rootView.findViewById(ViewIds.tv_confirm_add);
		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.tv_clear) {
		}
		if (v.getId() == ViewIds.tv_confirm_add) {
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(ResLayout.xm_fragment_fill_in, container, false);
		initViews();
		return rootView;
	}

}

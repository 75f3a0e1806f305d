/*
 * Inflates the repayment result layout and wires its finish button to close the whole hosting
 * activity, not just this fragment.
 */
package com.leaf.account;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.yx.CreditMate.R;

/**
 * 申请还款结果Fragment
 */
public class ApplyResultFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment machinery adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.fragment_ac_apply_result, container, false);
		rootView.findViewById(R.id.bt_ac_applyresult_finish).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		return rootView;
	}
}

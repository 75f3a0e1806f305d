package com.dorrafen.superpayment.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the base of its fragments.
 * initViews sets the content (setContentLayout) and looks up its views; pages open on the host BaseActivity.
 */
public abstract class BaseFragment extends Fragment {
	protected View contentView;
	private LayoutInflater inflater;
	private ViewGroup container;

	public abstract void initViews();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		this.container = container;
		initViews();
		return contentView;
	}

	public void setContentLayout(int layoutId) {
		contentView = inflater.inflate(layoutId, container, false);
	}

	public View findView(int id) {
		return contentView.findViewById(id);
	}

	public Drawable getResDrawable(int id) {
		return getResources().getDrawable(id);
	}

	public int getResColor(int id) {
		return getResources().getColor(id);
	}

	public String getResString(int id) {
		return getString(id);
	}

	public void startFragment(Fragment fragment) {
		((BaseActivity) getActivity()).showFragment(fragment);
	}

	/** 结果经 onFragmentResult 交回本页 */
	public void startFragmentForResult(Fragment fragment, int requestCode) {
		fragment.setTargetFragment(this, requestCode);
		startFragment(fragment);
	}

	public void goBack() {
		((BaseActivity) getActivity()).goBack();
	}

	public void onFragmentResult(int resultCode, int requestCode, Intent data) {
	}

	/** 返回 true 表示已处理返回键 */
	public boolean onBackPressed() {
		return false;
	}
}

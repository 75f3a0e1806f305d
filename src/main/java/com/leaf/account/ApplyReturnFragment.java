/*
 * Shows the apply-for-repayment form and, on its confirm button, replaces itself in the
 * fl_ac_apply_return container with an ApplyResultFragment. onCreateView inflates the layout
 * first, then looks up the button, then attaches this fragment as its click listener; bindViews
 * reads rootView, so that order must hold.
 */
package com.leaf.account;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import com.yx.CreditMate.R;

/**
 * 申请还款Fragment
 */
@SuppressLint("CommitTransaction")
public class ApplyReturnFragment extends Fragment implements
        OnClickListener {
    private Button sureButton;
    private View rootView;

    /**
     * 初始化界面组件
     */
    private void bindViews() {
        sureButton = (Button) rootView.findViewById(R.id.bt_ac_applyreturn_sure);
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        sureButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View vi) {
        switch (vi.getId()) {
            case R.id.bt_ac_applyreturn_sure:
                // Goes through the host activity's fragment manager without adding to the back
                // stack, so pressing back does not bring this form back.
                getActivity()
                        .getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fl_ac_apply_return,
                                new ApplyResultFragment()).commit();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_ac_apple_return, container,
                false);
        bindViews();
        bindListeners();
        return rootView;
    }

}

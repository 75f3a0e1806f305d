/*
 * Click listener that finishes the activity hosting a ChangeNameFragment, attached to the title
 * bar's left button.
 */
package com.leaf.fragment;

import android.view.View;

class ChangeNameBackListener implements View.OnClickListener {
    final ChangeNameFragment fragment;

    ChangeNameBackListener(ChangeNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.getActivity().finish();
    }
}

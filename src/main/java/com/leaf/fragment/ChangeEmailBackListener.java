/*
 * Click listener that closes the activity hosting a ChangeEmailFragment, attached to the title
 * bar's left button.
 */
package com.leaf.fragment;

import android.view.View;

class ChangeEmailBackListener implements View.OnClickListener {
    final ChangeEmailFragment fragment;

    ChangeEmailBackListener(ChangeEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.getActivity().finish();
    }
}

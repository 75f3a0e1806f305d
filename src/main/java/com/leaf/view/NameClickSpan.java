/*
 * Makes a name inside a comment line tappable and tints it with the app's blue colour; a tap
 * passes the name text to the owner's onDeleted.
 */
package com.leaf.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.yx.CreditMate.R;

class NameClickSpan extends ClickableSpan {
    final FriendCircleView owner;
    private String text;

    public NameClickSpan(FriendCircleView owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        owner.onDeleted(text);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so the default link colour and underline of ClickableSpan are not
        // applied; only this colour is.
        ds.setColor(owner.activity.getResources().getColor(R.color.pub_color_bluelevel01));
    }
}

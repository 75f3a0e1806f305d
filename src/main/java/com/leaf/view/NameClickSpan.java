package com.leaf.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.yx.CreditMate.R;

/**
 * Clickable name inside a comment row. A tap passes the name text to owner.onDeleted.
 */
class NameClickSpan extends ClickableSpan {
    final FriendCircleView owner;
    private String text;

    public NameClickSpan(FriendCircleView owner, String paramString) {
        this.owner = owner;
        text = paramString;
    }

    @Override
    public void onClick(View paramView) {
        owner.onDeleted(text);
    }

    @Override
    public void updateDrawState(TextPaint paramTextPaint) {
        paramTextPaint.setColor(owner.activity.getResources().getColor(R.color.pub_color_bluelevel01));
    }
}

package com.leaf.view;

import android.content.Intent;
import android.view.View;

import com.leaf.activity.PersonalSpaceActivity;

/**
 * Opens PersonalSpaceActivity for a commenter. Unlike the avatar click, no docId extra is sent.
 */
class OpenSpaceClickListener implements View.OnClickListener {
    final FriendCircleView owner;
    private final String custId;
    private final String userName;

    OpenSpaceClickListener(FriendCircleView view, String paramString1, String paramString2) {
        owner = view;
        custId = paramString1;
        userName = paramString2;
    }

    @Override
    public void onClick(View paramView) {
        owner.intent = new Intent(owner.activity, PersonalSpaceActivity.class);
        owner.intent.putExtra("custId", custId);
        owner.intent.putExtra("name", userName);
        owner.activity.startActivity(owner.intent);
    }
}

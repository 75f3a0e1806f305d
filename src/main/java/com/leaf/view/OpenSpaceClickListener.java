/*
 * Opens PersonalSpaceActivity for a comment's author when the row is tapped, sending the customer
 * id and display name it was built with. The intent is stored in the owner's shared intent field
 * before starting.
 */
package com.leaf.view;

import android.content.Intent;
import android.view.View;

import com.leaf.activity.PersonalSpaceActivity;

class OpenSpaceClickListener implements View.OnClickListener {
    final FriendCircleView owner;
    private final String custId;
    private final String userName;

    OpenSpaceClickListener(FriendCircleView view, String custId, String userName) {
        owner = view;
        this.custId = custId;
        this.userName = userName;
    }

    @Override
    public void onClick(View v) {
        owner.intent = new Intent(owner.activity, PersonalSpaceActivity.class);
        owner.intent.putExtra("custId", custId);
        owner.intent.putExtra("name", userName);
        owner.activity.startActivity(owner.intent);
    }
}

/*
 * Delete button on one of the current user's comment rows; a tap asks the owning FriendCircleView
 * to delete the comment id captured at construction.
 */
package com.leaf.view;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final FriendCircleView owner;
    private final String comId;

    DeleteClickListener(FriendCircleView view, String comId) {
        owner = view;
        this.comId = comId;
    }

    @Override
    public void onClick(View v) {
        owner.deleteComment(comId);
    }
}

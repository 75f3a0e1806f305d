/*
 * Runs when the delete confirmation is accepted. It joins the selected message ids into one comma
 * list and posts it with DeleteAllCallback. It then returns the screen from edit mode to its
 * normal header at once, without waiting for the reply.
 */
package com.leaf.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.leaf.util.ServerUrls;
import com.leaf.view.DialogClickListener;

import java.util.Iterator;
import java.util.Set;

class DeleteAllConfirmListener implements DialogClickListener {
    final PushMessageDetailActivity activity;
    /**
     * Raw set of selected ids; each element is cast to String when it is read.
     */
    private final Set selectedIds;

    DeleteAllConfirmListener(PushMessageDetailActivity activity, Set set) {
        this.activity = activity;
        this.selectedIds = set;
    }

    @Override
    public void onClick(Dialog dialog, View v) {
        dialog.dismiss();
        // Equal sizes mean every loaded message is selected, which tells the callback to request
        // messages again.
        if (selectedIds.size() == activity.messages.size()) {
            activity.selectAll = true;
        }
        Iterator iterator = selectedIds.iterator();
        StringBuffer buffer = new StringBuffer();
        while (iterator.hasNext()) {
            String str = (String) iterator.next();
            buffer.append(str).append(",");
        }
        // With an empty set nothing is posted, but the edit-mode views below are still reset.
        if (!TextUtils.isEmpty(buffer)) {
            CharSequence charSequence = buffer;
            // Drops the trailing comma: ids x and y build "x,y," and this leaves "x,y".
            charSequence = charSequence.subSequence(0, charSequence.length() - 1);
            Log.e("onDeleteAll", buffer.toString());
            activity.requestHelper.post(activity, ServerUrls.deleteMessRltByOpenIdUrl, new DeleteAllCallback(this, charSequence.toString()));
        }
        activity.adapter.setEditMode(false);
        activity.adapter.clearSelection();
        activity.deleteView.setVisibility(View.GONE);
        activity.backImage.setVisibility(View.VISIBLE);
        activity.backText.setVisibility(View.VISIBLE);
        activity.cancelSelectAllButton.setVisibility(View.GONE);
        activity.deleteAllButton.setVisibility(View.GONE);
    }
}

/*
 * Watches the post text field. It enables the send button once any text exists, keeps a trimmed
 * copy of the text on the activity, and strips newly typed characters in emoji ranges.
 */
package com.leaf.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.leaf.util.ToastUtils;
import com.zenbedor.publib.util.RegexUtils;

class CommentTextWatcher implements TextWatcher {
    final SendYuanQaunActivity activity;

    CommentTextWatcher(SendYuanQaunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This only turns the button on; clearing the field does not turn it off here.
        if (s.length() != 0) {
            activity.sendButton.setClickable(true);
        }
        // content holds the trimmed text, so a field of only spaces gives an empty string.
        activity.content = s.toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Remove newly typed characters that fall into emoji ranges
        if (RegexUtils.containsMatch(s.subSequence(start, start + count).toString(),
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]")) {
            // Only the count characters inserted at start are checked and deleted.
            ToastUtils.showShortToast("\u6682\u4E0D\u652F\u6301\u8868\u60C5\u5B57\u7B26!");
            // The delete fires this watcher again with count 0, and the empty range it then checks
            // matches nothing.
            activity.contentEdit.getText().delete(start, start + count);
        }
    }
}

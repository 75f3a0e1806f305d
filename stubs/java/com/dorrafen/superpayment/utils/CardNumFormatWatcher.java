package com.dorrafen.superpayment.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): shows a card number in groups of four digits
 * ("6222 0212 3456 7") and the clear button while the field is not empty.
 */
public class CardNumFormatWatcher implements TextWatcher {
	private final EditText editText;
	private final ImageView clearView;

	public CardNumFormatWatcher(EditText editText, ImageView clearView) {
		this.editText = editText;
		this.clearView = clearView;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String digits = s.toString().replace(" ", "");
		StringBuilder formatted = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			if (i > 0 && i % 4 == 0) {
				formatted.append(' ');
			}
			formatted.append(digits.charAt(i));
		}
		if (!formatted.toString().equals(s.toString())) {
			s.replace(0, s.length(), formatted);
			editText.setSelection(s.length());
			return;
		}
		clearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
	}
}

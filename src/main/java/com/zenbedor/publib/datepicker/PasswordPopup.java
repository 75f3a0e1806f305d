/*
 * Shows a full-screen password pad at the bottom of the screen, with a title, ten digit buttons in
 * random order, a backspace image and six dots. buildView inflates the layout, shuffles the digits
 * onto the buttons and resets the dots and the input. The class itself is the click listener for
 * every key. Each tap edits inputText and redraws the dots, and the sixth digit hands the text to
 * the callback and dismisses the window. The static window field makes show do nothing while a pad
 * is showing.
 */
package com.zenbedor.publib.datepicker;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenbedor.publib.DrawableIds;
import com.zenbedor.publib.LayoutIds;
import com.zenbedor.publib.ViewIds;
import com.zenbedor.publib.util.DialogHelper;

import java.util.Random;

public class PasswordPopup implements android.view.View.OnClickListener {

	static PopupWindow popupWindow = null;
	/**
	 * Digits typed so far. buildView resets it, and it is handed to the callback when it reaches
	 * six characters.
	 */
	String inputText = "";
	private ImageView dot1;
	private ImageView dot2;
	private ImageView dot3;
	private ImageView dot4;
	private ImageView dot5;
	private ImageView dot6;
	/**
	 * Set by buildView, so onClick reports to the callback from the latest show call.
	 */
	private PasswordCallback callback;

	private View buildView(Activity act, String title,
			PasswordCallback callback) {
		View itemView = act.getLayoutInflater().inflate(LayoutIds.pub_pwd_trans, null);		
		itemView.findViewById(ViewIds.bg).setOnClickListener(
				new PasswordDismissListener(this));
		((TextView) itemView.findViewById(ViewIds.tv_title)).setText(title);
		Button button01 = (Button) itemView.findViewById(ViewIds.bt01);
		Button button02 = (Button) itemView.findViewById(ViewIds.bt02);
		Button button03 = (Button) itemView.findViewById(ViewIds.bt03);
		Button button04 = (Button) itemView.findViewById(ViewIds.bt04);
		Button button05 = (Button) itemView.findViewById(ViewIds.bt05);
		Button button06 = (Button) itemView.findViewById(ViewIds.bt06);
		Button button07 = (Button) itemView.findViewById(ViewIds.bt07);
		Button button08 = (Button) itemView.findViewById(ViewIds.bt08);
		Button button09 = (Button) itemView.findViewById(ViewIds.bt09);
		Button button00 = (Button) itemView.findViewById(ViewIds.bt00);
		ImageView backspace = (ImageView) itemView.findViewById(ViewIds.bt0x);
		// numbers[0] keeps Java's default of 0, so before the shuffle the array holds each digit
		// from 0 to 9 once.
		int[] numbers = new int[10];
		numbers[1] = 1;
		numbers[2] = 2;
		numbers[3] = 3;
		numbers[4] = 4;
		numbers[5] = 5;
		numbers[6] = 6;
		numbers[7] = 7;
		numbers[8] = 8;
		numbers[9] = 9;
		Random random = new Random();

		// shuffle the digits (XOR swap) so the keypad layout differs each time
		for (int i = 9; i > 0; i--) {
			// nextInt(i) returns a value from 0 to i-1, so index never equals i. The XOR swap
			// needs two different slots, because XORing a slot with itself would zero it. Since
			// each slot swaps with a lower one, no digit ends in its starting slot.
			int index = random.nextInt(i);
			numbers[i] ^= numbers[index];
			numbers[index] ^= numbers[i];
			numbers[i] ^= numbers[index];
		}

		button01.setOnClickListener(this);
		button02.setOnClickListener(this);
		button03.setOnClickListener(this);
		button04.setOnClickListener(this);
		button05.setOnClickListener(this);
		button06.setOnClickListener(this);
		button07.setOnClickListener(this);
		button08.setOnClickListener(this);
		button09.setOnClickListener(this);
		button00.setOnClickListener(this);
		backspace.setOnClickListener(this);
		// Button n shows numbers[n-1] and button00 shows numbers[9]. onClick reads the button
		// text, not the id, so the shuffled label is the digit that gets typed.
		button01.setText((new StringBuilder()).append(numbers[0]).toString());
		button02.setText((new StringBuilder()).append(numbers[1]).toString());
		button03.setText((new StringBuilder()).append(numbers[2]).toString());
		button04.setText((new StringBuilder()).append(numbers[3]).toString());
		button05.setText((new StringBuilder()).append(numbers[4]).toString());
		button06.setText((new StringBuilder()).append(numbers[5]).toString());
		button07.setText((new StringBuilder()).append(numbers[6]).toString());
		button08.setText((new StringBuilder()).append(numbers[7]).toString());
		button09.setText((new StringBuilder()).append(numbers[8]).toString());
		button00.setText((new StringBuilder()).append(numbers[9]).toString());
		dot1 = (ImageView) itemView.findViewById(ViewIds.pwd_iv01);
		dot2 = (ImageView) itemView.findViewById(ViewIds.pwd_iv02);
		dot3 = (ImageView) itemView.findViewById(ViewIds.pwd_iv03);
		dot4 = (ImageView) itemView.findViewById(ViewIds.pwd_iv04);
		dot5 = (ImageView) itemView.findViewById(ViewIds.pwd_iv05);
		dot6 = (ImageView) itemView.findViewById(ViewIds.pwd_iv06);
		// Starts with all six dots blank, to match the empty input set below.
		dot1.setImageBitmap(null);
		dot2.setImageBitmap(null);
		dot3.setImageBitmap(null);
		dot4.setImageBitmap(null);
		dot5.setImageBitmap(null);
		dot6.setImageBitmap(null);
		this.callback = callback;
		inputText = "";

		return itemView;
	}

	public void show(Activity act, String title, PasswordCallback callback) {
		if (popupWindow == null || !popupWindow.isShowing()) {
			DialogHelper.prepare(act);
			View contentView = buildView(act, title, callback);
			final PopupWindow shown = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT, true);
			popupWindow = shown;
			shown.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					if (popupWindow == shown) {
						popupWindow = null;
					}
				}
			});
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			// Shown at the bottom of the activity's decor view rather than below an anchor.
			popupWindow.showAtLocation(act.getWindow().getDecorView(),
					Gravity.BOTTOM, 0, 0);
		}
	}

	@Override
	public void onClick(View v) {
		// A button adds its label only when the label is a single digit. The backspace ImageView
		// drops the last digit and does nothing when the input is empty.
		if (v instanceof Button) {
			String number = ((Button) v).getText().toString();
			if (number.matches("\\d"))
				inputText += number;
		} else if (v instanceof ImageView && inputText.length() > 0)
			inputText = inputText.substring(0, inputText.length() - 1);
		// All dots are cleared and then as many are filled as inputText has characters. For
		// example, a backspace from four digits leaves dots 1 to 3 filled.
		dot1.setImageBitmap(null);
		dot2.setImageBitmap(null);
		dot3.setImageBitmap(null);
		dot4.setImageBitmap(null);
		dot5.setImageBitmap(null);
		dot6.setImageBitmap(null);
		if (inputText.length() >= 1)
			dot1.setImageResource(DrawableIds.pub_shape_pwd_point);
		if (inputText.length() >= 2)
			dot2.setImageResource(DrawableIds.pub_shape_pwd_point);
		if (inputText.length() >= 3)
			dot3.setImageResource(DrawableIds.pub_shape_pwd_point);
		if (inputText.length() >= 4)
			dot4.setImageResource(DrawableIds.pub_shape_pwd_point);
		if (inputText.length() >= 5)
			dot5.setImageResource(DrawableIds.pub_shape_pwd_point);
		if (inputText.length() >= 6)
			dot6.setImageResource(DrawableIds.pub_shape_pwd_point);
		// At six digits the text goes to the callback before the window is dismissed and the field
		// cleared.
		if (inputText.length() == 6) {
			callback.sure(inputText);
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

}

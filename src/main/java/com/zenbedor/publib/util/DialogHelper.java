/*
 * Bundles stateless static helpers for screens: hiding the soft keyboard, passing each text change
 * of an EditText to a SearchCallback, two-decimal amount strings, styling the numeric tail of an
 * amount label, masking long numbers, dp-to-px, and starting the system installer for an apk file.
 * Many public names only forward to one method, so behavior changes belong in hideKeyboard,
 * setSearchListener, formatAmount and setAmountText, where every alias picks them up.
 */
package com.zenbedor.publib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbedor.publib.StyleIds;

import java.io.File;
import java.util.Locale;

/**
 * 页面上的常用小功能: 隐藏软键盘、搜索框、金额显示、打码、dp 转 px、安装 apk
 */
public class DialogHelper {

	/** 隐藏软键盘, 并且页面打开时不自动弹出 (init、setup、show、prepare、hideSoftInput 同此) */
	public static void hideKeyboard(Activity activity) {
		// The mode only governs the soft input state when the window takes focus; a keyboard
		// already on screen is closed by the InputMethodManager call below.
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		View focus = activity.getCurrentFocus();
		// With no focused view there is no window token to pass, so only the mode is set.
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	public static void hideSoftInput(Activity activity) {
		hideKeyboard(activity);
	}

	public static void init(Activity activity) {
		hideKeyboard(activity);
	}

	public static void setup(Activity activity) {
		hideKeyboard(activity);
	}

	public static void show(Activity activity) {
		hideKeyboard(activity);
	}

	public static void prepare(Activity activity) {
		hideKeyboard(activity);
	}

	/** 搜索框: 每次文字变化都把当前文字交给 callback (setOnSearchListener、bindSearch、addTextWatcher、watchText 同此) */
	public static void setSearchListener(EditText editText, final SearchCallback callback) {
		// Each call adds one more watcher, so binding the same field twice, even through two
		// aliases, calls back twice per change.
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Receives the whole current text after every edit, setText included, and an empty
				// string when the field is cleared.
				callback.onSearch(s.toString());
			}
		});
	}

	public static void setOnSearchListener(EditText editText, SearchCallback callback) {
		setSearchListener(editText, callback);
	}

	public static void bindSearch(EditText editText, SearchCallback callback) {
		setSearchListener(editText, callback);
	}

	public static void addTextWatcher(EditText editText, SearchCallback callback) {
		setSearchListener(editText, callback);
	}

	public static void watchText(EditText editText, SearchCallback callback) {
		setSearchListener(editText, callback);
	}

	/** 金额保留两位小数, 如 1234.5 -> "1234.50" (formatMoney 同此) */
	public static String formatAmount(double amount) {
		// Locale.US keeps '.' as the separator on any device locale: 1234.567 gives "1234.57" and
		// 7 gives "7.00", with no grouping commas.
		return String.format(Locale.US, "%.2f", amount);
	}

	public static String formatMoney(double amount) {
		return formatAmount(amount);
	}

	/** 显示金额文字, 从第一个数字起用金额样式 style_money_size (setMoneyText、showAmount、setText 同此) */
	public static void setAmountText(Context context, CharSequence text, TextView textView) {
		SpannableString span = new SpannableString(text);
		for (int i = 0; i < text.length(); i++) {
			// Only the first digit matters: for "¥12.50" it is index 1, so "12.50" gets the style
			// and "¥" does not; text without any digit is shown unstyled.
			if (Character.isDigit(text.charAt(i))) {
				span.setSpan(new TextAppearanceSpan(context, StyleIds.style_money_size), i, text.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			}
		}
		textView.setText(span);
	}

	public static void setMoneyText(Context context, CharSequence text, TextView textView) {
		setAmountText(context, text, textView);
	}

	public static void showAmount(Context context, CharSequence text, TextView textView) {
		setAmountText(context, text, textView);
	}

	public static void setText(Context context, CharSequence text, TextView textView) {
		setAmountText(context, text, textView);
	}

	/** 证件号、卡号打码: 保留前 4 位和后 4 位, 如 6222020200001234 -> 6222********1234 */
	public static String mask(String number) {
		// Null and strings of 8 or fewer characters come back unchanged, since keeping 4 at each
		// end would leave nothing to hide.
		if (number == null || number.length() <= 8) {
			return number;
		}
		StringBuilder sb = new StringBuilder(number.substring(0, 4));
		// Starting at 8 yields length minus 8 stars, so "123456789" becomes "1234*6789".
		for (int i = 8; i < number.length(); i++) {
			sb.append('*');
		}
		return sb.append(number.substring(number.length() - 4)).toString();
	}

	public static int dpToPx(Context context, int dp) {
		// Adding 0.5 before the cast rounds non-negative results to the nearest pixel: 3dp at
		// density 1.5 is 4.5, then 5.0, so 5px.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** 打开系统安装界面安装下载好的 apk */
	public static void installApk(Context context, File apkFile) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		// Lets the installer start when the context is not an Activity, such as an application
		// context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}

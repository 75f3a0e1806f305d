/*
 * Shows a bank-card number field and looks up the card's bank once enough digits are typed.
 * scheduleQuery strips spaces and, at nine or more characters, posts one delayed message to
 * CardQueryHandler, which calls back into requestBankInfo to start a CardBinApi query. The
 * queryPending flag allows only one scheduled lookup per stretch of nine-plus input.
 * showUnsupportedCard and clearResult drive the shared name label and icon. initViews must run
 * before any method that touches the views, and callback is set in onCreate only when the parent
 * fragment implements CardInputCallback.
 */
package com.dorrafen.bindcardinput;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.activity.BaseActivity;
import com.dorrafen.api.CardBinApi;
import com.dorrafen.base.BaseFragment;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.model.BindCardBin;
import com.dorrafen.superpayment.ui.activities.bindcard.BindCardNavigator;
import com.dorrafen.superpayment.utils.CardNumFormatWatcher;

public class BankCardInputFragment extends BaseFragment {
	EditText cardNumEt;
	private ImageView clearIv;
	TextView cardNameTv;
	WebImageView iconIv;
	private TextView supportBankTv;

	/**
	 * The no-argument Handler constructor binds to the Looper of the thread that builds this
	 * fragment, so delayed lookups run back on that thread.
	 */
	private CardQueryHandler handler = new CardQueryHandler(this);

	CardInputCallback callback;
	BindCardBin cardBin;

	private BankCardListener listener;

	public static BankCardInputFragment newInstance() {
		return new BankCardInputFragment();
	}

	boolean valid = false;
	/**
	 * Stays true after the first scheduled query, so later edits schedule nothing more until
	 * clearResult resets it or the input drops below nine digits.
	 */
	boolean queryPending = false;

	// 卡号满9位后延迟查询卡信息
	void scheduleQuery(CharSequence s) {
		// Counts only non-space characters, so "6222 0212 3" (11 characters) becomes 9 digits and
		// schedules a lookup.
		String testNumber = s.toString().replace(" ","");
		// Dropping below nine resets the flag and hides any result, so reaching nine again starts
		// a fresh lookup.
		if (testNumber.length() < 9) {
			queryPending = false;
			cardNameTv.setText("");
			iconIv.setVisibility(View.INVISIBLE);
		} else {
			if (!queryPending) {
				queryPending = true;
				// Discards any undelivered lookup so at most one what=0 message is queued.
				handler.removeMessages(0);
				Message message = new Message();
				message.what = 0;
				message.obj = testNumber;
				// The handler checks the length again before querying, because the fragment may be
				// gone by delivery time.
				handler.sendMessageDelayed(message, 10);
			}
		}
	}

	void requestBankInfo(String testNumber) {
		// Skips the query when the fragment is detached from its activity.
		if (getActivity() != null) {
			CardBinApi.queryCardBin(testNumber, new BankQueryCallback(this));
		}
	}

	final void showUnsupportedCard() {
		if (getActivity() != null) {
			cardNameTv.setText("不支持的银行卡");
			cardNameTv.setTextColor(Color.RED);
			iconIv.setVisibility(View.VISIBLE);
			iconIv.setImageDrawable(getResDrawable(R.drawable.sp_ic_payfail));
			// Only notifies when the parent fragment implemented CardInputCallback.
			if (callback != null) {
				callback.onCardNotSupported();
			}
		}
	}

	/**
	 * Clears queryPending, so the next 9-digit input can schedule a
	 * new lookup.
	 */
	final void clearResult() {
		queryPending = false;
		iconIv.setVisibility(View.INVISIBLE);
		cardNameTv.setText("");
	}

	/**
	 * Requires the host activity to be a BaseActivity, or the cast throws.
	 */
	final void goToBindCard() {
		((BaseActivity) getActivity()).showFragment(BindCardNavigator.create());
	}

	final void clearInput() {
		cardNumEt.setText("");
		cardNumEt.requestFocus();
		// This also resets queryPending, so retyping nine digits starts a new lookup.
		clearResult();
	}

	public void setListener(BankCardListener listener) {
		this.listener = listener;
	}

	/**
	 * Queries directly, bypassing the nine-digit check and queryPending. When enabled is true the
	 * field is locked and the clear icon hidden.
	 */
	public void setCardNumber(String accountNum, boolean enabled) {
		if(getActivity()!=null){
			cardNumEt.setText(accountNum);
			cardNumEt.setTextColor(getResColor(R.color.sp_textColor));
			requestBankInfo(accountNum);
			if (enabled) {
				cardNumEt.setEnabled(false);
				clearIv.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * For example, " 6222 0212 34 " returns "6222021234".
	 */
	public String getCardNumber() {
		return cardNumEt.getText().toString().trim().replace(
				" ", "");
	}

	@Override
	public void initViews() {
		setLayout(R.layout.sp_bindcard_inputnum_fragment);
		cardNumEt = (EditText) findView(R.id.sp_bindcard_inputnum_fragment_cardnum_et);
		clearIv = (ImageView) findView(R.id.sp_bindcard_inputnum_fragment_clear_iv);
		cardNameTv = (TextView) findView(R.id.sp_bindcard_inputnum_factivity_cardname_tv);
		iconIv = (WebImageView) findView(R.id.sp_bindcard_inputnum_fragment_icon_iv);
		supportBankTv = (TextView) findView(R.id.sp_bindcard_inputnum_factivity_querysupportbank_tv);

		cardNumEt.addTextChangedListener(new CardNumFormatWatcher(cardNumEt,
				clearIv));
		cardNumEt.addTextChangedListener(new CardNumWatcher(
				BankCardInputFragment.this));
		cardNumEt.setOnFocusChangeListener(new CardFocusListener(
				BankCardInputFragment.this));
		clearIv.setOnClickListener(new ClearClickListener(
				BankCardInputFragment.this));
		supportBankTv.setOnClickListener(new QueryBankClickListener(
				BankCardInputFragment.this));
	}

	public boolean isValid() {
		return valid;
	}

	public BankCardListener getListener() {
		return listener;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If there is no parent fragment, or it does not implement the interface, callback stays
		// null.
		Fragment parentFragment = getParentFragment();
		if (parentFragment instanceof CardInputCallback) {
			callback = (CardInputCallback) parentFragment;
		}
	}
}

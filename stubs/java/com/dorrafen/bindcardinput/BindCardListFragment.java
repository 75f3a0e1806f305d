package com.dorrafen.bindcardinput;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.store.AppDataStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.QueryBindCard;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the list of bound cards (store key "bindCard").
 * A click on a card goes to the card-selected listener; with no card, a click on the empty line asks the list
 * callback to add one.
 */
public class BindCardListFragment extends Fragment {

	public interface ListCallback {
		void onAddCard();
	}

	private ListCallback listCallback;
	private BindCardCallback cardSelectedListener;
	private LinearLayout listView;

	public static BindCardListFragment newInstance() {
		return new BindCardListFragment();
	}

	public void setListCallback(ListCallback listCallback) {
		this.listCallback = listCallback;
	}

	public void setCardSelectedListener(BindCardCallback cardSelectedListener) {
		this.cardSelectedListener = cardSelectedListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = new LinearLayout(getActivity());
		listView.setOrientation(LinearLayout.VERTICAL);
		refresh();
		return listView;
	}

	public void refresh() {
		if (listView == null) {
			return;
		}
		listView.removeAllViews();
		QueryBindCard bindCard = (QueryBindCard) AppDataStore.getInstance().get("bindCard");
		if (bindCard == null || bindCard.getCards().isEmpty()) {
			TextView empty = addLine(getString(R.string.sp_bindcard_list_empty));
			empty.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listCallback != null) {
						listCallback.onAddCard();
					}
				}
			});
			return;
		}
		for (final BindCard card : bindCard.getCards()) {
			TextView line = addLine(card.getBankName() + " 尾号" + card.getCardTail());
			line.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (cardSelectedListener != null) {
						cardSelectedListener.onCardSelected(card);
					}
				}
			});
		}
	}

	private TextView addLine(String text) {
		TextView line = new TextView(getActivity());
		line.setText(text);
		line.setTextColor(getResources().getColor(R.color.sp_textColor));
		line.setPadding(32, 32, 32, 32);
		listView.addView(line);
		return line;
	}
}

/*
 * Card management screen. It sets up the title bar and the add-card row, reads the cached user
 * info, and once the activity is created embeds a card-list child fragment whose callbacks are
 * built on this fragment. routeToCardPage sends the host to the manage-card route when the user
 * has a bound card, and to the add-card route otherwise. unbindCard calls the card API with the
 * cached user's id and a callback holding the card id.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dorrafen.api.CardApi;
import com.dorrafen.bindcardinput.BindCardListFragment;
import com.dorrafen.host.BindCardHost;
import com.dorrafen.store.AppDataStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseFragment;
import com.dorrafen.superpayment.ui.customviews.SuperScrollView;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.CardUtils;
import com.dorrafen.superpayment.utils.ToastUtils;

public class BindCardManagerFragment extends BaseFragment {
	private TitleBar titleBar;
	private View addCardView;
	private SuperScrollView scrollView;
	BindCardListFragment cardListFragment;
	private UserInfo userInfo;

	@Override
	public void initViews() {
		setContentLayout(R.layout.sp_bindcard_manager_factivity);
		titleBar = (TitleBar) findView(R.id.sp_bindcard_manager_factivity_titlebar);
		addCardView = findView(R.id.sp_bindcard_manager_factivity_addcard_rl);
		scrollView = (SuperScrollView) findView(R.id.sp_bindcard_manager_factivity_content_ssv);
		titleBar.setTitleText(R.string.sp_settings_managercard_titel);
		titleBar.setRightDrawable(R.drawable.sp_ic_addcard_2);
		titleBar.setRightOnClickListener(new ManageRightClickListener(this));
		addCardView.setOnClickListener(new AddCardClickListener(this));
		userInfo = (UserInfo) AppDataStore.getInstance().get("user_info");
		String userType = (String) AppDataStore.getInstance().get("userType");
		// Only an INNER user type with no cached info gets the toast. The screen still loads, and
		// userInfo stays null.
		if (userInfo == null && "INNER".equals(userType)) {
			ToastUtils.show(getActivity(), getResString(R.string.sp_toast_noneuserinfo));
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Builds the child card list once the activity exists. setupCardList returns early without
		// an activity.
		setupCardList();
	}

	public static BindCardManagerFragment newInstance() {
		BindCardManagerFragment fragment = new BindCardManagerFragment();
		return fragment;
	}

	private void setupCardList() {
		if (getActivity() == null) {
			return;
		}
		cardListFragment = BindCardListFragment.newInstance();
		cardListFragment.setListCallback(new BindCardListCallback(this));
		cardListFragment.setCardSelectedListener(new DefaultCardSelector(this));
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		// replace rather than add, so a repeated setup still leaves a single list in the
		// container.
		transaction.replace(
			R.id.sp_bindcard_manager_factivity_cardlistContainer_fl, cardListFragment);
		transaction.commit();
		// The scroll view is given the same list fragment that was just committed.
		scrollView.setBindCardsListFragment(cardListFragment);
	}

	final void routeToCardPage() {
		// A null userInfo counts as no bound card and goes to the add-card route. The cast
		// requires the host activity to implement BindCardHost. The route receives this screen's
		// class.
		if (userInfo != null && CardUtils.isCardBound(userInfo)) {
			((BindCardHost) getActivity()).showFragment(ManageCardRoute.newInstance(getClass()));
		} else {
			((BindCardHost) getActivity()).showFragment(AddCardRoute.newInstance(getClass()));
		}
	}

	void unbindCard(String id) {
		// Requires userInfo to be non-null. It is read once in initViews and is not refreshed
		// here.
		CardApi.unbindCard(id, userInfo.getUserId(), new UnbindCardCallback(this, getContext(), id));
	}

}

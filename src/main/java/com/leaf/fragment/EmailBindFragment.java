/*
 * Screen for binding an email address: one button asks for a verification code for the typed
 * address, and the other submits the address together with the code. Both paths check the address
 * with isValidEmail before any request. The requests go out through HttpClient with
 * ValidCodeCallback and BindEmailCallback, which read emailInput and codeInput directly from this
 * fragment.
 */
package com.leaf.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.leaf.util.AppUtils;
import com.leaf.util.ServerUrls;
import com.leaf.util.ToastUtils;
import com.leaf.view.TimeButton;
import com.zenbedor.publib.net.HttpClient;
import com.yx.CreditMate.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmailBindFragment extends Fragment implements View.OnClickListener {
	private TimeButton timeButton;
	/**
	 * Package-private so the callbacks in this package can read the current text when they build
	 * request parameters.
	 */
	EditText emailInput;
	EditText codeInput;

	private View rootView;

	private void bindViews(){
		rootView.findViewById(R.id.bar_left).setOnClickListener(this);
		rootView.findViewById(R.id.bang_emali_pay_sure_button).setOnClickListener(this);
		timeButton= (TimeButton) rootView.findViewById(R.id.bang_emails_timebutton);
		emailInput = (EditText) rootView.findViewById(R.id.bangmails_pay);
		codeInput = (EditText) rootView.findViewById(R.id.bang_meailb_recode);
	}

	private void submitEmail(){
		// Captured before the request, so the callback stores exactly the address that was
		// submitted even if the field changes in the meantime.
		final String email = emailInput.getText().toString();
		HttpClient.request(ServerUrls.updateCustMalUrl,new BindEmailCallback(this,email));
	}

	private void requestValidCode(){
		HttpClient.request(ServerUrls.sendCodeUrl,new ValidCodeCallback(this));
	}

	public boolean isValidEmail(String email) {
		String check = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		Pattern regex = Pattern.compile(check);
		Matcher matcher = regex.matcher(email);
		return matcher.matches();

	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bar_left:
			getActivity().finish();
			break;
		// The TimeButton's clicks reach this case through the listener set in onCreateView. An
		// empty or malformed address shows the same alert in both cases.
		case R.id.bang_emails_timebutton:
			if(!TextUtils.isEmpty(emailInput.getText().toString())){
				if(isValidEmail(emailInput.getText().toString())){
					requestValidCode();
				}else {
					AppUtils.showAlert(getActivity(), "请输入正确的邮箱");
				}
			}else {
				AppUtils.showAlert(getActivity(), "请输入正确的邮箱");
			}
			break;
		case R.id.bang_emali_pay_sure_button:
			if(TextUtils.isEmpty(codeInput.getText().toString())||TextUtils.isEmpty(emailInput.getText().toString())){
				ToastUtils.showShortToast("请输入验证码");
			}else {
				if(isValidEmail(emailInput.getText().toString())){
					submitEmail();
				}else {
					AppUtils.showAlert(getActivity(), "请输入正确的邮箱");
				}
			}

			break;
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_bang_emali, container, false);
		bindViews();
		timeButton.restoreState(savedInstanceState);
		timeButton.setSuffix("").setIdleText("发送验证码").setDuration(15000L);
		timeButton.setOnClickListener(this);
		return rootView;
	}
}

/*
 * Runs a two-stage email change screen: the user first proves ownership of the current email with
 * a code, then enters and binds a new one. The verifyingOldEmail flag selects the stage. Both
 * branches of onClick read it, and VerifyOldEmailCallback clears it once the server accepts the
 * first code. Network calls go through HttpClient with callback objects that read this fragment's
 * package-visible fields (codeEdit, emailEdit, validCode) directly. Each validation failure shows
 * a MessageDialog whose button listener only dismisses it.
 */
package com.leaf.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.MessageDialog;
import com.leaf.util.ServerUrls;
import com.leaf.view.TimeButton;
import com.zenbedor.publib.net.HttpClient;
import com.yx.CreditMate.R;

import java.util.regex.Pattern;

public class ChangeEmailFragment extends Fragment implements View.OnClickListener {
    private View rootView;

    private static final String logTag = null;
    private TimeButton sendCodeButton;
    EditText emailEdit;
    EditText codeEdit;
    Button confirmButton;
    private LinearLayout emailLayout;
    String validCode;
    /**
     * Starts true so the first stage verifies the current email; VerifyOldEmailCallback sets it
     * false on success, and nothing here sets it back.
     */
    boolean verifyingOldEmail = true;
    RelativeLayout verifyLayout;
    /**
     * Substrings that isSupportedDomain looks for after the '@'; the unsupported-domain dialog
     * also lists them.
     */
    String[] supportedDomains = new String[]{"sina", "163", "126", "139"};


    private void initViews() {
        rootView.findViewById(R.id.bar_left).setOnClickListener(new ChangeEmailBackListener(this));
        sendCodeButton = (TimeButton) rootView.findViewById(R.id.change_emails_timebutton);
        emailEdit = (EditText) rootView.findViewById(R.id.changemails_pay_code);
        codeEdit = (EditText) rootView.findViewById(R.id.change_meailb_recode);
        confirmButton = (Button) rootView.findViewById(R.id.change_emali_pay_sure_button);
        emailLayout = (LinearLayout) rootView.findViewById(R.id.changemail_my_layout);
        verifyLayout = (RelativeLayout) rootView.findViewById(R.id.chenge_malis_relayout);

        TextView textView = (TextView) rootView.findViewById(R.id.eails_name);
        // Shows the current email from the cached user bean; the first-stage code is sent to this
        // same stored address.
        textView.setText(MyApplication.loadUserBean().getCustMal());
        // Only the confirm button is wired here; the send-code button gets its listener in
        // onCreateView, after its state is restored.
        confirmButton.setOnClickListener(this);
    }

    /**
     * The key tells the server which flow the code belongs to: "update_mal_pwd" in the first stage
     * and "set_mal_pwd" for the new email.
     */
    private void sendVerifyCode(String email , String key) {
        HttpClient.request(ServerUrls.sendCodeUrl, new SendCodeCallback(this, email , key));
    }

    /**
     * The typed code is not passed here; VerifyOldEmailCallback reads codeEdit itself when it
     * builds the request parameters.
     */
    private void submitVerifyCode() {
        HttpClient.request(ServerUrls.updateCustMalUrl , new VerifyOldEmailCallback(this));
    }

    private boolean isSupportedDomain(String email) {
        boolean supported = false;

        String domain = email.substring(email.lastIndexOf('@') + 1);
        for(int i = 0; i < this.supportedDomains.length; ++i) {
            if(domain.contains(this.supportedDomains[i])) {
                supported = true;
            }
        }

        return supported;
    }

    /**
     * Uses the same URL as submitVerifyCode; ChangeEmailCallback supplies the parameters that tell
     * the two requests apart.
     */
    private void bindEmail() {
        HttpClient.request(ServerUrls.updateCustMalUrl, new ChangeEmailCallback(this));
    }

    public boolean isValidEmail(String email) {
        String regex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(email).matches();
    }

    // ==
    // Action
    // ==

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_emails_timebutton:
                // The first stage ignores emailEdit and always sends the code to the stored
                // address.
                if(verifyingOldEmail){
                    sendVerifyCode(MyApplication.loadUserBean().getCustMal(),"update_mal_pwd");
                }else {
                    // Emptiness is checked before format, so each case gets its own message.
                    if (!TextUtils.isEmpty(emailEdit.getText().toString())) {
                        if (isValidEmail(emailEdit.getText().toString())) {
                            sendVerifyCode(emailEdit.getText().toString(),"set_mal_pwd");
                        } else {
                            MessageDialog dialog = new MessageDialog(getActivity(), "系统提示", "请输入正确的邮箱");
                            dialog.setCancelButton("确定", new InvalidEmailOnSendDialogListener(this, dialog));
                            dialog.showDialog();
                        }
                    } else {
                        MessageDialog dialog = new MessageDialog(getActivity(), "系统提示", "请输入邮箱");
                        dialog.setCancelButton("确定", new EmailRequiredDialogListener(this, dialog));
                        dialog.showDialog();
                    }
                }
                break;

            case R.id.change_emali_pay_sure_button:

                if(verifyingOldEmail){
                    // Only a non-empty code is required here; the server checks the value through
                    // VerifyOldEmailCallback.
                    if(!TextUtils.isEmpty(codeEdit.getText().toString())){
                        submitVerifyCode();
                    }else {
                        MessageDialog dialog = new MessageDialog(getActivity(), "系统提示", "请输入验证码");
                        dialog.setCancelButton("确定", new VerifyCodeRequiredDialogListener(this, dialog));
                        dialog.showDialog();
                    }
                }else {
                    final String email = emailEdit.getText().toString();
                    // Checks run in this order: code present, email present, email format,
                    // supported domain. The first failure shows its dialog and stops the chain.
                    if (!TextUtils.isEmpty(codeEdit.getText().toString())) {
                        if (!TextUtils.isEmpty(email)) {
                            if (isValidEmail(email)) {
                                if (!isSupportedDomain(email)) {
                                    // Builds a space-separated list such as " sina 163 126 139 "
                                    // for the dialog text.
                                    StringBuffer domains = new StringBuffer(" ");
                                    for (String s : supportedDomains) {
                                        domains.append(s).append(" ");
                                    }
                                    MessageDialog dialog = new MessageDialog(getActivity(), "系统提示",
                                            "系统目前只支持\n " + domains.toString() + " \n请重新输入！");
                                    dialog.setCancelButton("确定", new UnsupportedDomainDialogListener(this, dialog));
                                    dialog.showDialog();

                                } else {
                                    bindEmail();
                                    Log.i("======", "绑定邮箱");
                                }
                            } else {
                                MessageDialog dialog = new MessageDialog(getActivity(), "系统提示", "请输入正确的邮箱");
                                dialog.setCancelButton("确定", new InvalidEmailOnConfirmDialogListener(this, dialog));
                                dialog.showDialog();
                            }
                        } else {
                            MessageDialog dialog = new MessageDialog(getActivity(), "系统提示", "请输入邮箱");
                            dialog.setCancelButton("确定", new EmailRequiredDialogListener(this, dialog));
                            dialog.showDialog();
                        }
                    } else {
                        MessageDialog dialog = new MessageDialog(getActivity(), "系统提示", "请输入验证码");
                        dialog.setCancelButton("确定", new VerifyCodeEmptyDialogListener(this, dialog));
                        dialog.showDialog();
                    }

                }
                break;

        }

    }


    // ==
    // Lifecycle
    // ==

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initViews must run before restoreState below, because it is what assigns sendCodeButton.
        rootView = inflater.inflate(R.layout.fragment_change_eails, container, false);

        initViews();
        // Paired with saveState in onDestroy.
        sendCodeButton.restoreState(savedInstanceState);
        // Each setter returns the button, which allows chaining.
        sendCodeButton.setSuffix("").setIdleText("发送验证码").setDuration(5000L);
        sendCodeButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Saved before super.onDestroy, pairing with restoreState in onCreateView.
        sendCodeButton.saveState();
        super.onDestroy();
    }

}

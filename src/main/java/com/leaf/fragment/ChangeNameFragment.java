/*
 * Nickname editing screen. The right title-bar button goes through SaveNameClickListener, which
 * rejects an empty field and otherwise calls submitName. submitName sends the text with
 * ChangeNameCallback. The left button closes the activity.
 */
package com.leaf.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.leaf.util.ServerUrls;
import com.zenbedor.publib.net.HttpClient;
import com.yx.CreditMate.R;

public class ChangeNameFragment extends Fragment {


    private View rootView;
    EditText nameEdit;


    private void initViews() {
        nameEdit = (EditText) rootView.findViewById(R.id.change_name_edit);
        rootView.findViewById(R.id.bar_left).setOnClickListener(new ChangeNameBackListener(this));
        rootView.findViewById(R.id.bar_right).setOnClickListener(new SaveNameClickListener(this));
    }

    /**
     * Package-visible so SaveNameClickListener can call it; the text is read at call time and
     * handed to the callback.
     */
    final void submitName() {
        String name = nameEdit.getText().toString();
        HttpClient.request(ServerUrls.updateCustNnmUrl, new ChangeNameCallback(this, name));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_change_name, container, false);

        initViews();

        return rootView;
    }


}

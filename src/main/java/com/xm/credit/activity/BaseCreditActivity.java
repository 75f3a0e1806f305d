/*
 * Provides a base screen with a title bar and a content container: onCreate builds the bar, then
 * asks the subclass for its body through createContentView and fills the container with it.
 * Subclasses supply onNext, which goBack simply forwards to, and may call setTitleText or
 * showCloseButton once the bar views are bound.
 */
package com.xm.credit.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbedor.publib.util.StatusBarUtils;
import com.xm.credit.CreditLayoutIds;
import com.xm.credit.CreditViewIds;

public abstract class BaseCreditActivity extends Activity {
    private ImageView leftButton;
    private RelativeLayout container;
    private TextView titleView;
    private ImageView closeButton;

    public void showCloseButton() {
        closeButton.setVisibility(View.VISIBLE);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * Called once from onCreate after the bar views are bound, so an implementation may already
     * call setTitleText; the returned view is stretched to fill the container.
     */
    public abstract View createContentView();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features cannot be requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtils.setStatusBar(this, false, Color.parseColor("#1369b2"));
        setContentView(CreditLayoutIds.credit_base);
        leftButton = (ImageView) findViewById(CreditViewIds.bar_left);
        closeButton = (ImageView) findViewById(CreditViewIds.iv_sx_close);
        titleView = (TextView) findViewById(CreditViewIds.bar_title);
        leftButton.setOnClickListener(new CreditBaseClickListener(this));
        closeButton.setOnClickListener(new BaseCreditClickListener(this));
        container = (RelativeLayout) findViewById(CreditViewIds.container);
        View view = createContentView();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected void goBack() {
        onNext();
    }

    public abstract void onNext();
}

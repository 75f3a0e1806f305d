package com.xm.agt.temp.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbedor.publib.util.StatusBarUtils;
import com.xm.res.AnimIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

/**
 * 代理商模块页面基类：标题栏（返回、标题、右侧图标/文字/带框文字，右侧默认隐藏）、内容区、无数据页。
 * 顺序：绑定标题栏，createContentView，再 setupTitleBar（子类在其中读取内容里设置的字段）。
 */
public abstract class AgentBaseActivity extends Activity implements View.OnClickListener {

	protected LayoutInflater layoutInflater;
	protected View contentView;
	protected ImageView leftIcon;
	private TextView titleText;
	private FrameLayout contentLayout;
	private View nullDataView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtils.setStatusBar(this, false, Color.parseColor("#47C1DC"));
		setContentView(ResLayout.xm_activity_base_agent);
		layoutInflater = LayoutInflater.from(this);
		leftIcon = (ImageView) findViewById(ViewIds.bar_left);
		titleText = (TextView) findViewById(ViewIds.bar_text);
		leftIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		contentLayout = (FrameLayout) findViewById(ViewIds.base_contentView);
		nullDataView = findViewById(ViewIds.ll_null_data);
		findViewById(ViewIds.btn_goto_load).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showNullDataState(false);
				loadData();
			}
		});
		contentView = createContentView();
		contentLayout.addView(contentView, 0);
		setupTitleBar(leftIcon, titleText, (ImageView) findViewById(ViewIds.bar_right_iv),
				(TextView) findViewById(ViewIds.bar_right_tv),
				(TextView) findViewById(ViewIds.bar_right_tvshape));
	}

	protected abstract View createContentView();

	protected abstract void setupTitleBar(ImageView leftIv, TextView titleTv, ImageView rightIv,
			TextView rightTv, TextView rightShapeTv);

	/** 重新加载（无数据页的“重新加载”） */
	protected abstract void loadData();

	public void setTitleText(String title) {
		titleText.setText(title);
	}

	public void startWithAnim(Intent intent) {
		startActivity(intent);
		overridePendingTransition(AnimIds.agent_trans_in_right, AnimIds.agent_trans_out_left);
	}

	public void openActivity(Intent intent) {
		startWithAnim(intent);
	}

	/** 请求失败或无数据时显示无数据页 */
	public void showNullDataState(boolean show) {
		nullDataView.setVisibility(show ? View.VISIBLE : View.GONE);
		contentView.setVisibility(show ? View.GONE : View.VISIBLE);
	}

	public void showLoadError(boolean show) {
		showNullDataState(show);
	}
}

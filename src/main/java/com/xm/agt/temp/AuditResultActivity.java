/*
 * Shows the result of an account review, chosen by the resultType intent extra: "0" or "4" means
 * in review, and "2" or "-2" means rejected. createContentView calls initview, which reads
 * resultType and finds the views; initViews then sets the image, title, message and button text
 * for that state. While in review, the action button closes the screen. After a rejection, it
 * reopens role choice and then closes.
 */
package com.xm.agt.temp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.res.ColorIds;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

/**
 * 
 * 功能：审核结果页面显示
 */
public class AuditResultActivity extends AgentBaseActivity {

	private String resultType;
	private String custTp;
	private String failRemark;
	private ImageView backImage, resultImage;
	private TextView resultTitle, messageText, tipText;
	private Button actionButton;

	@Override
	protected View createContentView() {
		View contentView = layoutInflater.inflate(
				ResLayout.xm_activity_auditresult, null);
		initview(contentView);

		return contentView;
	}

	@Override
	protected void setupTitleBar(ImageView backIv, TextView titleTv,
			ImageView barRightIv, TextView barRight, TextView rightShapeTv) {
		titleTv.setText("审核结果");
	}

	@Override
	protected void loadData() {
		
	}

	/**
	 * 初始化界面显示操作
	 */
	@SuppressLint("ResourceAsColor")
	public void initViews() {
		
        
		// 审核中
		if (resultType.equals("0") || resultType.equals("4")) {
			// custTp only refines the message. "3" or "4" gives the one-working-day note, "5" asks
			// the user to contact the merchant, "7" asks the user to contact the agent, and any
			// other non-empty value gives a shorter one-day note. A null or empty value leaves the
			// layout's own text.
			custTp = getIntent().getStringExtra("custTp");
			Log.e("审核中", "审核中");
			// The in-review image is an animated GIF resource loaded through Glide with source
			// disk caching; the rejected state sets a static resource instead.
			Glide.with(this).load(DrawableIds.xm01_agent_icon_shouxin_shenhe3)
					.asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE)
					.into(resultImage);
			resultTitle.setText("审核中...");
			resultTitle.setTextColor(getResources().getColor(ColorIds.pub_color_orangelevel01));
			// The hint line is hidden while in review; the rejected state only sets its text.
			tipText.setVisibility(View.GONE);
			if (custTp != null && !custTp.equals("")) {
				if (custTp.equals("3") || custTp.equals("4")) {
					messageText.setText("预计提交审核后一个工作日内审核完成");
				} else if (custTp.equals("5")) {
					messageText.setText("请及时与商户联系完成审核");
				} else if (custTp.equals("7")) {
					messageText.setText("请及时与代理商联系完成审核");
				} else {
					messageText.setText("预计提交审核后一个工作日内");
				}
			}

			actionButton.setText("返回");

		}
		// 审核未通过
		if (resultType.equals("2") || resultType.equals("-2")) {
			failRemark = getIntent().getStringExtra("failRemark");
			resultImage.setImageResource(DrawableIds.xm01_agent_icon_shouxin_shenhe2);
			resultTitle.setText("很遗憾，您未通过审核");
			resultTitle.setTextColor(getResources().getColor(ColorIds.pub_color_redlevel01));
			tipText.setText("您可重新申请");
			// A missing or empty failRemark falls back to a generic incorrect-information message.
			if (failRemark != null && !failRemark.equals("")) {
				messageText.setText(failRemark);
			} else {
				messageText.setText("因资料有误未能通过审核");
			}
			actionButton.setText("重新申请");
		}

	}

	/**
	 * 控件初始化
	 */
	public void initview(View rootView) {

		// Read before initViews, which runs at the end of this method and branches on it.
		resultType = getIntent().getStringExtra("resultType");

		backImage = (ImageView) rootView.findViewById(ViewIds.iv_back);
		actionButton = (Button) rootView.findViewById(ViewIds.btn_audit_result);

		tipText = (TextView) rootView.findViewById(ViewIds.tv_text2);
		messageText = (TextView) rootView.findViewById(ViewIds.tv_text1);
		resultTitle = (TextView) rootView
				.findViewById(ViewIds.tv_big_audit_result);
		resultImage = (ImageView) rootView.findViewById(ViewIds.iv_audit_image);

		backImage.setOnClickListener(this);
		actionButton.setOnClickListener(this);
		initViews();

	}

	@Override
	public void onClick(View v) {

		// 返回
		if (v.getId() == ViewIds.iv_back) {
			finish();
		}
		if (v.getId() == ViewIds.btn_audit_result) {
			// 审核中
			if (resultType.equals("0") || resultType.equals("4")) {
				finish();
			}
			// 审核未通过
			if (resultType.equals("2") || resultType.equals("-2")) {
				// Rejected users restart from role choice, and this screen finishes so that Back
				// does not return to it.
				startWithAnim(new Intent(AuditResultActivity.this,
						AgentChoiceRole.class));
				finish();
			}
		}
	}

}

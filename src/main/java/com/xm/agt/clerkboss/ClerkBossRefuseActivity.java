package com.xm.agt.clerkboss;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.HashMap;
import java.util.Map;

/**
 * 拒绝审核：填写拒绝理由后提交（engId、engSt 由上一页传入），成功后关闭
 */
public class ClerkBossRefuseActivity extends AgentBaseActivity {

	private EditText refuseInput;
	private String engId;
	private String engSt;
	private final int refuseCode = 102;
	Handler handler = new RefuseHandler(this);

	@Override
	protected View createContentView() {
		View view = layoutInflater.inflate(ResLayout.xm_activity_clerkboss_refuse, null);
		refuseInput = (EditText) view.findViewById(ViewIds.et_check_refuse);
		engId = getIntent().getStringExtra("engId");
		engSt = getIntent().getStringExtra("engSt");
		return view;
	}

	@Override
	protected void setupTitleBar(ImageView leftIv, TextView titleTv, ImageView rightIv,
			TextView rightTv, TextView rightShapeTv) {
		titleTv.setText("拒绝理由");
		rightTv.setText("提交");
		rightTv.setVisibility(View.VISIBLE);
		rightTv.setOnClickListener(this);
	}

	@Override
	protected void loadData() {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.bar_right_tv) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("engSt", engSt);
			map.put("engId", engId);
			map.put("engMsg", refuseInput.getText().toString().trim());
			AgentApi.getInstance().postRequest(UrlPaths.toBeEngagementInfo, this, handler, refuseCode, map);
		}
	}
}

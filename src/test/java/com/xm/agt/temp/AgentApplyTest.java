/*
 * Tests the role choice and the two application flows through AgentUi, which logs in, opens the
 * activity a tap started and reads screen text joined with "|". The agent flow fills step 1, is
 * refused once for a missing bank type, uploads a gallery photo in step 2 and ends on the
 * review-pending result. The salesman flow applies with an agent's phone, then logs in as that
 * agent to accept the request. The last test opens the result screen in its refused state straight
 * from its extras.
 */
package com.xm.agt.temp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.leaf.activity.Ui;
import com.xm.agt.AgentUi;
import com.xm.res.ViewIds;
import com.yx.CreditMate.TestLogin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 选择角色申请：代理商（资料、证件照片），业务员（填代理商账号，代理商审核通过）；审核结果页 */
@RunWith(RobolectricTestRunner.class)
public class AgentApplyTest {

	/**
	 * setText fires the field's TextWatchers just as typing would.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Picks a photo from the gallery for the image view with this id (the app asks 图库 / 相机), waits for the upload. */
	private static void pickPhoto(Activity a, int imageId) {
		// The drawable from before the tap is kept so the final wait ends only once the upload has
		// put a different drawable (compared by identity) in the view.
		final ImageView image = (ImageView) a.findViewById(imageId);
		final Drawable before = image.getDrawable();
		image.performClick();
		// tv01 of the publib popup is the 图库 choice. The app must then start an ACTION_PICK
		// activity for result, which the next lines take and check.
		AgentUi.popupClick(com.zenbedor.publib.ViewIds.tv01); // 图库
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 40×30 ARGB bitmap compressed to PNG gives real image bytes for the app to decode.
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		final byte[] bytes = png.toByteArray();
		// The URI ends in the image view's id, so each picked photo gets its own content URI. The
		// shadow content resolver serves the PNG bytes for it.
		Uri photo = Uri.parse("content://media/external/images/media/" + imageId);
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(photo,
				() -> new ByteArrayInputStream(bytes));
		// Hands RESULT_OK and the photo URI back to the activity, as the gallery would.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
		TestLogin.idleUntil(() -> image.getDrawable() != before);
	}

	@Test
	public void agentApplicationWaitsForReview() {
		Activity choose = AgentUi.enter("13800000002", "com.xm.agt.temp.AgentChoiceRole");
		choose.findViewById(ViewIds.rolechose_left).performClick();
		// The role chooser lists the three roles in this order.
		assertTrue(AgentUi.texts(choose).contains("商户|代理商|店员/业务员|"));
		choose.findViewById(ViewIds.rolechose_sure).performClick();

		Activity step1 = AgentUi.open("com.xm.agt.agent.ApplyAgentStep1");
		type(step1, ViewIds.et_sx_companyName, "钱七");
		type(step1, ViewIds.et_sx1_companyName, "七号代理");
		step1.findViewById(ViewIds.rl_select_adress).performClick();
		AgentUi.popupClick(com.zenbedor.publib.ViewIds.sure);
		type(step1, ViewIds.et_detail_adress, "科技园7号");
		type(step1, ViewIds.et_license_no, "91440300MA5XXXXX77");
		type(step1, ViewIds.et_staff_num, "6");
		type(step1, ViewIds.et_contact, "钱七");
		type(step1, ViewIds.et_sx_tellphone, "13800000002");
		type(step1, ViewIds.et_sx_bankaCard, "深圳分行");
		type(step1, ViewIds.et_card_name, "七号代理");
		type(step1, ViewIds.et_sx_office_account, "755000000077");
		// Saving before a bank type is chosen is refused with a toast. The first bank in the popup
		// is then picked and save is tapped again.
		step1.findViewById(ViewIds.bar_right_tvshape).performClick();
		assertEquals("请选择银行类型！", AgentUi.toast());
		step1.findViewById(ViewIds.rl_select_bank_type).performClick();
		AgentUi.popupClick(com.zenbedor.publib.ViewIds.text); // the first bank
		step1.findViewById(ViewIds.bar_right_tvshape).performClick();

		final Activity step2 = AgentUi.open("com.xm.agt.agent.ApplyAgentStep2");
		// Switches to 企业新证, so the new-license image view is the one the photo is picked for.
		step2.findViewById(ViewIds.tv_apply_merchant_set_old_new).performClick(); // 企业新证
		pickPhoto(step2, ViewIds.iv_business_license_new);
		step2.findViewById(ViewIds.bar_right_tvshape).performClick();
		Activity result = AgentUi.open("com.xm.agt.temp.AuditResultActivity");
		String shown = AgentUi.texts(result);
		assertTrue(shown, shown.contains("审核中...|预计提交审核后一个工作日内审核完成|"));
		// Submitting finishes both the step-1 form and the role chooser.
		assertTrue(step1.isFinishing() && choose.isFinishing());
	}

	@Test
	public void salesmanApplicationIsAcceptedByTheAgent() {
		Activity choose = AgentUi.enter(TestLogin.PHONE, "com.xm.agt.temp.AgentChoiceRole");
		choose.findViewById(ViewIds.rolechose_right).performClick();
		choose.findViewById(ViewIds.rolechose_sure).performClick();
		Activity apply = AgentUi.open("com.xm.agt.clerk.activity.ApplyClerkAndSalesmanActivity");
		apply.findViewById(ViewIds.applyclerk_change).performClick();
		type(apply, ViewIds.applyclerk_et, "13800000003");
		apply.findViewById(ViewIds.applyclerk_sure).performClick();
		Activity result = AgentUi.open("com.xm.agt.temp.AuditResultActivity");
		assertTrue(AgentUi.texts(result).contains("审核中...|请及时与代理商联系完成审核|"));

		// Logs in again as the agent whose phone the application named, to handle the request from
		// that side.
		Activity home = AgentUi.enterAgain("13800000003", "com.xm.agt.agent.AgentHomeActivtiy");
		home.findViewById(ViewIds.tv_check_merchant).performClick();
		final Activity what = AgentUi.open("com.xm.agt.agent.CheckRoleSelectActivity");
		// The salesman count loads asynchronously, so the test waits for it to start with "1" (the
		// pending application) before opening the list.
		TestLogin.idleUntil(() -> ((TextView) what.findViewById(ViewIds.tv_salesman_num)).getText().toString().startsWith("1"));
		what.findViewById(ViewIds.ll_my_salesman).performClick();
		Activity pending = AgentUi.open("com.xm.agt.agent.CheckOfficeAndSaleActivity");
		ListView rows = (ListView) pending.findViewById(ViewIds.xl_check_list);
		AgentUi.waitForRows(rows, 1);
		assertTrue(Ui.texts(AgentUi.row(rows, 0)).contains("张三|申请加入|13800000000|"));
		AgentUi.row(rows, 0).findViewById(ViewIds.tv_item_accept).performClick();
		// Accepting empties the pending list to 暂无数据, and the agent's merchant screen then counts
		// 2 salesmen.
		AgentUi.waitFor(pending, "暂无数据");

		home.findViewById(ViewIds.tv_my_merchant).performClick();
		AgentUi.waitFor(AgentUi.open("com.xm.agt.agent.MyMerchantActivity"), "我的业务员|2人|");
	}

	/** The refused state of the result screen (its extras: resultType -2 and the server's remark). */
	@Test
	public void refusedApplicationCanBeMadeAgain() {
		// resultType is passed as the string "-2" together with failRemark. The screen shows the
		// remark, and its button starts AgentChoiceRole and finishes the result screen.
		Intent refused = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.xm.agt.temp.AuditResultActivity")
				.putExtra("resultType", "-2").putExtra("failRemark", "营业执照已过期");
		Activity result = AgentUi.open(refused);
		assertTrue(AgentUi.texts(result).contains("很遗憾，您未通过审核|营业执照已过期|您可重新申请|重新申请|"));
		result.findViewById(ViewIds.btn_audit_result).performClick();
		AgentUi.started("com.xm.agt.temp.AgentChoiceRole");
		assertTrue(result.isFinishing());
	}
}

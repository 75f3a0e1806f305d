/*
 * Robolectric tests of the two-step merchant application against the local test backend. step1
 * starts and resets the backend, enters a plain user's role choice and opens the first step. fill
 * completes that form through its text fields and pickers, and photo feeds a gallery image into
 * one image slot of the second step. The tests either submit the whole application and inspect the
 * stored business and engagement rows, or submit too early and check which complaint comes first
 * and that nothing was stored or started. close shuts the screens MerchantKit opened after each
 * test.
 */
package com.xm.agt.merchant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.xm.agt.temp.AgentChoiceRole;
import com.xm.agt.temp.AuditResultActivity;
import com.xm.res.ViewIds;
import com.yx.CreditMate.TestBackend;
import com.yx.CreditMate.TestLogin;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The application to become a merchant (job 8). */
@RunWith(RobolectricTestRunner.class)
public class ApplyMerchantTest {

	@After
	public void close() {
		MerchantKit.closeAll();
	}

	/** A plain user's role entry, 商户 on the role choice: the first step of the application. */
	static ApplyMerchantStep1 step1() {
		// Starting and resetting the backend before entering gives each test the same seed data,
		// so ids such as the user's 10000 stay stable.
		TestBackend.start();
		TestBackend.reset();
		AgentChoiceRole choice = (AgentChoiceRole) MerchantKit.roleHome(TestLogin.PHONE, AgentChoiceRole.class);
		// Confirming the role choice opens the first step, which next returns.
		choice.findViewById(ViewIds.rolechose_sure).performClick();
		return (ApplyMerchantStep1) MerchantKit.next(ApplyMerchantStep1.class);
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Fills the first step's form (region and pickers too) as the user would. */
	static void fill(ApplyMerchantStep1 form) {
		// The region picker is opened, allowed to settle and confirmed as offered. Without a
		// region, the first step refuses the form before checking any field.
		form.findViewById(ViewIds.rl_select_adress).performClick();
		MerchantKit.settle();
		MerchantKit.pick("确定");
		type(form, ViewIds.et_sx_bankCard, "13800000003");
		type(form, ViewIds.et_sx_companyName, "张三");
		type(form, ViewIds.et_sx1_companyName, "张三小卖部");
		type(form, ViewIds.et_detail_adress, "平沙大街1号");
		type(form, ViewIds.et_license_no, "91440400MA5XXXXX00");
		type(form, ViewIds.et_staff_num, "3");
		type(form, ViewIds.et_sx_companyArea, "40");
		type(form, ViewIds.et_sx_saleMoney, "50000");
		type(form, ViewIds.et_contact, "张三");
		type(form, ViewIds.et_sx_tellphone, "13800000000");
		// Industry and bank are chosen through their pickers by label, not typed.
		form.findViewById(ViewIds.ll_industry_type).performClick();
		MerchantKit.pick("零售便利");
		form.findViewById(ViewIds.rl_select_bank_type).performClick();
		MerchantKit.pick("招商银行");
		type(form, ViewIds.et_sx_bankaCard, "珠海分行");
		type(form, ViewIds.et_card_name, "张三");
		type(form, ViewIds.et_sx_office_account, "6225880000000000");
	}

	/** Picks a photo from the gallery for an image slot of the second step; it is uploaded. */
	static void photo(ApplyMerchantStep2 step2, int slot) throws Exception {
		step2.findViewById(slot).performClick();
		MerchantKit.pick("图库");
		// The gallery choice starts an activity for a result, and its intent is answered below
		// with a file Uri.
		ShadowActivity.IntentForResult pick = shadowOf(step2).getNextStartedActivityForResult();
		// Each slot gets its own cache file named after the slot id, so earlier photos are not
		// overwritten.
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + slot + ".png");
		FileOutputStream out = new FileOutputStream(f);
		// Writes the decoded bytes of a fixed Base64 string as the image file.
		out.write(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC",
				android.util.Base64.DEFAULT));
		out.close();
		shadowOf(step2).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
		// Settles so that the upload started by the result has finished before the next slot is
		// used.
		MerchantKit.settle();
	}

	/** Form, photos (new certificate), submit: the back end holds the shop waiting for the agent's review; the audit result opens. */
	@Test
	public void applicationReachesTheAgent() throws Exception {
		ApplyMerchantStep1 form = step1();
		fill(form);
		form.findViewById(ViewIds.bar_right_tvshape).performClick();
		ApplyMerchantStep2 step2 = (ApplyMerchantStep2) MerchantKit.next(ApplyMerchantStep2.class);
		// Switches the second step to the new certificate form, so the new certificate slot is the
		// one required.
		step2.findViewById(ViewIds.tv_apply_merchant_set_old_new).performClick();
		photo(step2, ViewIds.iv_am_step2_headdoor);
		photo(step2, ViewIds.iv_am_step2_shopface);
		photo(step2, ViewIds.iv_am_step2_jigou_new);
		step2.findViewById(ViewIds.bar_right_tvshape).performClick();
		TestLogin.nextStarted(AuditResultActivity.class.getName());

		JSONObject shop = MerchantKit.row("businesses", "custId", "10000");
		assertEquals("张三小卖部", shop.getString("busName"));
		// The region code follows the region confirmed in fill. certType and theNewId are checked
		// after the switch to the new certificate form and its photo.
		assertEquals("44003003003", shop.getString("addrCd"));
		assertEquals("03", shop.getString("typeCode"));
		assertEquals("0", shop.getString("certType"));
		assertFalse(shop.getString("theNewId").isEmpty());
		// The engagement row is found by the new shop's busId. It targets backend user 10003 and
		// starts with engSt "0".
		JSONObject review = MerchantKit.row("engagements", "busId", shop.getString("busId"));
		assertEquals("10003", review.getString("targetCustId"));
		assertEquals("0", review.getString("engSt"));
	}

	/** The first step checks the form in order: region first, then the agent's account and its format (a 199 number is fine), the licence length, the monthly sales figure. */
	@Test
	public void firstStepChecksTheForm() {
		ApplyMerchantStep1 form = step1();
		// Submitting the untouched form is refused for the region first.
		form.findViewById(ViewIds.bar_right_tvshape).performClick();
		assertEquals("请重新选择省市区！", ShadowToast.getTextOfLatestToast());
		fill(form);
		// An account one digit short fails the format check.
		type(form, ViewIds.et_sx_bankCard, "1380000000");
		form.findViewById(ViewIds.bar_right_tvshape).performClick();
		assertEquals("代理商/办事处/业务员账号格式输入不正确！", ShadowToast.getTextOfLatestToast());
		type(form, ViewIds.et_sx_bankCard, "13800000003");
		type(form, ViewIds.et_license_no, "1234");
		form.findViewById(ViewIds.bar_right_tvshape).performClick();
		assertEquals("营业执照号输入格式不正确！", ShadowToast.getTextOfLatestToast());
		type(form, ViewIds.et_license_no, "91440400MA5XXXXX00");
		// A lone decimal point is not accepted as a monthly sales figure.
		type(form, ViewIds.et_sx_saleMoney, ".");
		form.findViewById(ViewIds.bar_right_tvshape).performClick();
		assertEquals("月均销售额格式输入不正确！", ShadowToast.getTextOfLatestToast());
		type(form, ViewIds.et_sx_saleMoney, "50000");
		// A number starting with 199 passes the account check, so the next complaint is about the
		// emptied contact.
		type(form, ViewIds.et_sx_bankCard, "19900000003");
		type(form, ViewIds.et_contact, "");
		form.findViewById(ViewIds.bar_right_tvshape).performClick();
		assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());
		// None of the refused submits started the second step.
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	/** The second step wants the door and shop photos and the certificates of the chosen form before it submits. */
	@Test
	public void secondStepWantsThePhotos() throws Exception {
		ApplyMerchantStep1 form = step1();
		fill(form);
		form.findViewById(ViewIds.bar_right_tvshape).performClick();
		ApplyMerchantStep2 step2 = (ApplyMerchantStep2) MerchantKit.next(ApplyMerchantStep2.class);
		step2.findViewById(ViewIds.bar_right_tvshape).performClick();
		// With no photos at all, the first complaint names the legal-person documents.
		assertEquals("请重新上传法人相关证件", ShadowToast.getTextOfLatestToast());
		photo(step2, ViewIds.iv_am_step2_headdoor);
		photo(step2, ViewIds.iv_am_step2_shopface);
		// The certificate form is left unchanged here, so door and shop photos alone are not
		// enough and the old certificate photos are still required.
		step2.findViewById(ViewIds.bar_right_tvshape).performClick();
		assertEquals("请重新上传机构旧证相关证件", ShadowToast.getTextOfLatestToast());
		// The refused submits store no business for the user.
		assertNull(MerchantKit.row("businesses", "custId", "10000"));
	}
}

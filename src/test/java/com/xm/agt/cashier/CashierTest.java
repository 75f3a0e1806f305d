/*
 * Robolectric tests of the cashier scanning a customer's pay code. qrFrame renders a QR code into
 * a raw camera frame. scan passes that frame through the real scanner screen and back into the
 * cashier home as an activity result, then waits for the toast that answers it. The main test
 * chains three roles: a clerk places an order, the customer opens a pay code whose backend row
 * supplies the scanned text, and the cashier's scan binds the order to that customer. The second
 * test scans a code the backend refuses; after each test, RoleSupport.leave runs.
 */
package com.xm.agt.cashier;

import static com.xm.agt.RoleSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.leaf.activity.TwoPayCodeActivity;
import com.leaf.resource.ResourceId;
import com.xm.agt.RoleSupport;
import com.xm.agt.clerk.activity.ClerkHomeActivity;
import com.xm.agt.clerk.activity.ClerkTransactionDetailActivity;
import com.xm.agt.temp.consume.OrderManagerActivity;
import com.xm.res.ViewIds;
import com.xm.zxing.scan.ScanViewActivity;
import com.yx.CreditMate.CameraFrames;
import com.yx.CreditMate.R;
import com.yx.CreditMate.TestLogin;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** 收银员: 首页, 扫顾客的付款码收店员下的单。 */
@RunWith(RobolectricTestRunner.class)
public class CashierTest {

	@After
	public void leave() {
		RoleSupport.leave();
	}

	/** A camera frame (NV21, 640x480) showing the QR code of text on white paper. */
	static byte[] qrFrame(String text) throws Exception {
		// The 400x400 code is placed on a 640x480 frame. NV21 holds a full-size luma plane
		// followed by interleaved chroma at a quarter of that size, which gives 640*480*3/2 bytes.
		BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
		byte[] nv21 = new byte[640 * 480 * 3 / 2];
		// Every byte starts at 128, which leaves the chroma neutral. The luma plane is then set to
		// a light 230 to serve as paper.
		Arrays.fill(nv21, (byte) 128);
		Arrays.fill(nv21, 0, 640 * 480, (byte) 230);
		// Each dark module is drawn as luma 20, shifted 120 columns and 40 rows so the code sits
		// centred: (640-400)/2 = 120 and (480-400)/2 = 40.
		for (int y = 0; y < 400; y++)
			for (int x = 0; x < 400; x++)
				if (qr.get(x, y))
					nv21[(y + 40) * 640 + x + 120] = 20;
		return nv21;
	}

	/** The cashier taps 扫码收款, the scanner sees frame and its answer comes back to the home screen. */
	static void scan(CashierHomeActivity home, byte[] frame) {
		click(home, ViewIds.rl_go_scan_code);
		// The tap starts the scanner for a result. Its intent is checked and also used to build
		// the scanner, so the answer can be matched back to the request.
		ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(ScanViewActivity.class.getName(), asked.intent.getComponent().getClassName());
		ActivityController<ScanViewActivity> controller = Robolectric.buildActivity(ScanViewActivity.class, asked.intent);
		ScanViewActivity scanner = controller.setup().get();
		Camera camera = CameraFrames.openCamera(scanner, ResourceId.preview_view);
		// One preview frame is enough: the scanner must decode it and finish at once.
		shadowOf(camera).invokePreviewCallback(frame);
		assertTrue(scanner.isFinishing());
		CameraFrames.closeCamera(scanner, ResourceId.preview_view);
		// Hands the scanner's result code and data to the home screen as if the scanner had
		// returned on its own.
		shadowOf(home).receiveResult(asked.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
		// The result is handled asynchronously, so this idles until a toast appears. Callers reset
		// ShadowToast beforehand so that an older toast cannot end the wait.
		TestLogin.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
	}

	@Test
	public void scanningACustomersPayCodeHandsHimTheClerksOrder() throws Exception {
		// 店员下单
		ClerkHomeActivity clerk = enter(CLERK, ClerkHomeActivity.class);
		click(clerk, ViewIds.tv_scan_code);
		OrderManagerActivity order = next(OrderManagerActivity.class);
		((EditText) order.findViewById(ViewIds.goods_name)).setText("手机壳");
		((EditText) order.findViewById(ViewIds.goods_num)).setText("1");
		click(order, ViewIds.goods_sure);
		((EditText) order.findViewById(ViewIds.goods_money)).setText("30");
		click(order, ViewIds.order_sure);
		// The order is found by the clerk's id as its source; its flow number identifies it again
		// after the scan.
		String flowNo = row("orders", "srcCustId", "10005").getString("flowNo");

		// 顾客打开付款码
		Activity customer = TestLogin.login();
		customer.findViewById(R.id.home_saoma).performClick();
		ActivityController<TwoPayCodeActivity> codeScreen = Robolectric.buildActivity(TwoPayCodeActivity.class,
				TestLogin.nextStarted(TwoPayCodeActivity.class.getName())).setup();
		ImageView code = (ImageView) codeScreen.get().findViewById(R.id.iv_code);
		TestLogin.idleUntil(() -> code.getDrawable() != null);
		codeScreen.pause().stop().destroy();
		JSONObject payCode = row("qrcodes", "custId", "10000");
		// The scanned text joins the code's content, id and creation time with &, the same layout
		// the refused-code test builds by hand.
		String shown = payCode.getString("content") + "&" + payCode.getString("qrcodeId") + "&" + payCode.getString("crtTm");

		// 收银员扫码
		ShadowToast.reset();
		CashierHomeActivity home = enterAgain(CASHIER, CashierHomeActivity.class);
		assertTrue(texts(home.getWindow().getDecorView()).startsWith("李收银收银员"));
		scan(home, qrFrame(shown));
		assertEquals("扫码成功", ShadowToast.getTextOfLatestToast());
		// A successful scan sets the order's customer to the one whose pay code was shown.
		assertEquals("10000", row("orders", "flowNo", flowNo).getString("custId"));

		// 历史交易: each trade shows its order number
		click(home, ViewIds.ll_history_turnover);
		ListView trades = (ListView) next(ClerkTransactionDetailActivity.class).findViewById(ViewIds.xl_trans_detail);
		assertTrue(texts(row(trades, 1)), texts(row(trades, 1)).startsWith("订单编号:F32000"));
	}

	@Test
	public void aPayCodeNoLongerValidIsRefused() throws Exception {
		CashierHomeActivity home = enter(CASHIER, CashierHomeActivity.class);
		ShadowToast.reset();
		scan(home, qrFrame("{\"content\":{\"flowNo\":\"999999\",\"type\":\"fukuanma\"}}&999999&2024-01-01"));
		assertEquals("付款码已失效", ShadowToast.getTextOfLatestToast());
		// The refused scan leaves this order with an empty customer id.
		assertEquals("", row("orders", "flowNo", "O40001").getString("custId"));
	}
}

/*
 * Second step of a merchant application. It takes the text fields gathered earlier from the
 * launching Intent's extras, lets the user attach document photos on up to ten tiles, and posts
 * everything to the addBusinessBaseInfo endpoint. Each tile opens a source menu with a pair of
 * request codes. onActivityResult decodes the returned image and hands it to an upload listener,
 * and setPhotoBitmap maps both codes of a pair to the same id field and preview. The oldCertMode
 * flag, flipped by the switch button, decides which certificate tiles show, which ids the submit
 * check requires and which ids the request carries. Replies to the post (request code 101) go to
 * ApplyMerchantStep2Handler.
 */
package com.xm.agt.merchant;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedor.publib.datepicker.IconMenuPopup;
import com.leaf.util.AppUtils;
import com.zenbedor.publib.util.DialogHelper;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.callback.ActivityStack;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ApplyMerchantStep2 extends AgentBaseActivity {

	private TextView titleText3;
	private TextView switchButton;
	private LinearLayout oldCertLayout;
	private LinearLayout newCertLayout;
	/**
	 * True selects the old certificate set, sent as three ids with certType "1". False selects the
	 * new set, sent as one id with certType "0". Starts true.
	 */
	private boolean oldCertMode = true;

	@Override
	protected void loadData() {
	}

	private ImageView headdoorImage;
	private ImageView shopfaceImage;
	private ImageView roomconFirstImage;
	private ImageView khxkzOldImage;// 办公场所
	private ImageView jigouOldImage;
	private ImageView swdjImage;
	private ImageView yyzzImage;
	private ImageView khxkzOldImage2;// 银行证件
	private ImageView jigouNewImage;
	private ImageView khxkzNewImage;
	private ImageView khxkzNewImage2;

	/**
	 * Used only for the submit post. The onActivityResult parameter of the same name shadows it
	 * and carries the tile codes 0–19 instead.
	 */
	private final int requestCode = 101;
	private String agentMalPhone = "";
	private String typeCode = "";

	private String legalName = "";
	private String companyName = "";
	private String companyAddress = "";
	private String companyNo = "";
	private String staffNumber = "";
	private String contactPerson = "";
	private String contactPhone = "";
	private String bankCardHolder = "";
	private String cardNo = "";
	private String businessArea = "";
	private String saleMoney = "";
	private String addrCd = "";
	private String cardName = "";
	/**
	 * initViews overwrites this with the bnkType extra. Bundle.getString returns null for a
	 * missing key, so the "1" default lasts only until then.
	 */
	private String bnkType = "1";

	/**
	 * Server ids of uploaded photos, filled by setPhotoBitmap. An empty string means not uploaded
	 * yet, which is what the isEmpty() checks in onClick test.
	 */
	private String headdoorId = "";
	private String shopfaceId = "";
	private String roomconFirstId = "";
	private String roomconLastId = "";

	private String jigouOldId = "";
	private String bankAccountId = "";
	private String swdjId = "";
	private String yyzzId = "";
	private String jigouNewId = "";

	/**
	 * The title-bar submit button, assigned in setupTitleBar, which also serves as the anchor view
	 * for the photo source popup.
	 */
	private View submitView;

	Handler handler = new ApplyMerchantStep2Handler(this);

	/**
	 * Builds the request from the fields read in initViews plus the photo ids, then posts it. With
	 * no known location it only shows a toast and sends nothing. cardId and cardUpId come from
	 * static ActivityStack fields, not from this screen.
	 */
	private void submitBusinessInfo(String type, boolean oldCertMode) {
		if ((ActivityStack.location == null)) {
			ToastHelper.show(this, "无法获取您的位置信息！");
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("type", type);
			map.put("busName", companyName);
			map.put("legalName", legalName);
			map.put("busNum", companyNo);
			map.put("busAddr", companyAddress);
			map.put("addrCd", addrCd);
			map.put("staffNum", staffNumber);
			map.put("contactPerson", contactPerson);
			map.put("contactNum", contactPhone);
			map.put("cardNo", cardNo);
			map.put("cardName", cardName);
			map.put("cardBodyName", bankCardHolder);
			map.put("cardId", ActivityStack.cardId);
			map.put("cardUpId", ActivityStack.cardUpId);
			map.put("bnkType", bnkType);
			map.put("typeCode", typeCode);
			// bankAccountId becomes null if setPhotoBitmap received a null id, and it is then sent
			// as an empty string.
			if (bankAccountId == null) {
				map.put("bankAccountId", "");
			} else {
				map.put("bankAccountId", bankAccountId);
			}
			// Only the ids of the current mode are sent, so photos uploaded while the other mode
			// was active are left out of the request.
			if (oldCertMode == false) {
				map.put("certType", "0");
				map.put("theNewId", jigouNewId);
				Log.e("新证id:", "" + jigouNewId);
			} else {
				map.put("certType", "1");
				map.put("licenseId", yyzzId);
				map.put("orgCodeId", jigouOldId);
				map.put("taxRegId", swdjId);
			}
			// Type "3" adds nothing beyond the common fields. Type "4", the only value onClick
			// passes, adds area, sales, agent phone, storefront and roomcon photo ids, and busType
			// "0".
			if ("3".equals(type)) {
			} else if ("4".equals(type)) {
				map.put("businessArea", businessArea);
				// saleMoney is scaled by 100 before formatting, so "12.5" becomes 1250.0. It must
				// parse as a double, since Double.parseDouble throws on null or non-numeric text.
				map.put("monthSale",
						DialogHelper.formatAmount(Double.parseDouble(saleMoney) * 100));
				map.put("agentMal", agentMalPhone);
				map.put("doorId", headdoorId);
				map.put("storeFrontId", shopfaceId);
				map.put("zfhtsId", roomconFirstId);
				map.put("zfhtwId", roomconLastId);
				map.put("busType", "0");
			}
			AgentApi.getInstance().postRequest(UrlPaths.addBusinessBaseInfo,
					ApplyMerchantStep2.this,
					ApplyMerchantStep2.this.handler, requestCode, map);
		}

	}

	/**
	 * Copies the first-step values out of the extras. Several keys differ from the fields they
	 * fill (userName to legalName, companyAccount to cardNo, busyArea to businessArea), so
	 * renaming a key must be matched on the sending side.
	 */
	private void initViews() {
		Bundle b = getIntent().getExtras();
		agentMalPhone = b.getString("agentMalPhone");

		legalName = b.getString("userName");
		companyName = b.getString("companyName");
		companyAddress = b.getString("companyAddress");
		companyNo = b.getString("companyNo");
		staffNumber = b.getString("userNumber");
		contactPerson = b.getString("userConnect");
		contactPhone = b.getString("userPhone");
		bankCardHolder = b.getString("userBankCard");
		cardNo = b.getString("companyAccount");
		businessArea = b.getString("busyArea");
		saleMoney = b.getString("saleMoney");
		addrCd = b.getString("addrCd");
		cardName = b.getString("cardName");
		bnkType = b.getString("bnkType");
		typeCode = b.getString("typeCode");
		Log.e("bnkType:", bnkType);
	}

	/**
	 * Dereferences every tile field, so it must run after those views are looked up in
	 * createContentView. onClick tells the tiles apart by view id.
	 */
	private void bindClickListeners() {
		switchButton.setOnClickListener(this);
		headdoorImage.setOnClickListener(this);
		shopfaceImage.setOnClickListener(this);
		roomconFirstImage.setOnClickListener(this);
		khxkzOldImage.setOnClickListener(this);
		jigouOldImage.setOnClickListener(this);
		swdjImage.setOnClickListener(this);
		yyzzImage.setOnClickListener(this);
		khxkzOldImage2.setOnClickListener(this);
		jigouNewImage.setOnClickListener(this);
		khxkzNewImage.setOnClickListener(this);
	}

	@Override
	protected View createContentView() {
		// Views are looked up before bindClickListeners runs, because that method dereferences the
		// fields. The view with id roomcon_last is stored in khxkzOldImage, and setPhotoBitmap's
		// position 3 shows its preview there.
		View contentView = View.inflate(getApplication(),
				ResLayout.xm_activity_apply_merchant_step2, null);
		titleText3 = (TextView) contentView
				.findViewById(ViewIds.tv_apply_merchant_old_new);
		switchButton = (TextView) contentView
				.findViewById(ViewIds.tv_apply_merchant_set_old_new);
		oldCertLayout = (LinearLayout) contentView
				.findViewById(ViewIds.ll_apply_merchant_old);
		newCertLayout = (LinearLayout) contentView
				.findViewById(ViewIds.ll_apply_merchant_new);
		headdoorImage = (ImageView) contentView
				.findViewById(ViewIds.iv_am_step2_headdoor);
		shopfaceImage = (ImageView) contentView
				.findViewById(ViewIds.iv_am_step2_shopface);
		roomconFirstImage = (ImageView) contentView
				.findViewById(ViewIds.iv_am_step2_roomcon_first);
		khxkzOldImage = (ImageView) contentView
				.findViewById(ViewIds.iv_am_step2_roomcon_last);
		jigouOldImage = (ImageView) contentView
				.findViewById(ViewIds.iv_am_step2_jigou_old);
		swdjImage = (ImageView) contentView
				.findViewById(ViewIds.iv_am_step2_swdj);
		yyzzImage = (ImageView) contentView
				.findViewById(ViewIds.iv_am_step2_yyzz);
		khxkzOldImage2 = (ImageView) contentView
				.findViewById(ViewIds.iv_am_step2_khxkz_old);
		jigouNewImage = (ImageView) contentView
				.findViewById(ViewIds.iv_am_step2_jigou_new);
		khxkzNewImage = (ImageView) contentView
				.findViewById(ViewIds.iv_am_step2_khxkz_new);
		khxkzNewImage2 = (ImageView) contentView
				.findViewById(ViewIds.iv_am_step2_khxkz_new);
		// Registers this screen in the shared static ActivityStack.activities list.
		ActivityStack.activities.add(this);
		bindClickListeners();
		initViews();
		return contentView;
	}

	/**
	 * index (0–9) and index2 (10–19) are the two request codes of one tile, and both go to
	 * ApplyMerchantPhotoDialogListener. onActivityResult reads codes below 10 as a returned
	 * content Uri and codes above 9 as a photo in the temp file.
	 */
	public void showPickImageDialog(final int index, final int index2) {
		new IconMenuPopup().show(
				this,
				submitView,
				"选择图片",
				new String[] { "图库", "相机" },
				new int[] { DrawableIds.xm01_agent_me_icon_big2,
						DrawableIds.xm01_agent_me_icon_big1 },
				new ApplyMerchantPhotoDialogListener(this, index, index2));
	}

	@Override
	protected void setupTitleBar(ImageView iv_left, TextView tv_left,
			ImageView iv_right, TextView tv_right, TextView tv_share) {
		tv_left.setText("申请商户");
		tv_share.setText("提交");
		tv_share.setVisibility(View.VISIBLE);
		tv_share.setOnClickListener(this);
		// Kept so that showPickImageDialog has a view to anchor its popup on.
		this.submitView = tv_share;
	}

	/**
	 * Each tile has two positions, n and n+10, so a result from either request code lands in the
	 * same id field and preview. For example, 1 and 11 both set shopfaceId. Positions outside 0–19
	 * change nothing.
	 */
	public void setPhotoBitmap(String id, int position, Bitmap photo) {
		if (position == 0 || position == 10) {
			headdoorId = id;
			headdoorImage.setImageBitmap(photo);
			Log.e("id_headdoor:", headdoorId);
		} else if (position == 1 || position == 11) {
			shopfaceId = id;
			shopfaceImage.setImageBitmap(photo);
			Log.e("id_shopface:", shopfaceId);
		} else if (position == 2 || position == 12) {
			roomconFirstId = id;
			roomconFirstImage.setImageBitmap(photo);
			Log.e("id_roomcon1:", roomconFirstId);
		} else if (position == 3 || position == 13) {
			roomconLastId = id;
			khxkzOldImage.setImageBitmap(photo);
			Log.e("id_roomcon2:", roomconLastId);
		} else if (position == 4 || position == 14) {
			jigouOldId = id;
			jigouOldImage.setImageBitmap(photo);
			Log.e("id_jigou_old:", jigouOldId);
		} else if (position == 5 || position == 15) {
			swdjId = id;
			swdjImage.setImageBitmap(photo);
			Log.e("id_swdj:", swdjId);
		} else if (position == 6 || position == 16) {
			yyzzId = id;
			yyzzImage.setImageBitmap(photo);
			Log.e("id_yyzz:", yyzzId);
		} else if (position == 7 || position == 17) {
			// Positions 7 and 9 both write bankAccountId, so the last upload wins regardless of
			// certificate mode.
			bankAccountId = id;
			khxkzOldImage2.setImageBitmap(photo);
			Log.e("bankAccountId:", bankAccountId);
		} else if (position == 8 || position == 18) {
			jigouNewId = id;
			jigouNewImage.setImageBitmap(photo);
			Log.e("id_jigou_new:", jigouNewId);
		} else if (position == 9 || position == 19) {
			bankAccountId = id;
			khxkzNewImage.setImageBitmap(photo);
			Log.e("bankAccountId:", bankAccountId);
		}
	}

	/**
	 * Cancelled results are ignored. Codes above 9 decode the fixed temp file, and all others read
	 * the Uri from data. Both paths decode at roughly 800×800 before uploading.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (Activity.RESULT_OK == resultCode) {
			if (requestCode > 9) {
				// The path is fixed, so each capture replaces the file the previous one used.
				File pictureDir = new File(Environment
						.getExternalStorageDirectory() + "/temp");
				File photoFiile = new File(pictureDir, "temp1111");
				String filename = photoFiile.getAbsolutePath();

				Bitmap photo = AppUtils.decodeSampledFile(filename, 800, 800);
				// A null bitmap means the temp file was missing or could not be decoded. The user
				// is asked to retry and nothing is uploaded.
				if (photo == null) {
					ToastHelper.show(getApplication(), "拍照失败，请重试");
					return;
				}

				// The camera path uses ApplyMerchantUploadListener and the gallery path uses
				// ApplyMerchantUploadRetryListener. Each receives the request code and the bitmap.
				AgentApi.getInstance().uploadBitmap(this, photo,
						new ApplyMerchantUploadListener(this,
								requestCode, photo));
				System.gc();

			} else if (requestCode < 10) {
				Uri originalUri = data.getData(); // 获得图片的URI原始路径
				ContentResolver cr = getApplication().getContentResolver();
				Bitmap photo;
				try {
					photo = AppUtils.decodeSampledUri(cr, originalUri, 800, 800);
					AgentApi.getInstance().uploadBitmap(this, photo,
							new ApplyMerchantUploadRetryListener(this,
									requestCode, photo));
					System.gc();
				} catch (Exception e) {
					e.printStackTrace();
					LoadingUtils.dismiss();
					ToastHelper.show(getApplication(), "图片上传失败，请重新选择");
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Flips oldCertMode and swaps the visible certificate group. INVISIBLE keeps the hidden
		// group's space in the layout.
		if (v.getId() == ViewIds.tv_apply_merchant_set_old_new) {
			if (oldCertMode == false) {
				oldCertMode = true;
				titleText3.setText("机构相关证件(旧证)");
				switchButton.setText("企业新证");
				oldCertLayout.setVisibility(View.VISIBLE);
				newCertLayout.setVisibility(View.INVISIBLE);
			} else if (oldCertMode == true) {
				oldCertMode = false;
				titleText3.setText("机构相关证件(新证)");
				switchButton.setText("企业旧证");
				newCertLayout.setVisibility(View.VISIBLE);
				oldCertLayout.setVisibility(View.INVISIBLE);
			}
		} else if (v.getId() == ViewIds.bar_right_tvshape) {
			// Submit always needs the headdoor and shopface ids, plus jigouNewId in new mode or
			// jigouOldId, swdjId and yyzzId in old mode. Roomcon and bank account photos are not
			// checked. For example, old mode with an empty swdjId shows the old-certificate toast
			// and posts nothing.
			if (!headdoorId.isEmpty() && !shopfaceId.isEmpty()) {
				if (oldCertMode == false) {
					if (jigouNewId.isEmpty()) {
						ToastHelper.show(getApplication(), "请重新上传机构新证相关证件");
						return;
					}
				} else {
					if (jigouOldId.isEmpty() || swdjId.isEmpty()
							|| yyzzId.isEmpty()) {
						ToastHelper.show(getApplication(), "请重新上传机构旧证相关证件");
						return;
					}
				}
				// ActivityStack.push runs right after submitBusinessInfo returns, whether the post
				// was queued or refused for lack of location.
				submitBusinessInfo("4", oldCertMode);
				ActivityStack.push(this);
			} else {
				ToastHelper.show(getApplication(), "请重新上传法人相关证件");
			}
		} else if (v.getId() == ViewIds.iv_am_step2_headdoor) {
			// Each tile passes its pair (n, n+10), matching the position pairs that setPhotoBitmap
			// handles.
			showPickImageDialog(0, 10);
		} else if (v.getId() == ViewIds.iv_am_step2_shopface) {
			showPickImageDialog(1, 11);
		} else if (v.getId() == ViewIds.iv_am_step2_roomcon_first) {
			showPickImageDialog(2, 12);
		} else if (v.getId() == ViewIds.iv_am_step2_roomcon_last) {
			showPickImageDialog(3, 13);
		} else if (v.getId() == ViewIds.iv_am_step2_jigou_old) {
			showPickImageDialog(4, 14);
		} else if (v.getId() == ViewIds.iv_am_step2_swdj) {
			showPickImageDialog(5, 15);
		} else if (v.getId() == ViewIds.iv_am_step2_yyzz) {
			showPickImageDialog(6, 16);
		} else if (v.getId() == ViewIds.iv_am_step2_khxkz_old) {
			showPickImageDialog(7, 17);
		} else if (v.getId() == ViewIds.iv_am_step2_jigou_new) {
			showPickImageDialog(8, 18);
		} else if (v.getId() == ViewIds.iv_am_step2_khxkz_new) {
			showPickImageDialog(9, 19);
		}
	}
}

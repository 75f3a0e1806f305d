/*
 * Second step of an agent application: it collects certificate images, then submits them with the
 * business details passed in from the previous screen. createContentView binds the views,
 * registers click listeners and copies the intent extras into fields. Tapping a certificate image
 * records which slot is being filled in pickTarget and opens a gallery/camera popup.
 * onActivityResult decodes the chosen image and passes it to an upload listener along with this
 * activity. onImagePicked stores the returned id in the field matching pickTarget. The title bar's
 * submit text then builds the request in submitBusinessInfo, checking the old-certificate or
 * new-certificate ids depending on switched.
 */
package com.xm.agt.agent;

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

public class ApplyAgentStep2 extends AgentBaseActivity {
    private TextView titleText2, switchButton;
    private String licenseId,orgCodeId,taxRegId,theNewId;
    private String cardName;
    private LinearLayout oldCertLayout, newCertLayout;
    private ImageView oldBusinessLicenseImage, oldOpeningLicenseImage, taxRegImage, orgCodeImage, newBusinessLicenseImage, newOpeningLicenseImage;
    /**
     * false shows the old-certificate layout and submits certType "1" with licenseId, orgCodeId
     * and taxRegId. true shows the new-certificate layout and submits certType "0" with theNewId.
     */
    private boolean switched = false;

    /**
     * Request code passed to postRequest for the submit call. In onActivityResult the parameter of
     * the same name shadows it, so the checks there compare the incoming code.
     */
    private final int requestCode = 101;
    
    private String userName = "", companyName = "", companyAddress = "", companyNo = "";
    private String userNumber = "", contactPerson = "", contactNum = "";
    private String cardBodyName = "", companyAccount = "", addrCd = "";
    private View submitButton;

    /**
     * Slot the next picked image belongs to: 1 old opening license, 2 old business license, 3 new
     * opening license, 4 new business license, 5 tax registration, 6 organization code. -1 until
     * an image is tapped, and in that state onImagePicked changes nothing.
     */
    private int pickTarget = -1;
    private String bankAccountId = "";
    private final int imageSize = 784;
    private String bnkType = "1";

    @Override
    protected View createContentView() {
        View rootView = View.inflate(getApplication(), ResLayout.xm_activity_open_agent_step, null);
        titleText2 = (TextView) rootView.findViewById(ViewIds.tv_apply_merchant_old_new);
        switchButton = (TextView) rootView.findViewById(ViewIds.tv_apply_merchant_set_old_new);
        
        oldCertLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_apply_agent_old);
        newCertLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_apply_agent_new);
        
        newOpeningLicenseImage = (ImageView) rootView.findViewById(ViewIds.iv_opening_license_new);
        newBusinessLicenseImage = (ImageView) rootView.findViewById(ViewIds.iv_business_license_new);
        taxRegImage = (ImageView) rootView.findViewById(ViewIds.iv_tax_registration);
        orgCodeImage = (ImageView) rootView.findViewById(ViewIds.iv_organization_code);
        
        oldOpeningLicenseImage = (ImageView) rootView.findViewById(ViewIds.iv_opening_license_old);
        oldBusinessLicenseImage = (ImageView) rootView.findViewById(ViewIds.iv_business_license_old);
        
        // Registers this screen in the shared ActivityStack list so other code holding that list
        // can reach it.
        ActivityStack.activities.add(this);
        
        setClickListeners();
        // Reads the extras after the views are bound; the extras only fill fields and touch no
        // views.
        loadIntentExtras();

        return rootView;
    }

    @Override
    protected void setupTitleBar(ImageView leftIcon, TextView absTxt, ImageView rightIcon, TextView autoTxt, TextView downloadTxt) {
        absTxt.setText("申请代理商");
        downloadTxt.setText("提交");
        downloadTxt.setVisibility(View.VISIBLE);
        downloadTxt.setOnClickListener(this);
        // Kept as the anchor view for the image-source popup opened by initViews.
        submitButton = downloadTxt;
    }

    /**
     * Routes an uploaded image id and its preview by pickTarget. Slots 1 and 3 both write
     * bankAccountId, so whichever opening license was picked last is the one submitted, whichever
     * layout is showing. For example, pickTarget 5 stores the id in taxRegId and shows the bitmap
     * in taxRegImage.
     */
    public void onImagePicked(String imageId, Bitmap bitmap) {
        if (this.pickTarget == 1) {
            bankAccountId = imageId;
            oldOpeningLicenseImage.setImageBitmap(bitmap);
            Log.e("bankAccountId:", bankAccountId);
        } else if (pickTarget == 2) {
            licenseId = imageId;
            oldBusinessLicenseImage.setImageBitmap(bitmap);
            Log.e("licenseId:", licenseId);
        } else if (pickTarget == 3) {
            bankAccountId = imageId;
            newOpeningLicenseImage.setImageBitmap(bitmap);
            Log.e("bankAccountId:", bankAccountId);
        } else if (pickTarget == 4) {
            theNewId = imageId;
            newBusinessLicenseImage.setImageBitmap(bitmap);
            Log.e("theNewId:", theNewId);
        } else if (pickTarget == 5) {
            taxRegId = imageId;
            taxRegImage.setImageBitmap(bitmap);
            Log.e("taxRegId:", taxRegId);
        } else if (pickTarget == 6) {
            orgCodeId = imageId;
            orgCodeImage.setImageBitmap(bitmap);
            Log.e("orgCodeId:", orgCodeId);
        }
    }

    @Override
    protected void loadData() {

    }

    public void initViews() {
        // The two labels and two icons are index-paired (gallery, then camera).
        // ApplyAgentPhotoListener gets this activity so the selection can start the matching pick.
        new IconMenuPopup().show(this, submitButton, "选择图片", new String[]{"图库", "相机"}, new int[]{DrawableIds.xm01_agent_me_icon_big2, DrawableIds.xm01_agent_me_icon_big1}, new ApplyAgentPhotoListener(this));
    }

    /**
     * Checks the old-certificate ids in a fixed order: business license, then organization code,
     * then tax registration. It shows a toast only for the first one that is null or empty.
     * Returns true only when all three are set.
     */
    public boolean checkCertFiles() {
        boolean valid = false;

        if (licenseId == null || licenseId.equals("")) {
            ToastHelper.show(this, "请上传营业执照 证！");
        }else if(orgCodeId == null||orgCodeId.equals("")){
        	ToastHelper.show(this, "请上传组织机构代码证！");
        }else if(taxRegId == null||taxRegId.equals("")){
        	ToastHelper.show(this, "请上传税务登记证！");
        }else{
            valid = true;
        }
        
        return valid;
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Code 1 is the camera path: the photo is read back from the fixed file temp1111 under
            // the external "temp" directory and decoded at up to 800x800. A null decode shows a
            // retry toast and uploads nothing.
            if (requestCode == 1) {
                File cameraFile = new File(Environment.getExternalStorageDirectory() + "/temp");
                
                Bitmap cameraBitmap = AppUtils.decodeSampledFile(new File(cameraFile, "temp1111").getAbsolutePath(), 800, 800);
                if (cameraBitmap == null) {
                    ToastHelper.show(this, "拍照失败，请重试！");
                    return;
                }
                AgentApi.getInstance().uploadBitmap(this, cameraBitmap, new ApplyAgentImageUploadListener(this, cameraBitmap));
                System.gc();
            } else if (requestCode == 2) {
                Uri uri = data.getData();
                ContentResolver contentResolver = getApplication().getContentResolver();
                try {
                    Bitmap galleryBitmap = AppUtils.decodeSampledUri(contentResolver, uri, 800, 800);
                    AgentApi.getInstance().uploadBitmap(this, galleryBitmap, new ApplyAgentLicenseUploadListener(this, galleryBitmap));
                    System.gc();
                } catch(Exception ex) {
                    ex.printStackTrace();
                    LoadingUtils.dismiss();
                    ToastHelper.show(this, "图片上传失败，请重新选择！");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.tv_apply_merchant_set_old_new) {
        	// Toggles between the two certificate layouts. The header text and button label always
        	// name the layout currently hidden, so the button reads as the way to switch.
        	if(!switched){
        		switched=true;
        		titleText2.setText("机构相关证件(新证)");
        		switchButton.setText("企业旧证");
        		newCertLayout.setVisibility(View.VISIBLE);
        		oldCertLayout.setVisibility(View.GONE);
        	}
            else if(switched){
            	switched=false;
            	titleText2.setText("机构相关证件(旧证)");
            	switchButton.setText("企业新证");
            	oldCertLayout.setVisibility(View.VISIBLE);
            	newCertLayout.setVisibility(View.GONE);
        	}
        }
        
        if (view.getId() == ViewIds.iv_opening_license_old) {
            this.pickTarget = 1;
            initViews();
        }
        if (view.getId() == ViewIds.iv_business_license_old) {
            this.pickTarget = 2;
            initViews();
        }
        if (view.getId() == ViewIds.iv_opening_license_new) {
            pickTarget = 3;
            initViews();
        }
        if (view.getId() == ViewIds.iv_business_license_new) {
            pickTarget = 4;
            initViews();
        }
        if (view.getId() == ViewIds.iv_tax_registration) {
            pickTarget = 5;
            initViews();
        }
        if (view.getId() == ViewIds.iv_organization_code) {
            pickTarget = 6;
            initViews();
        }
        // The title bar's submit text is expected to carry this id. The screen is pushed onto
        // ActivityStack right after the call, even when submitBusinessInfo returned early on a
        // failed check.
        if(view.getId() == ViewIds.bar_right_tvshape){
            submitBusinessInfo("3",switched);
            ActivityStack.push(ApplyAgentStep2.this);
        }
    }

    /**
     * Requires the launching intent to carry extras. Several keys differ from the field names:
     * userConnect fills contactPerson, userPhone fills contactNum, userBankCard fills
     * cardBodyName. Missing keys leave the field null and replace the "" default.
     */
    private void loadIntentExtras() {
        Bundle extras = getIntent().getExtras();
        userName = extras.getString("userName");
        companyName = extras.getString("companyName");
        companyAddress = extras.getString("companyAddress");
        companyNo = extras.getString("companyNo");

        userNumber = extras.getString("userNumber");
        contactPerson = extras.getString("userConnect");
        contactNum = extras.getString("userPhone");

        cardBodyName = extras.getString("userBankCard");
        companyAccount = extras.getString("companyAccount");
        addrCd = extras.getString("addrCd");

        cardName = extras.getString("cardName");

        bnkType=extras.getString("bnkType");
        Log.e("bnkType:", bnkType);
    }

    private void setClickListeners() {
        switchButton.setOnClickListener(this);
        newOpeningLicenseImage.setOnClickListener(this);
        newBusinessLicenseImage.setOnClickListener(this);
        taxRegImage.setOnClickListener(this);
        orgCodeImage.setOnClickListener(this);
        oldOpeningLicenseImage.setOnClickListener(this);
        oldBusinessLicenseImage.setOnClickListener(this);
    }

    /**
     * Receives the submit response; it is built with this activity, so the reply can act on this
     * screen.
     */
    Handler handler = new ApplyAgentSuccessHandler(this);

    /**
     * Sends nothing without a location in ActivityStack. It then fills the common fields, sending
     * a null bankAccountId as "". Next it validates and adds the certificate ids for the mode
     * chosen by format, returning early with a toast if any are missing. Only "3" is passed from
     * this class, so the type "4" extras are not added by this screen.
     */
    private void submitBusinessInfo(String type, boolean format) {
        if (ActivityStack.location == null) {
            ToastHelper.show(this, "无法获取您的位置信息！");
        } else {
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("type", type);
            paramsMap.put("busName", companyName);
            paramsMap.put("legalName", userName);
            paramsMap.put("busNum", companyNo);
            paramsMap.put("busAddr", companyAddress);
            paramsMap.put("addrCd", addrCd);
            paramsMap.put("staffNum", userNumber);
            paramsMap.put("contactPerson", contactPerson);
            paramsMap.put("contactNum", contactNum);
            paramsMap.put("cardNo", companyAccount);
            paramsMap.put("cardName", cardName);
            paramsMap.put("cardBodyName", cardBodyName);
            paramsMap.put("cardId", ActivityStack.cardId);
            paramsMap.put("cardUpId", ActivityStack.cardUpId);
            paramsMap.put("bnkType", bnkType);
            if(bankAccountId == null) {
                paramsMap.put("bankAccountId", "");
            } else {
                paramsMap.put("bankAccountId", bankAccountId);
            }
            
            if(format){
            	paramsMap.put("certType", "0");
            	if(this.theNewId==null||theNewId.equals("")){
            		ToastHelper.show(this, "请选择新证！");
            		return;
            	}else{
            		paramsMap.put("theNewId", this.theNewId);
            	}
            }else{
            	paramsMap.put("certType", "1");
            	if(checkCertFiles()){
            		paramsMap.put("licenseId", this.licenseId);
            		paramsMap.put("orgCodeId", this.orgCodeId);
            		paramsMap.put("taxRegId", this.taxRegId);
            	}else{
            		return;
            	}
            }
            if("3".equals(type)) {

            } else if("4".equals(type)) {
                paramsMap.put("taxRegId", "");
                paramsMap.put("businessArea", "");
                paramsMap.put("monthSale", "");
                paramsMap.put("agentMal", "13000000000");
                paramsMap.put("storeFrontId", "");
                paramsMap.put("zfhtsId", "");
            }
            AgentApi.getInstance().postRequest(UrlPaths.addBusinessBaseInfo, this, this.handler, requestCode, paramsMap);
        }
    }
}

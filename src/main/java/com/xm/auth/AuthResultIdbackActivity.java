/*
 * Screen for the second side of an ID card. It launches a scanner as soon as it is created, fills
 * its image and text views from the scanner's JSON reply, and returns the scanned authority and
 * validity dates to its caller. The text lives in the three string fields and the image lives in
 * AuthBitmaps.frontBitmap, and commitResult checks both before setting RESULT_OK. Tapping the
 * image or the retake view scans again, while the name and date views open a text dialog and a
 * date picker.
 */
package com.xm.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbedor.opencv.card.IDCardBackActivity;
import com.zenbedor.opencv.face.ImageHolder;
import com.zenbedor.publib.datepicker.DatePickerPopup;

import org.json.JSONObject;

public class AuthResultIdbackActivity extends Activity implements View.OnClickListener {
  /**
   * Filled from the scanner's reply; commitResult requires this and validDate2 to be non-empty.
   */
  String authority = "";
  String validDate1 = "";
  String validDate2 = "";
  TextView nameView;
  TextView dateView;
  private ImageView imageView;
  
  /**
   * Request code 1 is what onActivityResult matches to recognise this scan's reply.
   */
  private void startBackScan() {
    Intent intent = new Intent(this, IDCardBackActivity.class);
    startActivityForResult(intent, 1);
  }

  /**
   * Data is returned only when authority, validDate2 and the image are all present; validDate1 is
   * sent but not checked. Otherwise finish() runs with no result set, so the caller gets the
   * default cancelled result.
   */
  private void commitResult() {
    Intent intent;
    if ((!TextUtils.isEmpty(this.authority))
        && (!TextUtils.isEmpty(this.validDate2))
        && (AuthBitmaps.frontBitmap != null)) {
      intent = new Intent();
      intent.putExtra("authority", this.authority);
      intent.putExtra("validdate1", this.validDate1);
      intent.putExtra("validdate2", this.validDate2);
      setResult(RESULT_OK, intent);
    }
    finish();
  }

  @Override
  protected void onActivityResult(int reqCode, int resultCode, Intent intent) {
    // Success path: the data extra is JSON whose result object holds authority, validdate1 and
    // validdate2. The date view joins the two dates with a dash, e.g. A and B show as A-B.
    if ((resultCode == RESULT_OK) && (reqCode == 1)) {
      try {
        JSONObject result =
            new JSONObject(intent.getStringExtra("data")).getJSONObject("result");
        this.authority = result.getString("authority");
        this.validDate1 = result.getString("validdate1");
        this.validDate2 = result.getString("validdate2");
        AuthBitmaps.frontBitmap = ImageHolder.getBitmap();
        this.imageView.setImageBitmap(AuthBitmaps.frontBitmap);
        this.nameView.setText(this.authority);
        this.dateView.setText(new StringBuilder(String.valueOf(this.validDate1)).append("-")
            .append(this.validDate2).toString());
      } catch (Exception e) {
      }
    }
    // Returns unless the scanner replied with result code 11 on request 1; in that case only the
    // image is taken and both text views are cleared.
    while ((resultCode != 11) || (reqCode != 1)) {
      return;
    }
    try {
      AuthBitmaps.frontBitmap = ImageHolder.getBitmap();
      this.imageView.setImageBitmap(AuthBitmaps.frontBitmap);
      this.nameView.setText("");
      this.dateView.setText("");
    } catch (Exception e) {
    }
  }

  @Override
  public void onClick(View clickedView) {
    int id = clickedView.getId();
    if (id == ViewIds.back) {
      finish();
    } else if ((id != ViewIds.back_retake) && (id != ViewIds.back_iv)) {
      if (id == ViewIds.back_commit) {
        commitResult();
      } else if (id == ViewIds.back_name) {
        EditText input = new EditText(this);
        // The dialog's confirm button hands the EditText to IdBackValidityDialogListener; cancel
        // has no listener and just dismisses.
        new AlertDialog.Builder(this).setTitle("输入信息")
            .setIcon(android.R.drawable.ic_dialog_info).setView(input)
            .setPositiveButton("确定", new IdBackValidityDialogListener(this, input))
            .setNegativeButton("取消", null).show();
      } else if (id == ViewIds.back_date) {
        new DatePickerPopup().show(this, "输入开始时间", new IdBackValidityPickCallback(this));
      }
    } else {
      startBackScan();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The scan starts before the layout is set, so the scanner opens at once. The views below are
    // bound within this same onCreate, before any onActivityResult can reach them.
    startBackScan();
    setContentView(LayoutIds.auth_activity_result_idback);
    findViewById(ViewIds.back).setOnClickListener(this);
    findViewById(ViewIds.back_retake).setOnClickListener(this);
    findViewById(ViewIds.back_commit).setOnClickListener(this);
    this.imageView = ((ImageView) findViewById(ViewIds.back_iv));
    this.nameView = ((TextView) findViewById(ViewIds.back_name));
    this.dateView = ((TextView) findViewById(ViewIds.back_date));
    // The image, name and date views all route their clicks through onClick.
    this.imageView.setOnClickListener(this);
    this.nameView.setOnClickListener(this);
    this.dateView.setOnClickListener(this);
  }
}

/*
 * Receives the address picked while creating an office. The province, city, county and town names
 * are joined without separators into the activity's address text, and the area code is kept in
 * addCode for later use.
 */
package com.xm.agt.merchant;

import com.zenbedor.publib.datepicker.AddressCallback;

/**
 * 新建网点选择完地址后的回调处理器
 */
class CreateOfficeCallback implements AddressCallback {

    final CreateCherkbossOfficeActivity activity;

    CreateOfficeCallback(CreateCherkbossOfficeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressSelected(String provinceText, String cityText,
                                  String CountyText, String townText, String areaCode) {
        activity.provinceText.setText(provinceText + cityText + CountyText + townText);
        activity.addCode = areaCode;
    }
}

/*
 * Takes the address picker's result for the first application step, keeping the code on the
 * activity and showing province, city, region and street joined with no separator.
 */
package com.xm.agt.merchant;

import com.zenbedor.publib.datepicker.AddressCallback;

class ApplyMerchantRegionListener implements AddressCallback {

    final ApplyMerchantStep1 activity;

    ApplyMerchantRegionListener(ApplyMerchantStep1 activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressSelected(String province, String city, String region, String street, String code) {
        activity.addressCode = code;
        activity.provinceText.setText(new StringBuilder().append(province).append(city).append(region).append(street).toString());
    }
}

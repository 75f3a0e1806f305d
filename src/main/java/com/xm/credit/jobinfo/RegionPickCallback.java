/*
 * Receives an address pick for a StudentMessageFragment. The first four strings are shown joined
 * with no separator, and only the fifth is kept, as the owner's provinceCode.
 */
package com.xm.credit.jobinfo;

import com.zenbedor.publib.datepicker.AddressCallback;

class RegionPickCallback implements AddressCallback {
    final StudentMessageFragment owner;
    RegionPickCallback(StudentMessageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAddressSelected(String sz, String sz1, String sz2, String sz3,
                                  String sz4) {
        owner.tv_sx_stu_addr.setText(sz + sz1 + sz2 + sz3);
        owner.provinceCode = sz4;
    }
}

/*
 * Re-checks the job form once a second and either enables the owner fragment's next button or
 * greys it out. Each run reads the eight trimmed text inputs and the three picker-held values on
 * the owner, then reposts itself through the owner's handler. The check keeps looping until the
 * owner removes the callback.
 */
package com.xm.credit.jobinfo;

import com.xm.credit.CreditDrawableRes;

class ButtonStateTicker implements Runnable {
    final WorkerMessageFragment owner;
    ButtonStateTicker(WorkerMessageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String companyName = owner.companyNameInput.getText().toString().trim();
        String primarySchName = owner.primarySchoolInput.getText().toString().trim();
        String companyBossName = owner.bossNameInput.getText().toString().trim();
        String companyMobile = owner.companyMobileInput.getText().toString().trim();
        String bffName = owner.bffNameInput.getText().toString().trim();
        String bffMobile = owner.bffMobileInput.getText().toString().trim();
        String bankCard = owner.bankCardInput.getText().toString().trim();
        String wages = owner.wagesInput.getText().toString().trim();


        // All eleven values must be non-empty after trimming; a single blank leaves the button
        // unclickable with the gray background.
        if (!owner.isBlankText(companyName) && !owner.isBlankText(owner.companyProperty) &&!owner.isBlankText(owner.workYears) &&
                !owner.isBlankText(primarySchName) && !owner.isBlankText(companyBossName) &&!owner.isBlankText(companyMobile) && !owner.isBlankText(bffName)
                && !owner.isBlankText(bffMobile) && !owner.isBlankText(bankCard) && !owner.isBlankText(owner.payDay) && !owner.isBlankText(wages)) {
            owner.nextButton.setClickable(true);
            owner.nextButton.setBackgroundResource(CreditDrawableRes.pub_shape_roundrectangel_blue01);

        } else {
            owner.nextButton.setClickable(false);
            owner.nextButton.setBackgroundResource(CreditDrawableRes.pub_shape_roundrectangel_gray01);
        }
        // Reposts the owner's shared ticker instance, the same one onDestroy removes to end the
        // loop.
        owner.handler.postDelayed(owner.buttonStateTicker, 1000L);
    }
}

/*
 * Caches one loan row's child views so FpdListAdapter looks them up once per inflated row and
 * reuses them through the view's tag when the row is recycled.
 */
package com.leaf.account;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 账户一条记录ViewHolder
 *
 */
class FpdItemViewHolder {
    final AccountActivity activity;

    FpdItemViewHolder(AccountActivity activity) {
        this.activity = activity;
    }

    LinearLayout detailLayout;
    LinearLayout beforeNowLayout;
    TextView actimeText, contractText, rateText, installmentText, payDayText,
            totalAcMoneyText, applyReturnText;
    Button beforePayButton, nowPayButton;
}

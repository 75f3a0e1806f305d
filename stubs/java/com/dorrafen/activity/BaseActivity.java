package com.dorrafen.activity;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the host activity under the name the card-input screen casts to
 * (the same as com.dorrafen.superpayment.ui.activities.BaseActivity).
 */
public class BaseActivity extends com.dorrafen.superpayment.ui.activities.BaseActivity {
}

/*
 * Starts a payment for an order number through the payment plugin, and initialises that plugin
 * with the app's Application.
 */
package com.zenbedor.publib.payment;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.dorrafen.superpayment.SuperPaymentPlugin;

public class PaymentHelper
{
    private static String environment;

    public static void pay(Activity activity, String orderNo)
    {
        SuperPaymentPlugin.startPayment(activity, 2,
                orderNo, 2, null, "YOUR_WECHAT_APP_ID", 13);
    }

    public static void init(Application application)
    {
        // environment is empty only before the first init, so later calls do nothing and the
        // plugin is initialised once per process.
        if (TextUtils.isEmpty(environment))
        {
            environment = "release";
            SuperPaymentPlugin.init(application, environment, "YOUR_PARTNER_ID", "YOUR_SECURITY_KEY");
        }
    }
}

package com.melsavex.pay.adyen;

import com.melsavex.pay.config.YQPayStatus;

/**
 * Callbacks for one card payment. onPayStart fires from submitPayment just before the data goes to
 * PayListener.
 */
public interface AdyenPayListener {

    void onPayStart();

    void onPayStatus(YQPayStatus status);

    void onPayMessage(String message);

    /**
     * The server could not authorise the card directly; redirectUrl is where the payment must continue.
     */
    void onPayError(String redirectUrl);
}

/*
 * Receives a payment's outcome from PayManager.pay, one call per payment.
 */
package com.velmevik.pay;

/**
 * The outcome of a payment handed to PayManager.
 */
public interface PayCallback {

    void onSuccess();

    void onError(String code, String message);

    void onCancel();
}

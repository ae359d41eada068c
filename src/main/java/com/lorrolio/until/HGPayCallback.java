/*
 * Result of LORROLIO.sdkPay, reported through one of two methods.
 */
package com.lorrolio.until;

public interface HGPayCallback {
    public void onPaySuccess();
    public void onPayFail();
}

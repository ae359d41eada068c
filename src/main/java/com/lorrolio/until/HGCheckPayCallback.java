package com.lorrolio.until;

/**
 * Result of an order query: the goods id of a paid order, or a failed check.
 */
public interface HGCheckPayCallback {
    public void onCheckPaySuccess(String goodsId);
    public void onCheckPayFail();
}

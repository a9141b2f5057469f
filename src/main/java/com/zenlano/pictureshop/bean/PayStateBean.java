/*
 * Gson fills state from the reply; null when the field is absent.
 */
package com.zenlano.pictureshop.bean;

/**
 * Server state of an order, "支付成功" once it is paid.
 */
public class PayStateBean {
    public String state;

    public String getState() {
        return state;
    }
}

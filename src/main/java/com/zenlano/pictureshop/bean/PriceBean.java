/*
 * Groups price entries into three lists, initial, test and third_products, each holding
 * ABTestPriceBean items. The getters return the stored lists themselves, and a list that was never
 * set comes back as null.
 */
package com.zenlano.pictureshop.bean;

import java.util.List;

public class PriceBean {
    public List<ABTestPriceBean> initial;
    public List<ABTestPriceBean> test;
    public List<ABTestPriceBean> third_products;

    public List<ABTestPriceBean> getInitial() {
        return initial;
    }

    public List<ABTestPriceBean> getTest() {
        return test;
    }

    public List<ABTestPriceBean> getThird_products() {
        return third_products;
    }

    public void setInitial(List<ABTestPriceBean> initial) {
        this.initial = initial;
    }

    public void setTest(List<ABTestPriceBean> test) {
        this.test = test;
    }

    public void setThird_products(List<ABTestPriceBean> third_products) {
        this.third_products = third_products;
    }
}

/*
 * Holds one priced product entry as four public string fields with plain getters and setters.
 * Prices stay as text, so any numeric comparison or formatting has to parse them first. PriceBean
 * groups lists of these entries.
 */
package com.zenlano.pictureshop.bean;

public class ABTestPriceBean {
    public String name;
    public String orig_price;
    public String price;
    public String product_unique_id;

    public String getName() {
        return name;
    }

    public String getOrig_price() {
        return orig_price;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_unique_id() {
        return product_unique_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrig_price(String orig_price) {
        this.orig_price = orig_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct_unique_id(String product_unique_id) {
        this.product_unique_id = product_unique_id;
    }
}

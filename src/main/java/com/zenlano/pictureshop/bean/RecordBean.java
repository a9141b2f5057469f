/*
 * Groups PictureShopBean tasks under one date string. The list is stored and returned as the same
 * reference, so any change made through either side is shared.
 */
package com.zenlano.pictureshop.bean;

import java.util.List;

public class RecordBean {
    public String date;
    public List<PictureShopBean> records;

    public String getDate() {
        return date;
    }

    public List<PictureShopBean> getRecords() {
        return records;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRecords(List<PictureShopBean> records) {
        this.records = records;
    }
}

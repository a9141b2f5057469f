/*
 * Gson fills notices from the JSON reply; it stays null when absent.
 */
package com.zenlano.pictureshop.bean;

import java.util.List;

/**
 * Purchase notices scrolled on the VIP page.
 */
public class NoticesBean {
    public List<String> notices;

    public List<String> getNotices() {
        return notices;
    }
}

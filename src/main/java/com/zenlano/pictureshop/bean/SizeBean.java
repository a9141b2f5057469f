/*
 * Values are set at construction; getTitle and getSpec both return spec, so the shown title always
 * equals it.
 */
package com.zenlano.pictureshop.bean;

/**
 * ID-photo size: spec is the name shown as the title (e.g. 二寸), details the size text.
 */
public class SizeBean {
    public String spec;
    public String details;

    public SizeBean(String spec, String details) {
        this.spec = spec;
        this.details = details;
    }

    public String getSpec() {
        return spec;
    }

    public String getTitle() {
        return spec;
    }

    public String getDetails() {
        return details;
    }
}

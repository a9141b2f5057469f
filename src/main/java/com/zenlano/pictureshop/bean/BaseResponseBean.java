/*
 * Wraps a server reply as a status code, a message, a trade number and a typed payload.
 * isSuccessful decides success by comparing the code text, and the chained setters let a caller
 * build a response in one expression.
 */
package com.zenlano.pictureshop.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class BaseResponseBean<T> implements Serializable {

    public String code;
    public String msg;
    public String out_trade_no;
    public T data;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    /**
     * Success means the code is exactly "200", "0" or "1000". TextUtils.equals finds a null code
     * unequal to each of these, so a missing code reads as failure.
     */
    public boolean isSuccessful() {
        return TextUtils.equals("200", code) || TextUtils.equals("0", code) ||
                TextUtils.equals("1000", code);
    }

    public BaseResponseBean<T> setCode(String code) {
        this.code = code;
        return this;
    }

    public BaseResponseBean<T> setData(T data) {
        this.data = data;
        return this;
    }

    public BaseResponseBean<T> setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    /**
     * Unlike the other setters, this one returns nothing, so it cannot be chained.
     */
    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}

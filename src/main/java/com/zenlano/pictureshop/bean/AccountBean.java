/*
 * Carries a user's account summary: buy and sell totals, profit, record counts, an average, and
 * identifiers. Every field is public and is also reachable through a getter and a setter. None of
 * the setters check or recompute anything, so profit, average and counts only agree with each
 * other if whatever fills them keeps them in step.
 */
package com.zenlano.pictureshop.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets a whole instance be passed between components. No
 * serialVersionUID is declared, so adding or renaming fields changes the default one.
 */
public class AccountBean implements Serializable {
    public String mobile;
    public double total_buy_money;
    public double total_sold_money;
    public double profit_money;
    public int sold_records_count;
    public int buy_records_count;
    /**
     * Stored exactly as given; nothing here works it out from the totals and counts.
     */
    public double average_money;
    public int id;
    public String unique_id;

    public double getAverage_money() {
        return average_money;
    }

    public int getBuy_records_count() {
        return buy_records_count;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public double getProfit_money() {
        return profit_money;
    }

    public int getSold_records_count() {
        return sold_records_count;
    }

    public double getTotal_buy_money() {
        return total_buy_money;
    }

    public double getTotal_sold_money() {
        return total_sold_money;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setAverage_money(double average_money) {
        this.average_money = average_money;
    }

    public void setBuy_records_count(int buy_records_count) {
        this.buy_records_count = buy_records_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProfit_money(double profit_money) {
        this.profit_money = profit_money;
    }

    public void setSold_records_count(int sold_records_count) {
        this.sold_records_count = sold_records_count;
    }

    public void setTotal_buy_money(double total_buy_money) {
        this.total_buy_money = total_buy_money;
    }

    public void setTotal_sold_money(double total_sold_money) {
        this.total_sold_money = total_sold_money;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }
}

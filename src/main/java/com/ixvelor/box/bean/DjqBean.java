/*
 * Describes one coupon: its id and name, money and limit_money amounts, start and end times, and a
 * receive_status value, all stored as given.
 */
package com.ixvelor.box.bean;

public class DjqBean {
    private String coupon_id;
    private String coupon_name;
    /**
     * money and limit_money are Strings, so comparing them as amounts needs parsing; compared as
     * text, "10" sorts before "9".
     */
    private String money;
    private String limit_money;
    /**
     * Times are kept as raw strings, with no parsing and no check that end_time comes after
     * start_time.
     */
    private String start_time;
    private String end_time;
    /**
     * An int with no fixed set of values defined in this class; it reads 0 when unset.
     */
    private int receive_status;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getLimit_money() {
        return limit_money;
    }

    public void setLimit_money(String limit_money) {
        this.limit_money = limit_money;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getReceive_status() {
        return receive_status;
    }

    public void setReceive_status(int receive_status) {
        this.receive_status = receive_status;
    }
}

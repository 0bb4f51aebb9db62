/*
 * Gson-mapped set of integer display and feature flags from a configuration response. Each field
 * is read and written through its own plain getter and setter. Every field except modelX takes its
 * JSON key from its exact field name.
 */
package com.ixvelor.box.bean;

import com.google.gson.annotations.SerializedName;

public class AppGameTypeBean {
    /**
     * category_show : 1
     * rank_show : 1
     * server_show : 1
     * discount_show : 1
     * model : 1
     * trade_show : 1
     * mcard_status : 1
     * real_register : 2
     * video_show : 1
     * discount_entry : 2
     * vip_status : 1
     * forced_update : 1
     * default_show_sy_h5 : 2
     */

    private int category_show;
    /**
     * Gson binds by field name, so renaming any unannotated field here breaks parsing of its key;
     * a key absent from the JSON leaves the int at 0.
     */
    private int rank_show;
    private int server_show;
    private int discount_show;
    /**
     * The JSON key "model" is bound to modelX, so the field and its accessors can be renamed
     * without changing the wire format.
     */
    @SerializedName("model")
    private int modelX;
    private int trade_show;
    private int mcard_status;
    private int real_register;
    private int video_show;
    private int discount_entry;
    private int vip_status;
    private int forced_update;
    /**
     * The getter and setter keep the snake_case field name, so callers and the JSON key share one
     * spelling.
     */
    private int default_show_sy_h5;

    /**
     * An unset flag reads 0, which is distinct from both sample values 1 and 2, so callers
     * comparing against 1 or 2 treat a missing key as neither.
     */
    public int getDefault_show_sy_h5() {
        return default_show_sy_h5;
    }

    public void setDefault_show_sy_h5(int default_show_sy_h5) {
        this.default_show_sy_h5 = default_show_sy_h5;
    }

    public int getForced_update() {
        return forced_update;
    }

    public void setForced_update(int forced_update) {
        this.forced_update = forced_update;
    }

    public int getVip_status() {
        return vip_status;
    }

    public void setVip_status(int vip_status) {
        this.vip_status = vip_status;
    }

    public int getDiscount_entry() {
        return discount_entry;
    }

    public void setDiscount_entry(int discount_entry) {
        this.discount_entry = discount_entry;
    }

    public int getVideo_show() {
        return video_show;
    }

    public void setVideo_show(int video_show) {
        this.video_show = video_show;
    }

    public int getReal_register() {
        return real_register;
    }

    public void setReal_register(int real_register) {
        this.real_register = real_register;
    }

    public int getMcard_status() {
        return mcard_status;
    }

    public void setMcard_status(int mcard_status) {
        this.mcard_status = mcard_status;
    }

    public int getTrade_show() {
        return trade_show;
    }

    public void setTrade_show(int trade_show) {
        this.trade_show = trade_show;
    }

    public int getModelX() {
        return modelX;
    }

    public void setModelX(int modelX) {
        this.modelX = modelX;
    }

    public int getDiscount_show() {
        return discount_show;
    }

    public void setDiscount_show(int discount_show) {
        this.discount_show = discount_show;
    }

    public int getServer_show() {
        return server_show;
    }

    public void setServer_show(int server_show) {
        this.server_show = server_show;
    }

    public int getRank_show() {
        return rank_show;
    }

    public void setRank_show(int rank_show) {
        this.rank_show = rank_show;
    }

    public int getCategory_show() {
        return category_show;
    }

    public void setCategory_show(int category_show) {
        this.category_show = category_show;
    }
}

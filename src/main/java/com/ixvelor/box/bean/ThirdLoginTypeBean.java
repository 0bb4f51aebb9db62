/*
 * Holds two int values, qq and wx, set and read as given; each reads 0 until set.
 */
package com.ixvelor.box.bean;

public class ThirdLoginTypeBean {
    private int qq;
    private int wx;

    public int getQq() {
        return qq;
    }

    public void setQq(int qq) {
        this.qq = qq;
    }

    public int getWx() {
        return wx;
    }

    public void setWx(int wx) {
        this.wx = wx;
    }
}

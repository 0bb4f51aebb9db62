/*
 * Single-field holder for the novice string returned when a gift is received.
 */
package com.ixvelor.box.bean;

public class GiftReceiveBean {
    /**
     * novice : ABC没有
     */

    private String novice;

    public String getNovice() {
        return novice;
    }

    public void setNovice(String novice) {
        this.novice = novice;
    }
}

/*
 * Describes one gift bag in full: its ids and names, the game it belongs to, text fields such as
 * digest, desribe, competence and notice, and its counts and times. SearchBean reuses it for gift
 * results. Every member is a plain field accessor, with no checks or derived values.
 */
package com.ixvelor.box.bean;

public class GiftDetBean {
    /**
     * gift_id is a String, the same type as gift_id in HomeGiftBean.GblistBean.
     */
    private String gift_id;
    private String giftbag_name;
    private String game_name;
    private String icon;
    private String digest;
    /**
     * Spelled desribe in the field and in both accessors, so any code or mapping that matches by
     * name must use that spelling.
     */
    private String desribe;
    private String competence;
    private String notice;
    private String novice;
    /**
     * novice_num, surplus, received and vip are ints that read 0 when unset; nothing here keeps
     * surplus and received consistent with each other.
     */
    private int novice_num;
    private int surplus;
    private int received;
    private int vip;
    /**
     * Start and end times are raw strings, with no check that end_time follows start_time.
     */
    private String start_time;
    private String end_time;

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGiftbag_name() {
        return giftbag_name;
    }

    public void setGiftbag_name(String giftbag_name) {
        this.giftbag_name = giftbag_name;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getDesribe() {
        return desribe;
    }

    public void setDesribe(String desribe) {
        this.desribe = desribe;
    }

    public String getCompetence() {
        return competence;
    }

    public void setCompetence(String competence) {
        this.competence = competence;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getNovice() {
        return novice;
    }

    public void setNovice(String novice) {
        this.novice = novice;
    }

    public int getNovice_num() {
        return novice_num;
    }

    public void setNovice_num(int novice_num) {
        this.novice_num = novice_num;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public int getReceived() {
        return received;
    }

    public void setReceived(int received) {
        this.received = received;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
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
}

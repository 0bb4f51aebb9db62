/*
 * Gson-mapped gift-bag record for a game, holding the bag's name, its code string (novice), counts
 * and flags. The class implements Serializable, so a whole record can be passed between screens
 * through a Bundle or Intent extra. Values are set only by Gson or the setters.
 */
package com.ixvelor.box.bean;

import java.io.Serializable;

/**
 * Every field is a String or an int, so default Java serialization can write the whole object
 * without extra handling.
 */
public class GameDetGiftBean implements Serializable {
    /**
     * game_id : 1624
     * game_name : 九妖
     * gift_id : 3332
     * start_time : 0
     * end_time : 0
     * giftbag_name : 一大波妖妖灵等你来领
     * novice : XZ
     * sdk_version : 1
     * novice_num : 68
     * remain_num : 0
     * digest : 新通道修仙角色初始20张招募券×5，一大波妖妖灵等你来领，主线、爬塔突破的好帮手，详情见专区
     * relation_game_name :
     * desribe : role
     * vip : 0
     * giftbag_version : 0
     * received : -1
     * surplus : 0
     */

    private int game_id;
    private String game_name;
    private int gift_id;
    /**
     * Start and end times are held as int; the sample values are 0.
     */
    private int start_time;
    private int end_time;
    private String giftbag_name;
    private String novice;
    private String icon;
    private int sdk_version;
    /**
     * novice_num and remain_num are independent counts filled from the response; the class never
     * computes one from the other.
     */
    private int novice_num;
    private int remain_num;
    private String digest;
    private String relation_game_name;
    /**
     * The field name must match the JSON key letter for letter, because Gson binds by name;
     * correcting the spelling here alone would leave it null.
     */
    private String desribe;
    private int vip;
    /**
     * Declared String although the sample value is numeric 0; Gson's string adapter reads a JSON
     * number as its text, giving "0".
     */
    private String giftbag_version;
    /**
     * The sample value is -1, so this field can hold negative values alongside 0 and positive
     * ones.
     */
    private int received;
    /**
     * surplus is read as given from the response, separate from remain_num; nothing here links the
     * two.
     */
    private int surplus;

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public String getGiftbag_name() {
        return giftbag_name;
    }

    public void setGiftbag_name(String giftbag_name) {
        this.giftbag_name = giftbag_name;
    }

    public String getNovice() {
        return novice;
    }

    public void setNovice(String novice) {
        this.novice = novice;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getSdk_version() {
        return sdk_version;
    }

    public void setSdk_version(int sdk_version) {
        this.sdk_version = sdk_version;
    }

    public int getNovice_num() {
        return novice_num;
    }

    public void setNovice_num(int novice_num) {
        this.novice_num = novice_num;
    }

    public int getRemain_num() {
        return remain_num;
    }

    public void setRemain_num(int remain_num) {
        this.remain_num = remain_num;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getRelation_game_name() {
        return relation_game_name;
    }

    public void setRelation_game_name(String relation_game_name) {
        this.relation_game_name = relation_game_name;
    }

    public String getDesribe() {
        return desribe;
    }

    public void setDesribe(String desribe) {
        this.desribe = desribe;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getGiftbag_version() {
        return giftbag_version;
    }

    public void setGiftbag_version(String giftbag_version) {
        this.giftbag_version = giftbag_version;
    }

    public int getReceived() {
        return received;
    }

    public void setReceived(int received) {
        this.received = received;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }
}

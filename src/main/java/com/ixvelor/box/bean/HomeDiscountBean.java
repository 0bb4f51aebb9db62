/*
 * Gson-mapped discount entry for a game. It holds three discount values and a ratio as strings,
 * plus a linked game's id and name and the download details. Fields are filled by Gson or the
 * setters and read through the getters.
 */
package com.ixvelor.box.bean;

public class HomeDiscountBean {

    private int game_id;
    /**
     * The discount values and ratio are kept as text, so callers that need arithmetic must parse
     * them and handle null when a key is absent.
     */
    private String bind_recharge_discount;
    private String first_discount;
    private String continue_discount;
    private String icon;
    private String game_type_name;
    private String ratio;
    /**
     * The linked game's id is an int while its name is a String; an absent id reads 0, and an
     * absent name reads null.
     */
    private int relation_game_id;
    private String relation_game_name;
    /**
     * Download count as int, which is 0 when missing.
     */
    private int dow_num;
    private String game_size;
    /**
     * url has no sample or annotation here; Gson fills it only from a key named exactly "url".
     */
    private String url;

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getRelation_game_name() {
        return relation_game_name;
    }

    public void setRelation_game_name(String relation_game_name) {
        this.relation_game_name = relation_game_name;
    }

    public int getRelation_game_id() {
        return relation_game_id;
    }

    public void setRelation_game_id(int relation_game_id) {
        this.relation_game_id = relation_game_id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGame_type_name() {
        return game_type_name;
    }

    public void setGame_type_name(String game_type_name) {
        this.game_type_name = game_type_name;
    }

    public int getDow_num() {
        return dow_num;
    }

    public void setDow_num(int dow_num) {
        this.dow_num = dow_num;
    }

    public String getGame_size() {
        return game_size;
    }

    public void setGame_size(String game_size) {
        this.game_size = game_size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFirst_discount() {
        return first_discount;
    }

    public void setFirst_discount(String first_discount) {
        this.first_discount = first_discount;
    }

    public String getContinue_discount() {
        return continue_discount;
    }

    public void setContinue_discount(String continue_discount) {
        this.continue_discount = continue_discount;
    }

    public String getBind_recharge_discount() {
        return bind_recharge_discount;
    }

    public void setBind_recharge_discount(String bind_recharge_discount) {
        this.bind_recharge_discount = bind_recharge_discount;
    }
}

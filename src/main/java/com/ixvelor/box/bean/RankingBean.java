/*
 * Gson-mapped ranking entry for a game. It mixes int fields with numeric-looking values stored as
 * String. Each field is reached through its own getter and setter, and no derived values are
 * computed.
 */
package com.ixvelor.box.bean;

public class RankingBean {
    /**
     * id : 1879
     * game_name : 怪物击败
     * relation_game_id : 0
     * sdk_version : 1
     * relation_game_name :
     * dow_num : 75961
     * game_type_name : 角色扮演
     * game_size : 18.6MB
     * tag_name : 修仙玄幻,各种抽卡
     * features : 主播独家竞技游戏！高中玩手机游戏否则你的学习之路就要终结于此！英雄来自异界，魔兽潮水袭击，疯狂的高中生要拯救今生的学习之路。
     * down_port : 0
     * down_status : 0


     */

    private int id;
    private String game_name;
    /**
     * Stored as a String although the sample shows 0; Gson's string adapter turns a JSON number
     * into its text, so comparing it with an int id needs parsing.
     */
    private String relation_game_id;
    private int sdk_version;
    private String icon;
    private String relation_game_name;
    /**
     * The download count is text here (sample 75961), unlike the int dow_num in other beans, so
     * sorting by this value compares strings unless it is parsed first.
     */
    private String dow_num;
    private String game_type_name;
    private String game_size;
    /**
     * Tags arrive as one comma-separated string (sample "修仙玄幻,各种抽卡"), not a list; callers must
     * split it on commas.
     */
    private String tag_name;
    private String features;
    /**
     * down_port and down_status are raw ints from the response; their sample values are both 0.
     */
    private int down_port;
    private int down_status;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getRelation_game_id() {
        return relation_game_id;
    }

    public void setRelation_game_id(String relation_game_id) {
        this.relation_game_id = relation_game_id;
    }

    public int getSdk_version() {
        return sdk_version;
    }

    public void setSdk_version(int sdk_version) {
        this.sdk_version = sdk_version;
    }

    public String getRelation_game_name() {
        return relation_game_name;
    }

    public void setRelation_game_name(String relation_game_name) {
        this.relation_game_name = relation_game_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDow_num() {
        return dow_num;
    }

    public void setDow_num(String dow_num) {
        this.dow_num = dow_num;
    }

    public String getGame_type_name() {
        return game_type_name;
    }

    public void setGame_type_name(String game_type_name) {
        this.game_type_name = game_type_name;
    }

    public String getGame_size() {
        return game_size;
    }

    public void setGame_size(String game_size) {
        this.game_size = game_size;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public int getDown_port() {
        return down_port;
    }

    public void setDown_port(int down_port) {
        this.down_port = down_port;
    }

    public int getDown_status() {
        return down_status;
    }

    public void setDown_status(int down_status) {
        this.down_status = down_status;
    }
}

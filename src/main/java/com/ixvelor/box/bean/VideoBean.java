/*
 * Gson-mapped video feed item for a game. It holds the video and cover URLs, game details, a tag
 * list, comment strings and follow state. The class implements Serializable, so an item can travel
 * in a Bundle or Intent. Its Serializable fields are the String fields and the List fields, and
 * Gson fills a List field with an ArrayList.
 */
package com.ixvelor.box.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization of the two List fields depends on the runtime list class. The ArrayList Gson
 * creates serializes, but a list set from elsewhere must also be Serializable.
 */
public class VideoBean implements Serializable {

    /**
     * game_id : 2216
     * game_name : test5
     * sdk_version : 0
     * relation_game_name : 1
     * dow_num : 100021
     * game_type_name : 模拟经营
     * game_size : 100M
     * tag_name : ["角色扮演","竖屏","生存恐怖"]
     * features : 休闲小游戏，丰富的游戏内容，无距离感的玩法搭配丰富结合的真人体验，让同学爱不释手
     * down_status : 0
     * down_port : 1
     * comment_num : 4
     * react_num : 0
     * follow_num : 0
     * follow_status : 0
     * is_comment : 0
     * is_praise : 0
     * is_server : 1
     * server_time : 15:32:22
     * server_name : test1334
     */

    private String game_id;
    private String game_name;
    /**
     * The sample gives this as 1, a number, but the field is a String, so it arrives as "1".
     */
    private String relation_game_name;
    private String icon;
    private String video_cover;
    private String game_type_name;
    private String features;
    private int down_port;
    private int sdk_version;
    private String game_size;
    /**
     * dow_num is an int, so a key absent from the JSON leaves it at 0; sample 100021.
     */
    private int dow_num;
    private String video_url;
    private int down_status;
    /**
     * comment_num is text while follow_num is int; incrementing the comment count needs parsing,
     * and incrementing the follow count does not.
     */
    private String comment_num;
    /**
     * server_time is kept as the raw clock text, such as 15:32:22, and is never parsed here.
     */
    private String server_time;
    private String server_name;
    /**
     * Gson leaves a list null when its key is absent, so callers iterating comment or tag_name
     * must handle null.
     */
    private List<String> comment;
    private List<String> tag_name;
    /**
     * Keys in the sample with no matching field, such as is_praise, is_server and react_num, are
     * skipped by Gson rather than causing an error.
     */
    private int follow_status;
    private int follow_num;

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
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

    public String getVideo_cover() {
        return video_cover;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public String getGame_type_name() {
        return game_type_name;
    }

    public void setGame_type_name(String game_type_name) {
        this.game_type_name = game_type_name;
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

    public int getSdk_version() {
        return sdk_version;
    }

    public void setSdk_version(int sdk_version) {
        this.sdk_version = sdk_version;
    }

    public String getGame_size() {
        return game_size;
    }

    public void setGame_size(String game_size) {
        this.game_size = game_size;
    }

    public int getDow_num() {
        return dow_num;
    }

    public void setDow_num(int dow_num) {
        this.dow_num = dow_num;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getDown_status() {
        return down_status;
    }

    public void setDown_status(int down_status) {
        this.down_status = down_status;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getServer_time() {
        return server_time;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    public List<String> getTag_name() {
        return tag_name;
    }

    public void setTag_name(List<String> tag_name) {
        this.tag_name = tag_name;
    }

    public List<String> getComment() {
        return comment;
    }

    public void setComment(List<String> comment) {
        this.comment = comment;
    }
}

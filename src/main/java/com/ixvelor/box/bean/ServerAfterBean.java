/*
 * Carries one upcoming server opening for a game: the game's id, name and icon, the server's id,
 * name and start time, a notice status and a list of tags. It stores and returns what is set, with
 * no checks or conversions.
 */
package com.ixvelor.box.bean;

import java.util.List;

public class ServerAfterBean {
    private int game_id;
    private String game_name;
    private String icon;
    private String server_id;
    private String server_name;
    /**
     * Kept as the raw string it was given; nothing here parses or validates it.
     */
    private String start_time;
    private int notice_status;
    /**
     * Stays null until set; the getter hands back the same list object, so edits to it change this
     * bean.
     */
    private List<String> tag_name;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getNotice_status() {
        return notice_status;
    }

    public void setNotice_status(int notice_status) {
        this.notice_status = notice_status;
    }

    public List<String> getTag_name() {
        return tag_name;
    }

    public void setTag_name(List<String> tag_name) {
        this.tag_name = tag_name;
    }
}

/*
 * Describes one game entry as plain fields with getters and setters: id, name, icon, type name,
 * size, dow_num and a list of tag names. SearchBean reuses it for its game results.
 */
package com.ixvelor.box.bean;

import java.util.List;

public class ClassGameBean {
    /**
     * game_id is a String here, while the game beans in HomeDataBean hold it as an int, so
     * comparing ids across them needs a conversion.
     */
    private String game_id;
    private String game_name;
    private String icon;
    private String game_type_name;
    private String game_size;
    private String dow_num;
    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through here; it stays null until set.
     */
    private List<String> tag_name;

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

    public String getGame_size() {
        return game_size;
    }

    public void setGame_size(String game_size) {
        this.game_size = game_size;
    }

    public String getDow_num() {
        return dow_num;
    }

    public void setDow_num(String dow_num) {
        this.dow_num = dow_num;
    }

    public List<String> getTag_name() {
        return tag_name;
    }

    public void setTag_name(List<String> tag_name) {
        this.tag_name = tag_name;
    }
}

/*
 * Describes one game entry with a String game_id, a name, an icon and an int downStatus, plus two
 * public boolean flags.
 */
package com.ixvelor.box.bean;

public class MyDownBean {
    /**
     * Select and show have no accessors and start false, so code sets them directly on the object.
     */
    public boolean Select;
    public boolean show;
    private String game_id;
    private String game_name;
    private String icon;
    /**
     * Named in camelCase, unlike the snake_case fields beside it, so any name-based mapping must
     * use downStatus.
     */
    private int downStatus;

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

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }
}

/*
 * Holds one game's bind_balance together with its game name and icon, all as strings, with no
 * checks or derived values.
 */
package com.ixvelor.box.bean;

public class BalanceBindBean {
    private String game_name;
    private String icon;
    /**
     * Kept as a String, so any arithmetic or comparison needs the caller to parse it first.
     */
    private String bind_balance;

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

    public String getBind_balance() {
        return bind_balance;
    }

    public void setBind_balance(String bind_balance) {
        this.bind_balance = bind_balance;
    }
}

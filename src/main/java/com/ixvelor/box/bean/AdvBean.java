/*
 * Describes an ad entry by type, url, data and game id. It is Serializable with a fixed
 * serialVersionUID.
 */
package com.ixvelor.box.bean;

import java.io.Serializable;

public class AdvBean implements Serializable {
    /**
     * Pinned to 1L, so the serialized form stays compatible across builds unless this value is
     * changed.
     */
    private static final long serialVersionUID = 1L;
    private int type;
    private String url;
    private String data;
    /**
     * An int, so an unset id reads as 0, not null.
     */
    private int game_id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }
}

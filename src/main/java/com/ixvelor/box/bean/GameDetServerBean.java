/*
 * Pairs a server_name with its start_time, both as unparsed strings.
 */
package com.ixvelor.box.bean;

public class GameDetServerBean {
    private String server_name;
    /**
     * Kept as text; no date parsing or ordering happens here.
     */
    private String start_time;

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
}

/*
 * Describes one message with a title, content, a create_time, a read_status int, a jump_event int
 * and a game_id string.
 */
package com.ixvelor.box.bean;

public class MyMsgBean {
    private String title;
    private String content;
    private String create_time;
    /**
     * read_status and jump_event are ints with no values defined here; both read 0 when unset.
     */
    private int read_status;
    private int jump_event;
    /**
     * game_id is a String, matching ClassGameBean but not the int ids in HomeDataBean.
     */
    private String game_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getRead_status() {
        return read_status;
    }

    public void setRead_status(int read_status) {
        this.read_status = read_status;
    }

    public int getJump_event() {
        return jump_event;
    }

    public void setJump_event(int jump_event) {
        this.jump_event = jump_event;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }
}

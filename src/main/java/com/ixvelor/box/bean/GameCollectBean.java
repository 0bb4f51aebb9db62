/*
 * Groups game records under one date string. Each ListBean holds a game's id, name, icon and
 * record_id, plus two public boolean flags.
 */
package com.ixvelor.box.bean;

import java.util.List;

public class GameCollectBean {
    private String date;
    private List<ListBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Select and show are public with no accessors, so code reads and writes them directly;
         * both start false.
         */
        public boolean Select;
        public boolean show;
        /**
         * An int here, unlike ClassGameBean's String game_id.
         */
        private int game_id;
        private String game_name;
        private String icon;
        /**
         * record_id is a separate field from game_id; nothing here links or checks the two.
         */
        private String record_id;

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

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }
    }
}

/*
 * Groups server openings under one time string: the outer bean holds that time and a list of
 * ListBean rows, each naming a game, its type name, icon and server name.
 */
package com.ixvelor.box.bean;

import java.util.List;

public class ServerTodayBean {
    private String time;
    /**
     * Null until set; the getter returns the stored list itself, so every caller shares it.
     */
    private List<ListBean> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so rows can be created without an outer instance. Rows have no time
     * field of their own; only the outer bean has one.
     */
    public static class ListBean {
        private int game_id;
        private String game_name;
        private String game_type_name;
        private String icon;
        private String server_name;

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

        public String getGame_type_name() {
            return game_type_name;
        }

        public void setGame_type_name(String game_type_name) {
            this.game_type_name = game_type_name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getServer_name() {
            return server_name;
        }

        public void setServer_name(String server_name) {
            this.server_name = server_name;
        }
    }
}

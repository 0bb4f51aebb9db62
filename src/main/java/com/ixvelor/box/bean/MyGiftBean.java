/*
 * Splits gift records into two lists, received and overdue, each with its own row type. The two
 * row types share game_name, gift_name, icon and the start and end times. ReceivedBean also
 * carries novice, while OverdueBean carries an int id instead, so rows cannot move between the
 * lists without converting. Both lists stay null until set.
 */
package com.ixvelor.box.bean;

import java.util.List;

public class MyGiftBean {
    /**
     * Each setter keeps the given list itself rather than a copy, so later edits by the caller
     * show through here.
     */
    private List<ReceivedBean> received;
    private List<OverdueBean> overdue;

    public List<ReceivedBean> getReceived() {
        return received;
    }

    public void setReceived(List<ReceivedBean> received) {
        this.received = received;
    }

    public List<OverdueBean> getOverdue() {
        return overdue;
    }

    public void setOverdue(List<OverdueBean> overdue) {
        this.overdue = overdue;
    }

    /**
     * A received gift row, with novice text but no id.
     */
    public static class ReceivedBean {
        private String game_name;
        private String gift_name;
        private String icon;
        /**
         * novice is a plain string with no format check.
         */
        private String novice;
        /**
         * Times are raw strings; nothing here compares them to decide which list a row belongs in.
         */
        private String start_time;
        private String end_time;

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getNovice() {
            return novice;
        }

        public void setNovice(String novice) {
            this.novice = novice;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }

    /**
     * An overdue gift row, with an int id but no novice field.
     */
    public static class OverdueBean {
        /**
         * An int that reads 0 when unset, so 0 cannot be told apart from a missing id.
         */
        private int id;
        private String game_name;
        private String gift_name;
        private String icon;
        private String start_time;
        private String end_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}

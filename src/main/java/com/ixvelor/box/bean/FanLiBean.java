/*
 * Wraps a list of DataBean rows with a total string; each row gives a game name, a ratio_amount
 * and a create_time.
 */
package com.ixvelor.box.bean;

import java.util.List;

public class FanLiBean {
    /**
     * total is a separate String that is not computed from data, so nothing makes it match the row
     * count or any sum.
     */
    private String total;
    private List<DataBean> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so rows can be created without a FanLiBean instance.
     */
    public static class DataBean {
        private String game_name;
        private String ratio_amount;
        private String create_time;

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getRatio_amount() {
            return ratio_amount;
        }

        public void setRatio_amount(String ratio_amount) {
            this.ratio_amount = ratio_amount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}

/*
 * Has the same shape as FanLiBean, a total string plus a list of rows, but each row records one
 * game payment with its amount, time and pay_way.
 */
package com.ixvelor.box.bean;

import java.util.List;

public class GameBillBean {
    /**
     * Not derived from data; nothing here ties it to the row count or to the sum of pay_amount.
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
     * A separate type from FanLiBean.DataBean despite the shared name, so the two are not
     * interchangeable.
     */
    public static class DataBean {
        private String game_name;
        /**
         * pay_amount and pay_way are plain strings with no parsing or allowed-value check.
         */
        private String pay_amount;
        private String pay_time;
        private String pay_way;

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getPay_way() {
            return pay_way;
        }

        public void setPay_way(String pay_way) {
            this.pay_way = pay_way;
        }
    }
}

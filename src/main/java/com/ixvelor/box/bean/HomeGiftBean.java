/*
 * Groups one game's name and icon with its list of gift entries. Each GblistBean gives a gift_id,
 * a giftbag_name, a digest, novice text and two int fields, geted and vip.
 */
package com.ixvelor.box.bean;

import java.util.List;

public class HomeGiftBean {
    private String game_name;
    private String icon;
    /**
     * Stored as the caller's list without copying, and null until set, so check it before
     * iterating.
     */
    private List<GblistBean> gblist;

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

    public List<GblistBean> getGblist() {
        return gblist;
    }

    public void setGblist(List<GblistBean> gblist) {
        this.gblist = gblist;
    }

    /**
     * Lighter than GiftDetBean: it has no game name, icon, times or counts of its own, so the game
     * details come only from the enclosing HomeGiftBean.
     */
    public static class GblistBean {
        private String gift_id;
        private String giftbag_name;
        private String digest;
        private String novice;
        /**
         * geted and vip are ints that read 0 when unset; no allowed values are defined here.
         */
        private int geted;
        private int vip;

        public String getGift_id() {
            return gift_id;
        }

        public void setGift_id(String gift_id) {
            this.gift_id = gift_id;
        }

        public String getGiftbag_name() {
            return giftbag_name;
        }

        public void setGiftbag_name(String giftbag_name) {
            this.giftbag_name = giftbag_name;
        }

        public String getDigest() {
            return digest;
        }

        public void setDigest(String digest) {
            this.digest = digest;
        }

        public String getNovice() {
            return novice;
        }

        public void setNovice(String novice) {
            this.novice = novice;
        }

        public int getGeted() {
            return geted;
        }

        public void setGeted(int geted) {
            this.geted = geted;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }
    }
}

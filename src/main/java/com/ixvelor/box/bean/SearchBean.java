/*
 * Collects search results into three lists that reuse existing beans: ClassGameBean for games,
 * GiftDetBean for gifts and InformationBean for articles.
 */
package com.ixvelor.box.bean;

import java.util.List;

public class SearchBean {
    /**
     * Each list is null until set, and each setter stores the given list itself rather than a
     * copy.
     */
    private List<ClassGameBean> game;
    private List<GiftDetBean> gift;
    private List<InformationBean> article;

    public List<ClassGameBean> getGame() {
        return game;
    }

    public void setGame(List<ClassGameBean> game) {
        this.game = game;
    }

    public List<GiftDetBean> getGift() {
        return gift;
    }

    public void setGift(List<GiftDetBean> gift) {
        this.gift = gift;
    }

    public List<InformationBean> getArticle() {
        return article;
    }

    public void setArticle(List<InformationBean> article) {
        this.article = article;
    }
}

/*
 * Describes one article by an int id, a title, a create_time and a thumbnail; SearchBean uses it
 * for article results.
 */
package com.ixvelor.box.bean;

public class InformationBean {
    /**
     * An int, so an absent id reads as 0.
     */
    private int article_id;
    private String post_title;
    /**
     * create_time stays a raw string, with no date parsing.
     */
    private String create_time;
    private String thumbnail;

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public String getPost_title() {
        return post_title;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}

/*
 * Describes one article entry by its article_id and title, together with the id and name of the
 * category it belongs to.
 */
package com.ixvelor.box.bean;

public class GameDeiNewsBean {
    /**
     * Both ids are ints that read 0 when not set, so 0 cannot be told apart from a missing value.
     */
    private int article_id;
    private int category_id;
    private String category_name;
    private String post_title;

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getPost_title() {
        return post_title;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }
}

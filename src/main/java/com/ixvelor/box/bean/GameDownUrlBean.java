/*
 * Carries one url string, stored and returned unchanged without validation.
 */
package com.ixvelor.box.bean;

public class GameDownUrlBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

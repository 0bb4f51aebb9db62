/*
 * Holds a single url string, exposed through head-icon named accessors.
 */
package com.ixvelor.box.bean;

public class UpIconBean {

    private String url;

    /**
     * The getter and setter are named for head_icon, but Gson binds the field name, so the JSON
     * key read is "url".
     */
    public String getHead_icon() {
        return url;
    }

    public void setHead_icon(String url) {
        this.url = url;
    }
}

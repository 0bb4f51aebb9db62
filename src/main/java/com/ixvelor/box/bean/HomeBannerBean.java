/*
 * Public-field holder for one banner image string, with no accessors.
 */
package com.ixvelor.box.bean;

public class HomeBannerBean {

    public String img;
}

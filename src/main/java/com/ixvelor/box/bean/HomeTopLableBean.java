/*
 * Public-field pair of a tag string and its int position, with no accessors.
 */
package com.ixvelor.box.bean;

public class HomeTopLableBean {
    public String tag;
    public int pos;
}

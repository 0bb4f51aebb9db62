/*
 * Pairs a numeric category_id with its type_name for one tab entry.
 */
package com.ixvelor.box.bean;

public class ClassTabBean {
    /**
     * An int, so it reads as 0 if it is never set.
     */
    private int category_id;
    private String type_name;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}

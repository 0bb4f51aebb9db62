package com.ixvelor.box.easybarrage;

/**
 * One bullet comment: its text and the colour resource it is drawn in.
 */
public class Barrage {
    private String content;
    private int color;

    public Barrage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getColor() {
        return color;
    }

    //颜色资源id
    public void setColor(int color) {
        this.color = color;
    }
}

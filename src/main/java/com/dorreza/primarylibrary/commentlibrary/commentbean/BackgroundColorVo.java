/*
 * Holds two colour strings with a getter and setter each; nothing here parses or checks their
 * format.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 渐变背景色：上、下两端的颜色（"#RRGGBB"）。
 */
public class BackgroundColorVo {

    private String up;
    private String down;

    public String getUp() {
        return up;
    }

    public String getDown() {
        return down;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public void setDown(String down) {
        this.down = down;
    }
}

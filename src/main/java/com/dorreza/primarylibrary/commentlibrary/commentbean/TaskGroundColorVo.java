package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 任务标题的渐变背景色：上、下两端的颜色（"#RRGGBB"）。
 */
public class TaskGroundColorVo {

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

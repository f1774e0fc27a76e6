package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 任务标题的渐变背景色：与 BackgroundColorVo 一样是上、下两端的颜色（"#RRGGBB"）。
 */
public class TaskGroundColorVo extends BackgroundColorVo {
}

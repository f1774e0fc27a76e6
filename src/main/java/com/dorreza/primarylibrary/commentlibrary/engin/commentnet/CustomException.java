/*
 * Exception that the network layer raises with a numeric type and a display tip. The UI compares
 * getExceptionType() with the three constants, which only need to differ from each other. The
 * no-argument constructor leaves the type at 0, which matches none of them, and leaves the tip
 * null.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet;

/**
 * 带类型和提示的异常，网络层以它报告失败，界面按类型显示对应的状态
 */
public class CustomException extends Exception {

    /*** 没有网络（连不上服务器） */
    public static final int NO_NETWORK = 8193;
    /*** 暂无数据 */
    public static final int NO_DATA = 8194;
    /*** 加载失败（服务器出错或应答无法解析） */
    public static final int LOAD_FAILED = 8195;

    private int exceptionType;

    private String exceptionTips;

    public CustomException() {
    }

    public CustomException(int exceptionType, String exceptionTips, Throwable cause) {
        // The tip is also passed to super as the message, so getMessage() and getExceptionTips()
        // match until setExceptionTips changes the tip.
        super(exceptionTips, cause);
        this.exceptionType = exceptionType;
        this.exceptionTips = exceptionTips;
    }

    public int getExceptionType() {
        return exceptionType;
    }

    public void setExceptionType(int exceptionType) {
        this.exceptionType = exceptionType;
    }

    public String getExceptionTips() {
        return exceptionTips;
    }

    public void setExceptionTips(String exceptionTips) {
        this.exceptionTips = exceptionTips;
    }
}

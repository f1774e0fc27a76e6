package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

/**
 * 枚举基类：每个枚举都有编号和名称
 */
public interface BaseEnum {

    /*** 名称 */
    String getName();

    /*** 编号 */
    Integer getNo();
}

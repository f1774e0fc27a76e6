/*
 * Codes the identity tag shown on a post's author, with only TEACHER numbered 1, and keeps static
 * maps from number and from name filled at class initialization.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 发帖用户身份标记枚举
 */
public enum UserRemarkTypeEnum implements BaseEnum {

    /*** 老师 */
    TEACHER(1, "老师");

    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    UserRemarkTypeEnum(Integer no, String name) {
        this.no = no;
        this.name = name;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Integer getNo() {
        return this.no;
    }

    /**
     * The double-brace form creates an anonymous HashMap subclass; because HashMap is
     * Serializable, that subclass declares its own serialVersionUID.
     */
    private static final Map<Integer, UserRemarkTypeEnum> noMap = new HashMap<Integer, UserRemarkTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            for (UserRemarkTypeEnum e : UserRemarkTypeEnum.values()) {
                put(e.getNo(), e);
            }
        }
    };

    private static final Map<String, UserRemarkTypeEnum> nameMap = new HashMap<String, UserRemarkTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (UserRemarkTypeEnum e : UserRemarkTypeEnum.values()) {
                put(e.getName(), e);
            }
        }
    };

    public static Map<String, UserRemarkTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, UserRemarkTypeEnum> getNoMap() {
        // getNoMap().get(1) returns TEACHER; a missing tag number, or any other number, gets null.
        return noMap;
    }
}

/*
 * Codes whether a message has been read, 1 unread and 2 read, and maps numbers and names back to
 * constants through two static maps filled when the class initializes.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息阅读状态枚举
 */
public enum ReadStatusEnum implements BaseEnum {

    /*** 未读消息 */
    NO_READ_MSG(1, "未读消息"),

    /*** 已读消息 */
    HAS_READ_MSG(2, "已读消息");

    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    /**
     * Runs once per constant during class initialization, before the static maps below are built,
     * so the loops see fully set numbers and names.
     */
    ReadStatusEnum(Integer no, String name) {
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

    private static final Map<Integer, ReadStatusEnum> noMap = new HashMap<Integer, ReadStatusEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            for (ReadStatusEnum e : ReadStatusEnum.values()) {
                put(e.getNo(), e);
            }
        }
    };

    private static final Map<String, ReadStatusEnum> nameMap = new HashMap<String, ReadStatusEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (ReadStatusEnum e : ReadStatusEnum.values()) {
                put(e.getName(), e);
            }
        }
    };

    public static Map<String, ReadStatusEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, ReadStatusEnum> getNoMap() {
        // get(1) returns NO_READ_MSG; a null or unknown status returns null.
        return noMap;
    }
}

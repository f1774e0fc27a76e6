/*
 * Operation states of a checkpoint, coded 1 for PK, 2 for barrier, 3 for light up and 99 for no
 * action, each with a display name. Static maps lead from code and from name back to the constant.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 关卡状态枚举 1、可pk 2、可闯关 3、可点亮 99、不可操作
 */
public enum CheckPointStatusEnum implements BaseEnum {

    /*** 可pk */
    PK_ENABLE(1, "可PK"),

    /*** 可闯关 */
    BARRIER_ENABLE(2, "可闯关"),

    /*** 可点亮 */
    OPEN_ENABLE(3, "可点亮"),

    /*** 不可操作 */
    UNENABLE(99, "不可操作");
    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    /**
     * The constructor only stores the code and name pair. Codes need not be contiguous, as 99
     * shows.
     */
    CheckPointStatusEnum(Integer no, String name) {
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
     * getNoMap().get(99) gives UNENABLE, while codes 4 to 98 give null, so callers must handle
     * that null.
     */
    private static final Map<Integer, CheckPointStatusEnum> noMap = new HashMap<Integer, CheckPointStatusEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            for (CheckPointStatusEnum cpse : CheckPointStatusEnum.values()) {
                put(cpse.getNo(), cpse);
            }
        }
    };

    /**
     * Keys are display names such as "可PK" with an uppercase PK, so a lookup with "可pk" finds
     * nothing.
     */
    private static final Map<String, CheckPointStatusEnum> nameMap = new HashMap<String, CheckPointStatusEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (CheckPointStatusEnum cpse : CheckPointStatusEnum.values()) {
                put(cpse.getName(), cpse);
            }
        }
    };

    public static Map<String, CheckPointStatusEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, CheckPointStatusEnum> getNoMap() {
        return noMap;
    }
}

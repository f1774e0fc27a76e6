/*
 * Codes how far a homework question has progressed, 1 in progress and 2 expired, and maps numbers
 * and names back to constants through static maps filled at class initialization.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 作业题目处理进度枚举：进度小于已过期时仍可提交
 */
public enum DisposeProgressEnum implements BaseEnum {

    /*** 进行中 */
    PROCESSING(1, "进行中"),

    /*** 已过期 */
    HAS_EXPIRED(2, "已过期");

    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    DisposeProgressEnum(Integer no, String name) {
        this.no = no;
        this.name = name;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Integer getNo() {
        // getNo returns a boxed Integer; comparing two numbers with < unboxes them, so PROCESSING
        // at 1 ranks below HAS_EXPIRED at 2.
        return this.no;
    }

    /**
     * Declared after the constants, so values() already holds both of them when the initializer
     * block runs.
     */
    private static final Map<Integer, DisposeProgressEnum> noMap = new HashMap<Integer, DisposeProgressEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            for (DisposeProgressEnum e : DisposeProgressEnum.values()) {
                put(e.getNo(), e);
            }
        }
    };

    private static final Map<String, DisposeProgressEnum> nameMap = new HashMap<String, DisposeProgressEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (DisposeProgressEnum e : DisposeProgressEnum.values()) {
                put(e.getName(), e);
            }
        }
    };

    public static Map<String, DisposeProgressEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, DisposeProgressEnum> getNoMap() {
        // getNoMap().get(3) returns null, since only 1 and 2 have entries.
        return noMap;
    }
}

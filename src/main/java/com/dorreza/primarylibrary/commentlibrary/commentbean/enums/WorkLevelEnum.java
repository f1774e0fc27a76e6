/*
 * Codes homework grades, numbered 1 to 4 for A to D, and keeps static maps from number and from
 * grade letter to the constant, filled when the class initializes.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 作品评级枚举：A B C D，其余显示为 E
 */
public enum WorkLevelEnum implements BaseEnum {

    /*** A */
    LEVEL_A(1, "A"),

    /*** B */
    LEVEL_B(2, "B"),

    /*** C */
    LEVEL_C(3, "C"),

    /*** D */
    LEVEL_D(4, "D");

    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    WorkLevelEnum(Integer no, String name) {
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

    private static final Map<Integer, WorkLevelEnum> noMap = new HashMap<Integer, WorkLevelEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            // Builds four entries, so a level of 5 or 0 finds nothing and get returns null.
            for (WorkLevelEnum e : WorkLevelEnum.values()) {
                put(e.getNo(), e);
            }
        }
    };

    private static final Map<String, WorkLevelEnum> nameMap = new HashMap<String, WorkLevelEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (WorkLevelEnum e : WorkLevelEnum.values()) {
                // Keys the name map by the one-letter grade, so get("C") returns LEVEL_C, while a
                // lowercase "c" does not match.
                put(e.getName(), e);
            }
        }
    };

    public static Map<String, WorkLevelEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, WorkLevelEnum> getNoMap() {
        return noMap;
    }
}

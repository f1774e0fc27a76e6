/*
 * Marks whether a student is the default one, 1 for default and 2 for not, with static maps from
 * number and from name filled at class initialization; StudentVo.isDefaultMark compares against
 * the number of DEFULT.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 默认学生标记枚举
 */
public enum DefaultMarkEnum implements BaseEnum {

    /*** 默认 */
    DEFULT(1, "默认"),

    /*** 非默认 */
    NOT_DEFULT(2, "非默认");

    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    /**
     * Each constant passes its number and name here; both fields are set once and are afterwards
     * only read, through getNo and getName.
     */
    DefaultMarkEnum(Integer no, String name) {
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

    private static final Map<Integer, DefaultMarkEnum> noMap = new HashMap<Integer, DefaultMarkEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            for (DefaultMarkEnum e : DefaultMarkEnum.values()) {
                put(e.getNo(), e);
            }
        }
    };

    private static final Map<String, DefaultMarkEnum> nameMap = new HashMap<String, DefaultMarkEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (DefaultMarkEnum e : DefaultMarkEnum.values()) {
                put(e.getName(), e);
            }
        }
    };

    public static Map<String, DefaultMarkEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, DefaultMarkEnum> getNoMap() {
        // A stored mark outside 1 and 2 has no entry and yields null; HashMap also accepts
        // get(null), which returns null.
        return noMap;
    }
}

/*
 * Checkpoint levels one to three, where each constant holds its level number as its code, along
 * with a display name. Code and name lookup maps are built when the class loads.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 关卡类型枚举 1、一级关卡 2、二级关卡 3、三级关卡
 */
public enum CheckPointTypeEnum implements BaseEnum {

    /*** 一级关卡 */
    LEVEL_1(1, "一级关卡"),

    /*** 二级关卡 */
    LEVEL_2(2, "二级关卡"),

    /*** 三级关卡 */
    LEVEL_3(3, "三级关卡");
    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    CheckPointTypeEnum(Integer no, String name) {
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
     * getNoMap().get(1) gives LEVEL_1, and a level outside 1 to 3 gives null. Because the map is
     * built by iterating values(), a new constant is picked up without editing this block.
     */
    private static final Map<Integer, CheckPointTypeEnum> noMap = new HashMap<Integer, CheckPointTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            for (CheckPointTypeEnum cpte : CheckPointTypeEnum.values()) {
                put(cpte.getNo(), cpte);
            }
        }
    };

    /**
     * Keys are the display names, for example "二级关卡" maps to LEVEL_2.
     */
    private static final Map<String, CheckPointTypeEnum> nameMap = new HashMap<String, CheckPointTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (CheckPointTypeEnum cpte : CheckPointTypeEnum.values()) {
                put(cpte.getName(), cpte);
            }
        }
    };

    public static Map<String, CheckPointTypeEnum> getNameMap() {
        return nameMap;
    }

    /**
     * Returns the shared mutable map, not a copy.
     */
    public static Map<Integer, CheckPointTypeEnum> getNoMap() {
        return noMap;
    }
}

/*
 * Enumerates three barrier states, coded 1 to 3, each with a Chinese display name. At class load
 * it builds maps from code and from display name back to the constant.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 闯关状态类型枚举
 */
public enum BarrierTypeEnum implements BaseEnum {

    /*** 解锁 */
    UNLOCK(1, "解锁"),

    /*** 未解锁 */
    UNLOCKED(2, "未解锁"),

    /*** 已通关 */
    PASSED(3, "已通关");
    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    BarrierTypeEnum(Integer no, String name) {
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
     * Built from values() once all constants exist. getNoMap().get(3) gives PASSED, while 0 or 4
     * gives null.
     */
    private static final Map<Integer, BarrierTypeEnum> noMap = new HashMap<Integer, BarrierTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            for (BarrierTypeEnum bte : BarrierTypeEnum.values()) {
                put(bte.getNo(), bte);
            }
        }
    };

    private static final Map<String, BarrierTypeEnum> nameMap = new HashMap<String, BarrierTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (BarrierTypeEnum bte : BarrierTypeEnum.values()) {
                put(bte.getName(), bte);
            }
        }
    };

    public static Map<String, BarrierTypeEnum> getNameMap() {
        return nameMap;
    }

    /**
     * Returns the shared map itself, not a copy, so a caller's put or remove changes every later
     * lookup.
     */
    public static Map<Integer, BarrierTypeEnum> getNoMap() {
        return noMap;
    }
}

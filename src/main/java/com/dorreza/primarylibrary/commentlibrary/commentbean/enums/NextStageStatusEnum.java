/*
 * Marks whether a further stage exists (code 1) or the stages are cleared (code 10), each with a
 * label, and maps codes and labels back to the constant statically.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 下一关
 */
public enum NextStageStatusEnum implements BaseEnum {

    HAS_STAGE(1, "有下一关"),
    /**
     * The code jumps from 1 to 10, so codes 2 to 9 have no constant and noMap.get returns null for
     * them.
     */
    BEAT(10, "已通关");

    private Integer no;
    private String name;

    NextStageStatusEnum(Integer no, String name) {
        this.no = no;
        this.name = name;
    }

    /**
     * Built when the class initializes, after both constants exist, by iterating values() in the
     * anonymous map's instance initializer.
     */
    private static final Map<Integer, NextStageStatusEnum> noMap = new HashMap<Integer, NextStageStatusEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;
        {
            for (NextStageStatusEnum nsse : NextStageStatusEnum.values()) {
                put(nsse.getNo(), nsse);
            }
        }
    };
    private static final Map<String, NextStageStatusEnum> nameMap = new HashMap<String, NextStageStatusEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (NextStageStatusEnum nsse : NextStageStatusEnum.values()) {
                put(nsse.getName(), nsse);
            }
        }
    };

    public static Map<String, NextStageStatusEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, NextStageStatusEnum> getNoMap() {
        return noMap;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Integer getNo() {
        return no;
    }
}

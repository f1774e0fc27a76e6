/*
 * Enumerates eight kinds of list data, coded 1 to 8 with labels, and provides static maps to
 * resolve a code or a label to its kind.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 列表数据类型
 */
public enum ListTypeEnum implements BaseEnum {

    ADVERT_LIST(1, "广告"),
    TRAINING_LIST(2, "班级阅读基础能力训练"),
    THEME_LIST(3, "班级主题阅读活动"),
    PLAN_LIST(4, "阅读计划"),
    STUDENT_READING_REPORT(5, "班级学生阅读报告"),
    PROJECT_LIST(6, "项目式教学"),
    READING_ACTIVITY_LIST(7, "阅读习惯培养"),
    /**
     * This is the last constant, and its code 8 is the highest, so noMap holds keys 1 through 8
     * with no gaps.
     */
    SUBJECT_THEME(8, "同课研读");

    private Integer no;
    private String name;

    ListTypeEnum(Integer no, String name) {
        this.no = no;
        this.name = name;
    }

    /**
     * noMap.get(5) returns STUDENT_READING_REPORT, while 0 or 9 return null.
     */
    private static final Map<Integer, ListTypeEnum> noMap = new HashMap<Integer, ListTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;
        {
            for (ListTypeEnum lte : ListTypeEnum.values()) {
                put(lte.getNo(), lte);
            }
        }
    };
    private static final Map<String, ListTypeEnum> nameMap = new HashMap<String, ListTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (ListTypeEnum lte : ListTypeEnum.values()) {
                put(lte.getName(), lte);
            }
        }
    };

    public static Map<String, ListTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, ListTypeEnum> getNoMap() {
        return noMap;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Codes are unique across all eight constants, so noMap.get(x.getNo()) returns x for each
     * constant x.
     */
    @Override
    public Integer getNo() {
        return no;
    }
}

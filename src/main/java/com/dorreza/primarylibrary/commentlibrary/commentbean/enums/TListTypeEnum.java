package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines codes 1 to 5. The lookup maps below, however, are not built from these constants.
 */
public enum TListTypeEnum implements BaseEnum {
    ADVERT_LIST(1, "广告"),
    TRAINING_LIST(2, "班级阅读基础能力训练"),
    THEME_LIST(3, "班级主题阅读活动"),
    PLAN_LIST(4,"阅读计划"),
    STUDENT_READING_REPORT(5,"班级学生阅读报告")
    ;


    private Integer no;
    private String name;

    TListTypeEnum(Integer no, String name) {
        this.no = no;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Integer getNo() {
        return no;
    }

    /**
     * This map is filled from ListTypeEnum.values() and typed to ListTypeEnum. A code lookup
     * therefore returns a ListTypeEnum constant, never a TListTypeEnum one.
     */
    private static final Map<Integer, ListTypeEnum> noMap = new HashMap<Integer,ListTypeEnum>(){
        private static final long serialVersionUID = 4844087599684960991L;
        { for(ListTypeEnum lte : ListTypeEnum.values()) {
            put(lte.getNo(), lte); } }
    };

    /**
     * This map is also built from ListTypeEnum. Its keys are that enum's names, not the names
     * declared above.
     */
    private static final Map<String, ListTypeEnum> nameMap = new HashMap<String,ListTypeEnum>(){
        private static final long serialVersionUID = 4844099684969108759L;
        { for(ListTypeEnum lte : ListTypeEnum.values()) {
            put(lte.getName(), lte); } }
    };

    public static Map<String, ListTypeEnum> getNameMap() {
        return nameMap;
    }

    /**
     * The result holds ListTypeEnum values. Callers expecting TListTypeEnum must not cast them.
     */
    public static Map<Integer, ListTypeEnum> getNoMap() {
        return noMap;
    }
}

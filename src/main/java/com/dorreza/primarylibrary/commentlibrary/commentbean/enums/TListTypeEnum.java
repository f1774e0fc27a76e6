/*
 * Each list category, from adverts through reading-report lists, carries an integer code and a
 * label. Two static maps filled at class initialization, one keyed by code and one by label,
 * resolve a stored value to its constant.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines codes 1 to 5, which the lookup maps below resolve.
 */
public enum TListTypeEnum implements BaseEnum {
    ADVERT_LIST(1, "广告"),
    TRAINING_LIST(2, "班级阅读基础能力训练"),
    THEME_LIST(3, "班级主题阅读活动"),
    PLAN_LIST(4,"阅读计划"),
    /**
     * STUDENT_READING_REPORT is code 5, the highest here. Any code above 5, or 0, finds no map
     * entry and returns null.
     */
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

    private static final Map<Integer, TListTypeEnum> noMap = new HashMap<Integer,TListTypeEnum>(){
        private static final long serialVersionUID = 4844087599684960991L;
        { for(TListTypeEnum lte : TListTypeEnum.values()) {
            put(lte.getNo(), lte); } }
    };

    /**
     * Keys are the display labels as written. A label must be unique, or a later constant would
     * replace an earlier one under the same key.
     */
    private static final Map<String, TListTypeEnum> nameMap = new HashMap<String,TListTypeEnum>(){
        private static final long serialVersionUID = 4844099684969108759L;
        { for(TListTypeEnum lte : TListTypeEnum.values()) {
            put(lte.getName(), lte); } }
    };

    public static Map<String, TListTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, TListTypeEnum> getNoMap() {
        return noMap;
    }
}

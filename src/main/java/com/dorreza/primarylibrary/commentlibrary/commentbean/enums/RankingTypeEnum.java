/*
 * Gives each ranking scope (class, grade, overall) a fixed integer code and a display label. Two
 * static lookup tables turn a stored code or a label back into its constant. Both tables are
 * filled once, when the class is initialized, by iterating values().
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

public enum RankingTypeEnum implements BaseEnum{
    CLASS_TYPE(1,"班级排名"),
    GRADE_TYPE(2,"年级排名"),
    TOTAL_TYPE(3,"总排名")
    ;
    private Integer no;
    private String name;

    RankingTypeEnum(Integer no, String name) {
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
     * Declared after the constants, so values() is complete when this initializer runs. For
     * example, getNoMap().get(2) yields GRADE_TYPE, while an unlisted code such as 4 yields null.
     */
    private static final Map<Integer, RankingTypeEnum> noMap = new HashMap<Integer,RankingTypeEnum>(){
        private static final long serialVersionUID = 4844087599684960991L;
        { for(RankingTypeEnum rte : RankingTypeEnum.values()) {
            put(rte.getNo(), rte); } }
    };

    private static final Map<String, RankingTypeEnum> nameMap = new HashMap<String,RankingTypeEnum>(){
        private static final long serialVersionUID = 4844099684969108759L;
        { for(RankingTypeEnum rte : RankingTypeEnum.values()) {
            put(rte.getName(), rte); } }
    };

    public static Map<String, RankingTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, RankingTypeEnum> getNoMap() {
        return noMap;
    }



}

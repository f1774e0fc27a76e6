/*
 * Pairs each recommendation state with an integer code and a display label. Two static maps, keyed
 * by code and by label, convert stored values back into constants.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

public enum RecommendTypeEnum implements BaseEnum{

    RECOMMENDER(1,"推荐"),
    COMMON(2,"普通"),
    /**
     * Codes jump from 2 to 10, so a code is not the ordinal: getNoMap().get(10) resolves to
     * INVALID, whose ordinal() is 2, and codes 3 through 9 resolve to null.
     */
    INVALID(10,"失效"),
    FORBIDDEN(11,"禁用")
    ;


    private Integer no;
    private String name;

    RecommendTypeEnum(Integer no, String name) {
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
     * Built in the instance initializer of an anonymous HashMap subclass. Because HashMap is
     * Serializable, that subclass declares its own serialVersionUID.
     */
    private static final Map<Integer, RecommendTypeEnum> noMap = new HashMap<Integer,RecommendTypeEnum>(){
        private static final long serialVersionUID = 4844087599684960991L;
        { for(RecommendTypeEnum rte : RecommendTypeEnum.values()) {
            put(rte.getNo(), rte); } }
    };

    private static final Map<String, RecommendTypeEnum> nameMap = new HashMap<String,RecommendTypeEnum>(){
        private static final long serialVersionUID = 4844099684969108759L;
        { for(RecommendTypeEnum rte : RecommendTypeEnum.values()) {
            put(rte.getName(), rte); } }
    };

    public static Map<String, RecommendTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, RecommendTypeEnum> getNoMap() {
        return noMap;
    }
}

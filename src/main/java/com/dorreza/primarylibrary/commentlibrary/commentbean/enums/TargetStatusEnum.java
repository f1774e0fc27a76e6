/*
 * Marks a target as not met (code 1) or met (code 2), with labels. Two static maps built at class
 * initialization return the constant for a stored code or label.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

public enum TargetStatusEnum  implements BaseEnum {

    UN_STANDARD(1,"未达标"),
    STANDARD(2,"已达标")
    ;

    private Integer no;
    private String name;

    TargetStatusEnum(Integer no, String name) {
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
     * Iterates values() once during class initialization. Code 1 maps to UN_STANDARD and code 2 to
     * STANDARD.
     */
    private static final Map<Integer, TargetStatusEnum> noMap = new HashMap<Integer,TargetStatusEnum>(){
        private static final long serialVersionUID = 4844087599684960991L;
        { for(TargetStatusEnum tse : TargetStatusEnum.values()) {
            put(tse.getNo(), tse); } }
    };

    private static final Map<String, TargetStatusEnum> nameMap = new HashMap<String,TargetStatusEnum>(){
        private static final long serialVersionUID = -4844099684969108759L;
        { for(TargetStatusEnum tse : TargetStatusEnum.values()) {
            put(tse.getName(), tse); } }
    };

    /**
     * Looking up a label with no match, including null, returns null from the map.
     */
    public static Map<String, TargetStatusEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, TargetStatusEnum> getNoMap() {
        return noMap;
    }
}

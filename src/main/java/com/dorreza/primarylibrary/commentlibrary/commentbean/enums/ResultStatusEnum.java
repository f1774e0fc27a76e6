/*
 * Records an outcome of giving up, failing or winning, with codes 1 to 3 and labels. Two static
 * maps, one keyed by code and one by label, are built when the class initializes and return the
 * constant for a stored value.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

public enum ResultStatusEnum implements BaseEnum{
    OUT(1,"放弃"),
    FAIL(2,"失败"),
    WIN(3,"胜利")
    ;

    private Integer no;
    private String name;

    ResultStatusEnum(Integer no, String name) {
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
     * Built after the constants exist. Reading a stored code 3 through getNoMap() gives WIN, and a
     * null or unknown code gives null.
     */
    private static final Map<Integer, ResultStatusEnum> noMap = new HashMap<Integer,ResultStatusEnum>(){
        private static final long serialVersionUID = 4844087599684960991L;
        { for(ResultStatusEnum rse : ResultStatusEnum.values()) {
            put(rse.getNo(), rse); } }
    };

    private static final Map<String, ResultStatusEnum> nameMap = new HashMap<String,ResultStatusEnum>(){
        private static final long serialVersionUID = 4844099684969108759L;
        { for(ResultStatusEnum rse : ResultStatusEnum.values()) {
            put(rse.getName(), rse); } }
    };

    /**
     * Returns the shared map instance built at class initialization.
     */
    public static Map<String, ResultStatusEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, ResultStatusEnum> getNoMap() {
        return noMap;
    }
}

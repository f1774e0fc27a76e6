/*
 * Distinguishes students of schools in the system (code 1) from students of unverified schools
 * (code 2), each with a label. Static maps from code and from label, filled at class
 * initialization, resolve stored values to constants.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

public enum StudentTypeEnum implements BaseEnum{
    ACTIVATE(1,"系统学校学生"),
    UN_ACTIVATE(2,"未认证学校学生")
    ;

    private Integer no;
    private String name;

    StudentTypeEnum(Integer no, String name) {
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
     * Each constant is put under its code, giving two entries. Any code other than 1 or 2 looks up
     * to null.
     */
    private static final Map<Integer, StudentTypeEnum> noMap = new HashMap<Integer,StudentTypeEnum>(){
        private static final long serialVersionUID = 4844087599684960991L;
        { for(StudentTypeEnum ste : StudentTypeEnum.values()) {
            put(ste.getNo(), ste); } }
    };

    private static final Map<String, StudentTypeEnum> nameMap = new HashMap<String,StudentTypeEnum>(){
        private static final long serialVersionUID = 4844099684969108759L;
        { for(StudentTypeEnum ste : StudentTypeEnum.values()) {
            put(ste.getName(), ste); } }
    };

    /**
     * Label keys must match the stored display text exactly for a lookup to succeed.
     */
    public static Map<String, StudentTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, StudentTypeEnum> getNoMap() {
        return noMap;
    }


}

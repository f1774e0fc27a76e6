/*
 * Tells whether an ID refers to a grade (code 1) or a class (code 2), with a label for each and
 * static maps to look the constant up by code or by label.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

public enum IdTypeEnum implements BaseEnum{
    GRADE_ID(1,"年级ID"),
    CLASSES_ID(2,"班级ID");


    private Integer no;
    private String name;

    IdTypeEnum(Integer no, String name) {
        this.no = no;
        this.name = name;
    }

    /**
     * Filled by iterating values() inside the anonymous map's initializer. Any code other than 1
     * or 2 gives null from get.
     */
    private static final Map<Integer, IdTypeEnum> noMap = new HashMap<Integer, IdTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;
        {
            for (IdTypeEnum ite : IdTypeEnum.values()) {
                put(ite.getNo(), ite);
            }
        }
    };
    /**
     * Holds exactly two entries, one per label.
     */
    private static final Map<String, IdTypeEnum> nameMap = new HashMap<String, IdTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (IdTypeEnum ite : IdTypeEnum.values()) {
                put(ite.getName(), ite);
            }
        }
    };

    public static Map<String, IdTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, IdTypeEnum> getNoMap() {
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

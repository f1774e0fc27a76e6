/*
 * Represents grades one through six with codes 1 to 6, plus a catch-all with code -1, and offers
 * static maps from code and from label to the grade constant.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

public enum GradeTypeEnum implements BaseEnum{
    GRADE_ONE(1,"一年级"),
    GRADE_TWO(2,"二年级"),
    GRADE_THREE(3,"三年级"),
    GRADE_FOUR(4,"四年级"),
    GRADE_FIVE(5,"五年级"),
    GRADE_SIX(6,"六年级"),
    /**
     * Its code -1 lies outside 1 to 6, so a range check on the code alone does not cover this
     * constant; noMap.get(-1) returns it.
     */
    DEFULT_GRADE(-1,"其它");


    private Integer no;
    private String name;

    GradeTypeEnum(Integer no, String name) {
        this.no = no;
        this.name = name;
    }

    private static final Map<Integer, GradeTypeEnum> noMap = new HashMap<Integer, GradeTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;
        {
            for (GradeTypeEnum gte : GradeTypeEnum.values()) {
                put(gte.getNo(), gte);
            }
        }
    };
    /**
     * A label that matches no grade returns null, not DEFULT_GRADE, so callers that want the
     * fallback must supply it themselves.
     */
    private static final Map<String, GradeTypeEnum> nameMap = new HashMap<String, GradeTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (GradeTypeEnum gte : GradeTypeEnum.values()) {
                put(gte.getName(), gte);
            }
        }
    };

    public static Map<String, GradeTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, GradeTypeEnum> getNoMap() {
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

/*
 * Lists three reasons, LOSE, DAMAGE and OTHER, coded 1 to 3 with labels, and keeps static maps
 * from code and from label back to the reason.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

public enum LostReasonTypeEnum implements BaseEnum {

    /**
     * Here the codes equal the ordinal plus one, but resolve them through noMap anyway, since
     * other enums in this package such as FileTypeEnum and MaskUseTypeEnum do not follow that
     * pattern.
     */
    LOSE(1, "丢失"),
    DAMAGE(2, "损坏"),
    OTHER(3, "其他");

    private Integer no;
    private String name;

    LostReasonTypeEnum(Integer no, String name) {
        this.no = no;
        this.name = name;
    }

    private static final Map<Integer, LostReasonTypeEnum> noMap = new HashMap<Integer, LostReasonTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;
        {
            for (LostReasonTypeEnum lrte : LostReasonTypeEnum.values()) {
                put(lrte.getNo(), lrte);
            }
        }
    };
    /**
     * Filled from values() at class load. A label that is not one of the three gives null.
     */
    private static final Map<String, LostReasonTypeEnum> nameMap = new HashMap<String, LostReasonTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;
        {
            for (LostReasonTypeEnum lrte : LostReasonTypeEnum.values()) {
                put(lrte.getName(), lrte);
            }
        }
    };

    public static Map<String, LostReasonTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, LostReasonTypeEnum> getNoMap() {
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

/*
 * Distinguishes three mask uses, coded 11, 22 and 33 with labels, and builds static maps so that a
 * code or a label resolves to its use.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

public enum MaskUseTypeEnum implements BaseEnum {

    /**
     * The codes are 11, 22 and 33 rather than 1 to 3, so a code of 1 or 2 resolves to null through
     * noMap.
     */
    COMMON_USE_MASK(11, "普通蒙版"),
    REGISTER_MASK(22, "注册时使用"),
    RETEST_MASK(33, "复测时使用");

    private Integer no;
    private String name;

    MaskUseTypeEnum(Integer no, String name) {
        this.no = no;
        this.name = name;
    }
    private static final Map<Integer, MaskUseTypeEnum> noMap = new HashMap<Integer, MaskUseTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;
        {
            for (MaskUseTypeEnum mute : MaskUseTypeEnum.values()) {
                put(mute.getNo(), mute);
            }
        }
    };
    /**
     * The three labels are distinct, so the map holds three entries and none is overwritten.
     */
    private static final Map<String, MaskUseTypeEnum> nameMap = new HashMap<String, MaskUseTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;
        {
            for (MaskUseTypeEnum mute : MaskUseTypeEnum.values()) {
                put(mute.getName(), mute);
            }
        }
    };

    public static Map<String, MaskUseTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, MaskUseTypeEnum> getNoMap() {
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

/*
 * Codes sex as numbers, with only MALE numbered 1, and keeps static maps from number and from name
 * to the constant, filled when the class initializes.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 性别枚举：1 男（见 ParentRoleUtil.formatGender）
 */
public enum SexTypeEnum implements BaseEnum {

    /*** 男 */
    MALE(1, "男");

    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    SexTypeEnum(Integer no, String name) {
        this.no = no;
        this.name = name;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Integer getNo() {
        return this.no;
    }

    /**
     * Keys are Integer objects, so StudentVo.sexType can be passed to get as it is; a null value
     * or 2 gives null.
     */
    private static final Map<Integer, SexTypeEnum> noMap = new HashMap<Integer, SexTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            for (SexTypeEnum e : SexTypeEnum.values()) {
                put(e.getNo(), e);
            }
        }
    };

    private static final Map<String, SexTypeEnum> nameMap = new HashMap<String, SexTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (SexTypeEnum e : SexTypeEnum.values()) {
                put(e.getName(), e);
            }
        }
    };

    public static Map<String, SexTypeEnum> getNameMap() {
        // The name map is keyed by the display text, so get("男") returns MALE.
        return nameMap;
    }

    public static Map<Integer, SexTypeEnum> getNoMap() {
        return noMap;
    }
}

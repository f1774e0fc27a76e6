/*
 * Two-state third-party binding status, coded 1 for bound and 2 for not bound. Maps from code and
 * from display name are built at class load for converting stored values back to constants.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方绑定状态枚举
 */
public enum BindStatusEnum implements BaseEnum {

    /*** 已绑定 */
    HAS_BIND(1, "已绑定"),

    /*** 未绑定 */
    NOT_BIND(2, "未绑定");
    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    BindStatusEnum(Integer no, String name) {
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
     * The anonymous HashMap subclass fills itself in its instance initializer. It is Serializable
     * through HashMap, so it declares its own serialVersionUID. getNoMap().get(1) gives HAS_BIND.
     */
    private static final Map<Integer, BindStatusEnum> noMap = new HashMap<Integer, BindStatusEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            for (BindStatusEnum bse : BindStatusEnum.values()) {
                put(bse.getNo(), bse);
            }
        }
    };

    private static final Map<String, BindStatusEnum> nameMap = new HashMap<String, BindStatusEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (BindStatusEnum bse : BindStatusEnum.values()) {
                put(bse.getName(), bse);
            }
        }
    };

    /**
     * Lookup needs the exact display name, so a string such as "bound" gives null.
     */
    public static Map<String, BindStatusEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, BindStatusEnum> getNoMap() {
        return noMap;
    }
}

/*
 * Lists three label types, coded 1 to 3 with display names, and offers static maps that resolve a
 * code or a display name to the type.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 标签类型
 */
public enum PostLabelTypeEnum implements BaseEnum {

    AGE_TYPE(1, "适合年龄"),
    AUTH_TYPE(2, "作者"),
    NAME_TYPE(3, "名称");

    private Integer no;
    private String name;


    /**
     * Runs once per constant before noMap and nameMap are assigned, so it must not use them.
     */
    PostLabelTypeEnum(Integer no, String name) {
        this.no = no;
        this.name = name;
    }

    private static final Map<Integer, PostLabelTypeEnum> noMap = new HashMap<Integer, PostLabelTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;
        {
            for (PostLabelTypeEnum plte : PostLabelTypeEnum.values()) {
                put(plte.getNo(), plte);
            }
        }
    };
    /**
     * Keyed by the name passed to the constructor, so get on an unknown name returns null.
     */
    private static final Map<String, PostLabelTypeEnum> nameMap = new HashMap<String, PostLabelTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (PostLabelTypeEnum plte : PostLabelTypeEnum.values()) {
                put(plte.getName(), plte);
            }
        }
    };

    public static Map<String, PostLabelTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, PostLabelTypeEnum> getNoMap() {
        return noMap;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Gives the boxed code that keys this constant in noMap.
     */
    @Override
    public Integer getNo() {
        return no;
    }
}

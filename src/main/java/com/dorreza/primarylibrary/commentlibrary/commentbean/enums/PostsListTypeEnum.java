/*
 * Defines four posts list types, SQUARE, SCHOOLMATE, CLASSMATE and MINE, coded 1 to 4 with labels,
 * plus static maps from code and from label to the constant.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

public enum PostsListTypeEnum implements BaseEnum {
    SQUARE(1, "广场"),
    SCHOOLMATE(2, "同校"),
    CLASSMATE(3, "同班"),
    MINE(4, "我的");

    private Integer no;
    private String name;

    PostsListTypeEnum(Integer no, String name) {
        this.no = no;
        this.name = name;
    }

    /**
     * get(4) yields MINE, while a code outside 1 to 4, or a key that is not an Integer, yields
     * null.
     */
    private static final Map<Integer, PostsListTypeEnum> noMap = new HashMap<Integer, PostsListTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;
        {
            for (PostsListTypeEnum plte : PostsListTypeEnum.values()) {
                put(plte.getNo(), plte);
            }
        }
    };
    private static final Map<String, PostsListTypeEnum> nameMap = new HashMap<String, PostsListTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (PostsListTypeEnum plte : PostsListTypeEnum.values()) {
                put(plte.getName(), plte);
            }
        }
    };

    public static Map<String, PostsListTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, PostsListTypeEnum> getNoMap() {
        return noMap;
    }

    /**
     * Returns the label that is also this constant's key in nameMap.
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns the code that keys this constant in noMap.
     */
    @Override
    public Integer getNo() {
        return no;
    }
}

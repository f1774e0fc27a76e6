/*
 * Enumerates two assessment question kinds, coded 1 or 2, each with a display name. At class load
 * it builds two lookup maps, one from code and one from display name, for turning stored values
 * back into constants.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 测评信息对象成文类型枚举 1、有非文章题型 2、有文章题型
 */
public enum AssessArticleTypeEnum implements BaseEnum {

    /*** 有非文章题型 */
    HAS_NON_ARTICLE(1, "单项选择题"),

    /*** 有文章题型 */
    HAS_ARTICLE(2, "阅读理解");
    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    AssessArticleTypeEnum(Integer no, String name) {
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
     * Filled after both constants exist by iterating values(). getNoMap().get(2) gives
     * HAS_ARTICLE, and any other code, such as 3, gives null.
     */
    private static final Map<Integer, AssessArticleTypeEnum> noMap = new HashMap<Integer, AssessArticleTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            for (AssessArticleTypeEnum aate : AssessArticleTypeEnum.values()) {
                put(aate.getNo(), aate);
            }
        }
    };

    /**
     * Keyed by display name, so the keys are "单项选择题" and "阅读理解", not the constant names.
     */
    private static final Map<String, AssessArticleTypeEnum> nameMap = new HashMap<String, AssessArticleTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (AssessArticleTypeEnum aate : AssessArticleTypeEnum.values()) {
                put(aate.getName(), aate);
            }
        }
    };

    public static Map<String, AssessArticleTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, AssessArticleTypeEnum> getNoMap() {
        return noMap;
    }
}

/*
 * Lists three ways a book enters reading: 1 for new, 2 for continue and 3 for from the start, each
 * with a display name. Static maps from code and from name are filled once at class load.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 书籍添加类型枚举 1、新书添加 2、继续阅读 3、从头阅读
 */
public enum BookAddTypeEnum implements BaseEnum {

    /*** 新书添加 */
    NEW_ADD(1, "新书添加"),

    /*** 继续阅读 */
    CONTINUE_READING(2, "继续阅读"),

    /*** 从头阅读 */
    REREAD(3, "从头阅读");
    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    BookAddTypeEnum(Integer no, String name) {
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
     * Filled after all constants are constructed. The constructor cannot use this map, because
     * Java forbids enum constructors from reading non-constant static fields.
     */
    private static final Map<Integer, BookAddTypeEnum> noMap = new HashMap<Integer, BookAddTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            for (BookAddTypeEnum bate : BookAddTypeEnum.values()) {
                put(bate.getNo(), bate);
            }
        }
    };

    private static final Map<String, BookAddTypeEnum> nameMap = new HashMap<String, BookAddTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (BookAddTypeEnum bate : BookAddTypeEnum.values()) {
                put(bate.getName(), bate);
            }
        }
    };

    public static Map<String, BookAddTypeEnum> getNameMap() {
        return nameMap;
    }

    /**
     * getNoMap().get(2) returns CONTINUE_READING. A null or unknown code returns null rather than
     * throwing.
     */
    public static Map<Integer, BookAddTypeEnum> getNoMap() {
        return noMap;
    }
}

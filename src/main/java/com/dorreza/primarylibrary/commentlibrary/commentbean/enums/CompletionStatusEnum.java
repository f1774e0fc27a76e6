/*
 * Pairs each completion state with a numeric code and a label, and builds two static lookup maps
 * at class load so that a stored code or label can be turned back into its constant.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 完成状态
 */
public enum CompletionStatusEnum implements BaseEnum {

    INCOMPLETE(1, "未完成"),
    COMPLETED(2, "已完成");

    private Integer no;
    private String name;

    CompletionStatusEnum(Integer no, String name) {
        this.no = no;
        this.name = name;
    }

    /**
     * Built after the constants exist, since static fields initialize in source order. get(2)
     * gives COMPLETED, and an unknown code such as 3 gives null.
     */
    private static final Map<Integer, CompletionStatusEnum> noMap = new HashMap<Integer, CompletionStatusEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;
        {
            for (CompletionStatusEnum cse : CompletionStatusEnum.values()) {
                put(cse.getNo(), cse);
            }
        }
    };
    private static final Map<String, CompletionStatusEnum> nameMap = new HashMap<String, CompletionStatusEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (CompletionStatusEnum cse : CompletionStatusEnum.values()) {
                put(cse.getName(), cse);
            }
        }
    };

    public static Map<String, CompletionStatusEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, CompletionStatusEnum> getNoMap() {
        return noMap;
    }

    /**
     * Label and code are set only by the constructor, so these getters return what each constant
     * declared.
     */
    @Override
    public String getName() {
        return name;
    }

    @Override
    public Integer getNo() {
        return no;
    }
}

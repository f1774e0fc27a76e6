/*
 * Codes the kind of content a comment belongs to, with a single constant numbered 1, and builds
 * static maps from number and from name to that constant when the class initializes.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 评论内容类型枚举：1-书籍评论（见 CommentReq.contentType）
 */
public enum CommentTypeEnum implements BaseEnum {

    /*** 书籍评论 */
    BOOK(1, "书籍评论");

    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    CommentTypeEnum(Integer no, String name) {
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

    private static final Map<Integer, CommentTypeEnum> noMap = new HashMap<Integer, CommentTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            for (CommentTypeEnum e : CommentTypeEnum.values()) {
                // Integer keys are matched by equals and hashCode, so a lookup with the int 1
                // autoboxes to an equal Integer and finds BOOK.
                put(e.getNo(), e);
            }
        }
    };

    private static final Map<String, CommentTypeEnum> nameMap = new HashMap<String, CommentTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (CommentTypeEnum e : CommentTypeEnum.values()) {
                put(e.getName(), e);
            }
        }
    };

    /**
     * The name map is keyed by the exact display string, so a lookup matches only when the text is
     * identical character for character.
     */
    public static Map<String, CommentTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, CommentTypeEnum> getNoMap() {
        return noMap;
    }
}

/*
 * Codes content types with the numbers 1 and 3 to 7, and fills static maps from number and from
 * name to the constant once the class initializes.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 内容类型枚举：1-书籍评论，2 为书单（见 BookLikeReq.contentType），其余按顺序编号
 */
public enum ContentTypeEnum implements BaseEnum {

    /*** 书籍评论 */
    BOOK_COMMENT(1, "书籍评论"),

    /*** 书籍评论回复 */
    BOOK_REPLY(3, "书籍评论回复"),

    /*** 帖子 */
    POSTINGS(4, "帖子"),

    /*** 帖子评论 */
    POSTINGS_COMMENT(5, "帖子评论"),

    /*** 同课研读 */
    THEME_SUBJECT(6, "同课研读"),

    /*** 同课研读评论 */
    THEME_SUBJECT_COMMENT(7, "同课研读评论");

    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    ContentTypeEnum(Integer no, String name) {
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

    private static final Map<Integer, ContentTypeEnum> noMap = new HashMap<Integer, ContentTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            // Fills the number map from values(); since no constant is numbered 2,
            // getNoMap().get(2) returns null.
            for (ContentTypeEnum e : ContentTypeEnum.values()) {
                put(e.getNo(), e);
            }
        }
    };

    /**
     * The name map holds six entries, one per distinct display name; getNameMap().get("帖子")
     * returns POSTINGS.
     */
    private static final Map<String, ContentTypeEnum> nameMap = new HashMap<String, ContentTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (ContentTypeEnum e : ContentTypeEnum.values()) {
                put(e.getName(), e);
            }
        }
    };

    public static Map<String, ContentTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, ContentTypeEnum> getNoMap() {
        // Returns the shared map itself rather than a copy, so entries added or removed through it
        // affect every later lookup.
        return noMap;
    }
}

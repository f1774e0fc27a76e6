/*
 * Codes the type of a reply notice, with only REPLY numbered 1, and keeps static maps from number
 * and from name to the constant, filled once at class initialization.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 回复通知类型枚举：回复以外的通知显示为点赞
 */
public enum ReplyNoticeTypeEnum implements BaseEnum {

    /*** 回复 */
    REPLY(1, "回复");

    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    ReplyNoticeTypeEnum(Integer no, String name) {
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

    private static final Map<Integer, ReplyNoticeTypeEnum> noMap = new HashMap<Integer, ReplyNoticeTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            // The loop runs over a single constant, so the number map ends with exactly one entry,
            // 1 to REPLY.
            for (ReplyNoticeTypeEnum e : ReplyNoticeTypeEnum.values()) {
                put(e.getNo(), e);
            }
        }
    };

    private static final Map<String, ReplyNoticeTypeEnum> nameMap = new HashMap<String, ReplyNoticeTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (ReplyNoticeTypeEnum e : ReplyNoticeTypeEnum.values()) {
                put(e.getName(), e);
            }
        }
    };

    public static Map<String, ReplyNoticeTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, ReplyNoticeTypeEnum> getNoMap() {
        // Any number other than 1 gets null here, which a caller must handle before calling
        // methods on the result.
        return noMap;
    }
}

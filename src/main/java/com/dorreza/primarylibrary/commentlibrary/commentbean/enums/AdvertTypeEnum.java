/*
 * Names the three advert slots by the numbers 1 to 3 and keeps two static lookup maps, by number
 * and by display name, filled once when the class initializes.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告类型枚举：请求广告时指定广告位
 */
public enum AdvertTypeEnum implements BaseEnum {

    /*** 首页头部广告 */
    HEADER_ADVERT(1, "首页头部广告"),

    /*** 书库头部广告 */
    BOOK_HEADER_ADVERT(2, "书库头部广告"),

    /*** 阅读圈头部广告 */
    POSTINGS_HEADER_ADVERT(3, "阅读圈头部广告");

    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    AdvertTypeEnum(Integer no, String name) {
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

    private static final Map<Integer, AdvertTypeEnum> noMap = new HashMap<Integer, AdvertTypeEnum>() {
        // The anonymous map subclass inherits Serializable from HashMap, so it declares its own
        // serialVersionUID.
        private static final long serialVersionUID = 4844087599684960991L;

        {
            for (AdvertTypeEnum e : AdvertTypeEnum.values()) {
                put(e.getNo(), e);
            }
        }
    };

    private static final Map<String, AdvertTypeEnum> nameMap = new HashMap<String, AdvertTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (AdvertTypeEnum e : AdvertTypeEnum.values()) {
                put(e.getName(), e);
            }
        }
    };

    public static Map<String, AdvertTypeEnum> getNameMap() {
        return nameMap;
    }

    /**
     * Hands back the same map instance on every call, so a change made through it is seen by every
     * later lookup; get(2) returns BOOK_HEADER_ADVERT.
     */
    public static Map<Integer, AdvertTypeEnum> getNoMap() {
        return noMap;
    }
}

/*
 * Numbers the channels through which a book can be added, from 1 to 6, and offers two lookups
 * built once when the enum class loads: number to constant and display name to constant. Each
 * constant gets its number and name from the constructor and exposes them through BaseEnum.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加图书渠道枚举：1、系统推荐 2、搜索添加（见 AddPlanVo.addBookChannel），其余按调用处顺序编号
 */
public enum AddBookChannelEnum implements BaseEnum {

    /*** 系统推荐 */
    PLAN_ADD_BOOK(1, "系统推荐"),

    /*** 搜索添加 */
    SERACH_BOOK(2, "搜索添加"),

    /*** 兴趣推荐添加 */
    RECOMMEND_BOOK(3, "兴趣推荐添加"),

    /*** 收藏添加 */
    COLLECT_BOOK(4, "收藏添加"),

    /*** 书籍详情手动添加 */
    BOOK_DETAIL_ADD_BY_HAND(5, "书籍详情手动添加"),

    /*** 活动添加身边的书 */
    ACTIVITY_ADD_AROUND_BOOK(6, "活动添加身边的书");

    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    AddBookChannelEnum(Integer no, String name) {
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
     * Built as an anonymous HashMap subclass whose instance initializer walks values(); it is
     * declared after the constants, so all six exist when the loop runs. A number with no
     * constant, such as 7, gets null from get.
     */
    private static final Map<Integer, AddBookChannelEnum> noMap = new HashMap<Integer, AddBookChannelEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            for (AddBookChannelEnum e : AddBookChannelEnum.values()) {
                put(e.getNo(), e);
            }
        }
    };

    private static final Map<String, AddBookChannelEnum> nameMap = new HashMap<String, AddBookChannelEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (AddBookChannelEnum e : AddBookChannelEnum.values()) {
                put(e.getName(), e);
            }
        }
    };

    public static Map<String, AddBookChannelEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, AddBookChannelEnum> getNoMap() {
        return noMap;
    }
}

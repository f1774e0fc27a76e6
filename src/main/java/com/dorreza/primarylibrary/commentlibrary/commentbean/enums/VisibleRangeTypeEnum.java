/*
 * Codes who may see a post: 1 open to all, 2 the whole school, 3 one campus. Two static maps, by
 * number and by name, are filled when the class initializes.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 帖子可见范围枚举：默认公开（visibleRange_Type 缺省为 1）
 */
public enum VisibleRangeTypeEnum implements BaseEnum {

    /*** 公开 */
    OPEN(1, "公开"),

    /*** 全校可见 */
    WHOLE_SCHOOL_VISIBLE(2, "全校可见"),

    /*** 校区可见 */
    CAMPUS_VISIBLE(3, "校区可见");

    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    VisibleRangeTypeEnum(Integer no, String name) {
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

    private static final Map<Integer, VisibleRangeTypeEnum> noMap = new HashMap<Integer, VisibleRangeTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            // Walks the three constants and maps 1, 2 and 3 to them; the numbers are unique, so no
            // entry replaces another.
            for (VisibleRangeTypeEnum e : VisibleRangeTypeEnum.values()) {
                put(e.getNo(), e);
            }
        }
    };

    private static final Map<String, VisibleRangeTypeEnum> nameMap = new HashMap<String, VisibleRangeTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (VisibleRangeTypeEnum e : VisibleRangeTypeEnum.values()) {
                put(e.getName(), e);
            }
        }
    };

    public static Map<String, VisibleRangeTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, VisibleRangeTypeEnum> getNoMap() {
        // Returns the shared map itself, so all callers see the same entries; get(4) returns null.
        return noMap;
    }
}

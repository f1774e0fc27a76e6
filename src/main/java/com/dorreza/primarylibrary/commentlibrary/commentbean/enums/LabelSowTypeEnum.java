/*
 * Codes how a label category is shown, as words, pictures or a picture above words, numbered 1 to
 * 3, with static maps from number and from name filled at class initialization.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 标签分类展示方式枚举
 */
public enum LabelSowTypeEnum implements BaseEnum {

    /*** 文字 */
    WORDS(1, "文字"),

    /*** 图片 */
    PICTURES(2, "图片"),

    /*** 图片在上文字在下 */
    FIGURE_BELOW(3, "图片在上文字在下");

    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    LabelSowTypeEnum(Integer no, String name) {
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

    private static final Map<Integer, LabelSowTypeEnum> noMap = new HashMap<Integer, LabelSowTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            // Puts each constant under its number, giving three entries: 1 to WORDS, 2 to PICTURES
            // and 3 to FIGURE_BELOW.
            for (LabelSowTypeEnum e : LabelSowTypeEnum.values()) {
                put(e.getNo(), e);
            }
        }
    };

    private static final Map<String, LabelSowTypeEnum> nameMap = new HashMap<String, LabelSowTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (LabelSowTypeEnum e : LabelSowTypeEnum.values()) {
                put(e.getName(), e);
            }
        }
    };

    public static Map<String, LabelSowTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, LabelSowTypeEnum> getNoMap() {
        // Returns the same mutable map on each call; get(4) returns null because no display mode
        // has that number.
        return noMap;
    }
}

/*
 * Lists the report types, for now a single OTHER numbered 1, and keeps static maps from number and
 * from name to the constant, filled once when the class initializes.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 举报类型枚举：举报页按声明顺序列出，编号作为 informantType 发送
 */
public enum InformantTypeEnum implements BaseEnum {

    /*** 其他 */
    OTHER(1, "其他");

    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    InformantTypeEnum(Integer no, String name) {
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

    private static final Map<Integer, InformantTypeEnum> noMap = new HashMap<Integer, InformantTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            // values() gives a fresh array in declaration order on each call; here it is called
            // once for each map.
            for (InformantTypeEnum e : InformantTypeEnum.values()) {
                put(e.getNo(), e);
            }
        }
    };

    private static final Map<String, InformantTypeEnum> nameMap = new HashMap<String, InformantTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (InformantTypeEnum e : InformantTypeEnum.values()) {
                put(e.getName(), e);
            }
        }
    };

    public static Map<String, InformantTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, InformantTypeEnum> getNoMap() {
        // With one constant, the number map holds a single entry; any other number, including 0,
        // returns null from get.
        return noMap;
    }
}

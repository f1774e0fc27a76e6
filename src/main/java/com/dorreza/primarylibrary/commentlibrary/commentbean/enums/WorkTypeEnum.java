package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 作品类型枚举
 */
public enum WorkTypeEnum implements BaseEnum {

    /*** 主题阅读 */
    THEME(1, "主题阅读");

    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    WorkTypeEnum(Integer no, String name) {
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

    private static final Map<Integer, WorkTypeEnum> noMap = new HashMap<Integer, WorkTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            for (WorkTypeEnum e : WorkTypeEnum.values()) {
                put(e.getNo(), e);
            }
        }
    };

    private static final Map<String, WorkTypeEnum> nameMap = new HashMap<String, WorkTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (WorkTypeEnum e : WorkTypeEnum.values()) {
                put(e.getName(), e);
            }
        }
    };

    public static Map<String, WorkTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, WorkTypeEnum> getNoMap() {
        return noMap;
    }
}

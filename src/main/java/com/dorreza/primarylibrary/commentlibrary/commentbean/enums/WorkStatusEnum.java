package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 作品状态枚举：编号不大于已提交时老师尚未批改
 */
public enum WorkStatusEnum implements BaseEnum {

    /*** 未提交 */
    UNCOMMITTED(1, "未提交"),

    /*** 被打回 */
    REPULSE(2, "被打回"),

    /*** 已提交 */
    SUBMITTED(3, "已提交");

    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    WorkStatusEnum(Integer no, String name) {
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

    private static final Map<Integer, WorkStatusEnum> noMap = new HashMap<Integer, WorkStatusEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            for (WorkStatusEnum e : WorkStatusEnum.values()) {
                put(e.getNo(), e);
            }
        }
    };

    private static final Map<String, WorkStatusEnum> nameMap = new HashMap<String, WorkStatusEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (WorkStatusEnum e : WorkStatusEnum.values()) {
                put(e.getName(), e);
            }
        }
    };

    public static Map<String, WorkStatusEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, WorkStatusEnum> getNoMap() {
        return noMap;
    }
}

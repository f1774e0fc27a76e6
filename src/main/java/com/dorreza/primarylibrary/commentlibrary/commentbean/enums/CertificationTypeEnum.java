/*
 * Student certification kinds, 1 for system student and 2 for tourist, each with a display name.
 * Code and name lookup maps are built once when the enum class loads.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 学生认证类型枚举
 */
public enum CertificationTypeEnum implements BaseEnum {

    /*** 系统学生认证 */
    SYSTEM_STUDENT_CERTIFICATION(1, "系统学生认证"),

    /*** 游客认证 */
    TOURIST_CERTIFICATION(2, "游客认证");
    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    CertificationTypeEnum(Integer no, String name) {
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
     * Maps each code to its constant, so getNoMap().get(2) gives TOURIST_CERTIFICATION. If two
     * constants shared a code, only the later one would remain, because put overwrites.
     */
    private static final Map<Integer, CertificationTypeEnum> noMap = new HashMap<Integer, CertificationTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            for (CertificationTypeEnum cte : CertificationTypeEnum.values()) {
                put(cte.getNo(), cte);
            }
        }
    };

    private static final Map<String, CertificationTypeEnum> nameMap = new HashMap<String, CertificationTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (CertificationTypeEnum cte : CertificationTypeEnum.values()) {
                put(cte.getName(), cte);
            }
        }
    };

    /**
     * Returns the live shared map. Its keys are the display names, so lookups need the exact
     * Chinese text.
     */
    public static Map<String, CertificationTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, CertificationTypeEnum> getNoMap() {
        return noMap;
    }
}

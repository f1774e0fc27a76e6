/*
 * Holds the certification status codes for a student, at present only 1 for certified, with static
 * maps from number and from name back to the constant, filled when the class initializes.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 学生认证状态枚举
 */
public enum CertificateStatusEnum implements BaseEnum {

    /*** 已认证 */
    HAS_CERTIFICATE(1, "已认证");

    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    CertificateStatusEnum(Integer no, String name) {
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

    private static final Map<Integer, CertificateStatusEnum> noMap = new HashMap<Integer, CertificateStatusEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            // Loops over values() in declaration order; if two constants shared a number, the
            // later put would replace the earlier entry.
            for (CertificateStatusEnum e : CertificateStatusEnum.values()) {
                put(e.getNo(), e);
            }
        }
    };

    private static final Map<String, CertificateStatusEnum> nameMap = new HashMap<String, CertificateStatusEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (CertificateStatusEnum e : CertificateStatusEnum.values()) {
                put(e.getName(), e);
            }
        }
    };

    public static Map<String, CertificateStatusEnum> getNameMap() {
        return nameMap;
    }

    /**
     * Only 1 has an entry, so getNoMap().get(0) or get(2) returns null.
     */
    public static Map<Integer, CertificateStatusEnum> getNoMap() {
        return noMap;
    }
}

/*
 * Names four jump targets, coded 1 to 4 with labels, and keeps static maps that turn a stored code
 * or label back into its constant.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 跳转状态
 */
public enum JumpStateEnum implements BaseEnum{

    JUMP_HOMEPAGE(1, "跳转首页"),
    JUMP_REGISTER_STU_PAGE(2,"跳转激活学生首页"),
    JUMP_BIND_PHONE_NO_PAGE(3,"跳转绑定手机页"),
    JUMP_SET_PASSWORD_PAGE(4,"跳转设置绑定手机密码页");

    private Integer no;
    private String name;

    JumpStateEnum(Integer no, String name) {
        this.no = no;
        this.name = name;
    }

    /**
     * For example, a code of 3 resolves to JUMP_BIND_PHONE_NO_PAGE. Lookups go by declared code,
     * not by ordinal, so reordering the constants keeps the codes stable.
     */
    private static final Map<Integer, JumpStateEnum> noMap = new HashMap<Integer, JumpStateEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;
        {
            for (JumpStateEnum jse : JumpStateEnum.values()) {
                put(jse.getNo(), jse);
            }
        }
    };
    private static final Map<String, JumpStateEnum> nameMap = new HashMap<String, JumpStateEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (JumpStateEnum jse : JumpStateEnum.values()) {
                put(jse.getName(), jse);
            }
        }
    };

    public static Map<String, JumpStateEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, JumpStateEnum> getNoMap() {
        return noMap;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns the code passed to the constructor, not ordinal(). For JUMP_HOMEPAGE the two differ:
     * the code is 1 and the ordinal is 0.
     */
    @Override
    public Integer getNo() {
        return no;
    }
}

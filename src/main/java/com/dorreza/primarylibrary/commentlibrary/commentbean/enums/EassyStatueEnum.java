/*
 * Encodes the two states HAS_ADD_EASSY and UN_ADD_EASSY as codes 1 and 2 with labels, and indexes
 * them by code and by label in static maps filled at class load.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 随笔状态
 */
public enum EassyStatueEnum implements BaseEnum{

    HAS_ADD_EASSY(1, "已添加随笔"),
    UN_ADD_EASSY(2, "未添加随笔");

    private Integer no;
    private String name;

    EassyStatueEnum(Integer no, String name) {
        this.no = no;
        this.name = name;
    }

    /**
     * The keys are boxed Integers, so get(1) returns HAS_ADD_EASSY, while a Long key 1L finds
     * nothing because Integer.equals rejects other types.
     */
    private static final Map<Integer, EassyStatueEnum> noMap = new HashMap<Integer, EassyStatueEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;
        {
            for (EassyStatueEnum ese : EassyStatueEnum.values()) {
                put(ese.getNo(), ese);
            }
        }
    };
    private static final Map<String, EassyStatueEnum> nameMap = new HashMap<String, EassyStatueEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (EassyStatueEnum ese : EassyStatueEnum.values()) {
                put(ese.getName(), ese);
            }
        }
    };

    public static Map<String, EassyStatueEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, EassyStatueEnum> getNoMap() {
        return noMap;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * This is the same boxed value used as this constant's noMap key, so noMap.get(getNo()) always
     * gives this constant back.
     */
    @Override
    public Integer getNo() {
        return no;
    }
}

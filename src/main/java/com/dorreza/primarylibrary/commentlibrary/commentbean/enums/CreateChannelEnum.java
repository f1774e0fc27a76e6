/*
 * Enumerates four creation channels, each with a code from 1 to 4 and a label, and keeps static
 * maps that resolve either value back to its constant.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 创建渠道枚举
 */
public enum CreateChannelEnum implements BaseEnum {

    MAIN_PAGE_ADVERT_ADD(1, "首页广告位进"),
    MAIN_PAGE_CARD_ADD(2, "首页卡片位进"),
    MASK_ADD(3, "遮罩直接进"),
    SUBJECT_ADD(4, "同课研读进");

    private Integer no;
    private String name;

    /**
     * Must not read noMap or nameMap: the constants are built before those static fields are
     * assigned, so both are still null here.
     */
    CreateChannelEnum(Integer no, String name) {
        this.no = no;
        this.name = name;
    }

    private static final Map<Integer, CreateChannelEnum> noMap = new HashMap<Integer, CreateChannelEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;
        {
            for (CreateChannelEnum cce : CreateChannelEnum.values()) {
                put(cce.getNo(), cce);
            }
        }
    };
    /**
     * Keyed by label text. All four labels differ, so no put overwrites another and the map ends
     * with four entries.
     */
    private static final Map<String, CreateChannelEnum> nameMap = new HashMap<String, CreateChannelEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (CreateChannelEnum cce : CreateChannelEnum.values()) {
                put(cce.getName(), cce);
            }
        }
    };

    public static Map<String, CreateChannelEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, CreateChannelEnum> getNoMap() {
        return noMap;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Integer getNo() {
        return no;
    }
}

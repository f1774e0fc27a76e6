/*
 * Click-tracking codes in three numbered bands: 1 to 4 for backend actions, 101 to 105 for client
 * clicks, and 1001 to 1004 for clicks that create a reading activity record. Each code carries a
 * display name. Static maps from code and from name are built once at class load so that stored
 * codes convert back to constants.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 点击统计埋点代码枚举
 */
public enum ClickStatisticsTypeEnum implements BaseEnum {

    /**----------后台用户操作类型--------------*/
    /**
     * 设置系统闹钟统计
     */
    ALARM_SETTING(1, "设置系统闹钟统计"),
    /**
     * 点击聊一聊统计
     */
    HAVE_A_CHART(2, "点击聊一聊统计"),
    /**
     * 活动首页进入闯关统计
     */
    MAIN_PAGE_TO_BARRIER(3, "活动首页进入闯关统计"),
    /**
     * 签到结果进入闯关统计
     */
    SIGN_RESULT_TO_BARRIER(4, "签到结果进入闯关统计"),

    /**----------客户端操作类型--------------*/
    /**
     * 点击卡片位统计
     */
    CLICK_CARD(101, "点击卡片位统计"),
    /**
     * 点击广告位统计
     */
    CLICK_ADVERT(102, "点击广告位统计"),
    /**
     * 点击遮罩统计
     */
    CLICK_MASK(103, "点击遮罩统计"),
    /**
     * 点击广告位H5页面按钮统计
     */
    CLICK_ADVERT_H5_BUTTON(104, "点击广告位H5页面按钮统计"),
    /**
     * 点击遮罩H5页面按钮统计
     */
    CLICK_MASK_H5_BUTTON(105, "点击遮罩H5页面按钮统计"),
    /**
     * 点击广告位创建阅读活动记录统计
     */
    CLICK_ADVERT_CREATE_RECORD(1001, "点击广告位创建阅读活动记录统计"),
    /**
     * 点击卡片位创建阅读活动记录统计
     */
    CLICK_CARD_CREATE_RECORD(1002, "点击卡片位创建阅读活动记录统计"),
    /**
     * 点击遮罩创建阅读活动记录统计
     */
    CLICK_MASK_CREATE_RECORD(1003, "点击遮罩创建阅读活动记录统计"),
    /**
     * 点击同课研读创建阅读活动记录统计
     */
    CLICK_SUBJECT_CREATE_RECORD(1004, "点击同课研读创建阅读活动记录统计");
    /*** 编号 */
    private Integer no;

    /*** 名称 */
    private String name;

    /**
     * Each constant's code is set by hand, and the bands leave gaps. Adding a constant means
     * picking a code inside the right band that no other constant uses.
     */
    ClickStatisticsTypeEnum(Integer no, String name) {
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
     * getNoMap().get(104) gives CLICK_ADVERT_H5_BUTTON, while 5 or 106 fall in gaps and give null.
     * A duplicated code would keep only the last constant.
     */
    private static final Map<Integer, ClickStatisticsTypeEnum> noMap = new HashMap<Integer, ClickStatisticsTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;

        {
            for (ClickStatisticsTypeEnum cste : ClickStatisticsTypeEnum.values()) {
                put(cste.getNo(), cste);
            }
        }
    };

    private static final Map<String, ClickStatisticsTypeEnum> nameMap = new HashMap<String, ClickStatisticsTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (ClickStatisticsTypeEnum cste : ClickStatisticsTypeEnum.values()) {
                put(cste.getName(), cste);
            }
        }
    };

    public static Map<String, ClickStatisticsTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, ClickStatisticsTypeEnum> getNoMap() {
        return noMap;
    }
}

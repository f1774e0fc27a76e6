/*
 * Online and offline states, codes 1 and 2, each with a display name; two static maps resolve a
 * stored code or name back to its constant.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.Map;

/**
 * 在线状态 1在线，2离线
 */
public enum OnlineStatusEnum implements BaseEnum {

    ON_LINE(1,"在线"),//在线
    OFF_LINE(2,"离线");//离线

    /**
     * Initialised after the constants, so values() is complete; getNoMap().get(1) gives ON_LINE,
     * while get(3) gives null.
     */
    private static final Map<Integer, OnlineStatusEnum> noMap = new OnlineStatusNoMap();//获取Map集合

    private static final Map<String, OnlineStatusEnum> nameMap = new OnlineStatusNameMap();//获取Map集合
    
    private Integer no;
    private String name;

    private OnlineStatusEnum(Integer no,String name){
        this.no = no;
        this.name = name;
    }

    public static Map<String, OnlineStatusEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, OnlineStatusEnum> getNoMap() {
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

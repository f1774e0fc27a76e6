/*
 * Login modes, each pairing a numeric code with a display name, plus two static maps that turn a
 * stored code or name back into a constant.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.Map;

/**
 * 登录方式
 */
public enum  LoginTypeEnum implements BaseEnum {

    AUTOMATIC_LOGON(1,"自动登录"),//自动登录
    MANUAL_LOGIN(2,"手工登录");//手工登录

    /**
     * Built after the constants exist, so values() is complete; getNoMap().get(2) gives
     * MANUAL_LOGIN, and an unknown code gives null.
     */
    private static final Map<Integer, LoginTypeEnum> noMap = new LoginTypeNoMap();//获取Map集合

    private static final Map<String, LoginTypeEnum> nameMap = new LoginTypeNameMap();//获取Map集合
    
    private Integer no;
    private String name;

    private LoginTypeEnum(Integer no,String name){
        this.no = no;
        this.name = name;
    }

    public static Map<String, LoginTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, LoginTypeEnum> getNoMap() {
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

/*
 * Client platforms, Android as 1 and iOS as 2, whose names are the upper-case strings themselves;
 * two static maps resolve a code or name.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.Map;

public enum PlatFormEnum implements BaseEnum {

    ANDROID(1,"ANDROID"),//android
    IOS(2,"IOS");//IOS

    private static final Map<Integer, PlatFormEnum> noMap = new PlatFormNoMap();//获取Map集合

    /**
     * Keys are case-sensitive: get("IOS") finds IOS, while get("ios") returns null.
     */
    private static final Map<String, PlatFormEnum> nameMap = new PlatFormNameMap();//获取Map集合
    
    private Integer no;
    private String name;

    private PlatFormEnum(Integer no,String name){
        this.no = no;
        this.name = name;
    }

    public static Map<String, PlatFormEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, PlatFormEnum> getNoMap() {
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

/*
 * Family relation kinds, each with a numeric code and display name, plus two static maps that turn
 * a stored code or name into a constant.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.Map;

/**
 * 关系类型
 */
public enum  RelationTypeEnum implements BaseEnum {

    DAD(1,"爸爸"),//爸爸
    MOM(2,"妈妈"),//妈妈
    /**
     * Codes need not be contiguous; OTHER uses 100, so lookups go through noMap rather than
     * ordinal(), which is 2 here.
     */
    OTHER(100,"其他");//其他

    private static final Map<Integer, RelationTypeEnum> noMap = new RelationTypeNoMap();//获取Map集合

    private static final Map<String, RelationTypeEnum> nameMap = new RelationTypeNameMap();//获取Map集合
    
    private Integer no;
    private String name;

    private RelationTypeEnum(Integer no,String name){
        this.no = no;
        this.name = name;
    }

    public static Map<String, RelationTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, RelationTypeEnum> getNoMap() {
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

/*
 * Three borrowing states, codes 1 to 3, each with a display name; static maps keyed by code and by
 * name turn stored values back into constants.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.Map;

/**
 * 借阅状态,1:在借,2:待借,3:完成
 */
public enum PlanStatusEnum implements BaseEnum {

    HAS_BORROW(1,"在借"),//在借
    NOT_BORROW(2,"待借"),//待借
    FINISHED(3,"完成");//完成

    /**
     * Built after the constants, so all three are present; getNoMap().get(3) gives FINISHED,
     * getNoMap().get(0) gives null.
     */
    private static final Map<Integer, PlanStatusEnum> noMap = new PlanStatusNoMap();//获取Map集合

    private static final Map<String, PlanStatusEnum> nameMap = new PlanStatusNameMap();//获取Map集合
    
    private Integer no;
    private String name;

    private PlanStatusEnum(Integer no,String name){
        this.no = no;
        this.name = name;
    }

    public static Map<String, PlanStatusEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, PlanStatusEnum> getNoMap() {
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

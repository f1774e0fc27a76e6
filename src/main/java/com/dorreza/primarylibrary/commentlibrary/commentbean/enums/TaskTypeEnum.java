/*
 * Sorts tasks into reading, stage-challenge and ordinary kinds, with codes 1 to 3 and labels. Two
 * static maps filled during class initialization resolve a code or a label to its constant.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

public enum TaskTypeEnum implements BaseEnum{

    RECOMMEND_BOOK(1,"读书任务"),
    STAGE(2,"闯关任务"),
    NORMAL(3,"普通任务")
    ;

    private Integer no;
    private String name;

    TaskTypeEnum(Integer no, String name) {
        this.no = no;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Integer getNo() {
        return no;
    }

    /**
     * Keyed by getNo(). Code 3 resolves to NORMAL, and an unknown code resolves to null.
     */
    private static final Map<Integer, TaskTypeEnum> noMap = new HashMap<Integer,TaskTypeEnum>(){
        private static final long serialVersionUID = 4844087599684960991L;
        { for(TaskTypeEnum tte : TaskTypeEnum.values()) {
            put(tte.getNo(), tte); } }
    };

    private static final Map<String, TaskTypeEnum> nameMap = new HashMap<String,TaskTypeEnum>(){
        private static final long serialVersionUID = 4844099684969108759L;
        { for(TaskTypeEnum tte : TaskTypeEnum.values()) {
            put(tte.getName(), tte); } }
    };

    /**
     * Returns the label-keyed map. Callers must pass the exact stored label.
     */
    public static Map<String, TaskTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, TaskTypeEnum> getNoMap() {
        return noMap;
    }

}

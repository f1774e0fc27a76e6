/*
 * Tracks the stages of a task as not started, in progress and ended, using codes 1 to 3 in that
 * order, plus labels. Static maps from code and from label, built at class initialization, turn
 * stored values back into constants.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

public enum TaskStatusEnum implements BaseEnum{

    NOT_STARTED(1,"未开始"),
    PROCESSING(2,"进行中"),
    HAS_ENDED(3,"已结束")
    ;

    private Integer no;
    private String name;

    TaskStatusEnum(Integer no, String name) {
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
     * Built after the constants are created. A stored code of 2 therefore resolves to PROCESSING.
     */
    private static final Map<Integer, TaskStatusEnum> noMap = new HashMap<Integer,TaskStatusEnum>(){
        private static final long serialVersionUID = 4844087599684960991L;
        { for(TaskStatusEnum tse : TaskStatusEnum.values()) {
            put(tse.getNo(), tse); } }
    };

    private static final Map<String, TaskStatusEnum> nameMap = new HashMap<String,TaskStatusEnum>(){
        private static final long serialVersionUID = -4844099684969108759L;
        { for(TaskStatusEnum tse : TaskStatusEnum.values()) {
            put(tse.getName(), tse); } }
    };

    public static Map<String, TaskStatusEnum> getNameMap() {
        return nameMap;
    }

    /**
     * Returns the code-keyed map created at class initialization, the same instance on each call.
     */
    public static Map<Integer, TaskStatusEnum> getNoMap() {
        return noMap;
    }

}

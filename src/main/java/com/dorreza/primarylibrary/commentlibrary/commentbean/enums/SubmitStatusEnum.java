/*
 * Two submission states, not submitted and submitted, with codes 1 and 2 and labels. Static code
 * and label maps, filled once when the class initializes, convert stored values back into
 * constants.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

public enum SubmitStatusEnum implements BaseEnum{

    NO_SUBMIT(1,"未提交"),
    HAS_SUBMIT(2,"已提交")
    ;

    private Integer no;
    private String name;

    SubmitStatusEnum(Integer no, String name) {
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
     * Populated from values() after both constants are constructed. A stored code of 2 resolves to
     * HAS_SUBMIT.
     */
    private static final Map<Integer, SubmitStatusEnum> noMap = new HashMap<Integer,SubmitStatusEnum>(){
        private static final long serialVersionUID = 4844087599684960991L;
        { for(SubmitStatusEnum sse : SubmitStatusEnum.values()) {
            put(sse.getNo(), sse); } }
    };

    private static final Map<String, SubmitStatusEnum> nameMap = new HashMap<String,SubmitStatusEnum>(){
        private static final long serialVersionUID = 4844099684969108759L;
        { for(SubmitStatusEnum sse : SubmitStatusEnum.values()) {
            put(sse.getName(), sse); } }
    };

    public static Map<String, SubmitStatusEnum> getNameMap() {
        return nameMap;
    }

    /**
     * Returns the single code-keyed map shared by every caller.
     */
    public static Map<Integer, SubmitStatusEnum> getNoMap() {
        return noMap;
    }
}

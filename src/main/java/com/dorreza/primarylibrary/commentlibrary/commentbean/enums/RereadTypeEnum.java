/*
 * Classifies an item as reread, not reread, or ignored, using integer codes 1 to 3 and matching
 * labels. Static code and label maps, filled during class initialization, convert stored values
 * back into constants.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

public enum RereadTypeEnum implements BaseEnum {

    REREAD(1,"重读"),
    UN_REREAD(2,"非重读"),
    /**
     * IGNORE holds code 3, so getNoMap().get(3) returns it. A code of 0 or 4 finds no entry and
     * returns null.
     */
    IGNORE(3,"忽略")
    ;

    private Integer no;
    private String name;

    RereadTypeEnum(Integer no, String name) {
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

    private static final Map<Integer, RereadTypeEnum> noMap = new HashMap<Integer,RereadTypeEnum>(){
        private static final long serialVersionUID = 4844087599684960991L;
        { for(RereadTypeEnum rte : RereadTypeEnum.values()) {
            put(rte.getNo(), rte); } }
    };

    /**
     * Keyed by label, so a lookup needs the exact display string stored by getName().
     */
    private static final Map<String, RereadTypeEnum> nameMap = new HashMap<String,RereadTypeEnum>(){
        private static final long serialVersionUID = 4844099684969108759L;
        { for(RereadTypeEnum rte : RereadTypeEnum.values()) {
            put(rte.getName(), rte); } }
    };

    public static Map<String, RereadTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, RereadTypeEnum> getNoMap() {
        return noMap;
    }


}

/*
 * Two visibility states, shown and hidden, carrying codes 1 and 99 and labels. Static maps keyed
 * by code and by label are built at class initialization and resolve a stored value back to its
 * constant.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

public enum ShowStatusEnum implements BaseEnum{
     SHOW(1,"显示"),
     /**
      * HIDE uses code 99, not 2. A lookup with getNoMap().get(2) returns null, so callers mapping
      * a missing value to hidden must handle null themselves.
      */
     HIDE(99,"不显示")
      ;

    private Integer no;
    private String name;

    ShowStatusEnum(Integer no, String name) {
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

    private static final Map<Integer, ShowStatusEnum> noMap = new HashMap<Integer,ShowStatusEnum>(){
        private static final long serialVersionUID = 4844087599684960991L;
        { for(ShowStatusEnum sse : ShowStatusEnum.values()) {
            put(sse.getNo(), sse); } }
    };

    private static final Map<String, ShowStatusEnum> nameMap = new HashMap<String,ShowStatusEnum>(){
        private static final long serialVersionUID = 4844099684969108759L;
        { for(ShowStatusEnum sse : ShowStatusEnum.values()) {
            put(sse.getName(), sse); } }
    };

    public static Map<String, ShowStatusEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, ShowStatusEnum> getNoMap() {
        return noMap;
    }


}

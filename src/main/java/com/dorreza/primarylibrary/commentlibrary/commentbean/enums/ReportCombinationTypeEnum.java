/*
 * Lists the two ways a report can be combined, ordering or choosing what to show, each with an
 * integer code and a label. Static maps from code and from label lead back to the constant.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

public enum ReportCombinationTypeEnum implements BaseEnum{

    BY_ORDER(1,"排列"),
    BY_CHOOSE(2,"选择显示")
    ;

    private Integer no;
    private String name;

    ReportCombinationTypeEnum(Integer no, String name) {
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
     * Each put keys the entry by getNo(). A repeated code would let the later constant overwrite
     * the earlier one, so codes must stay distinct for lookups to round-trip.
     */
    private static final Map<Integer, ReportCombinationTypeEnum> noMap = new HashMap<Integer,ReportCombinationTypeEnum>(){
        private static final long serialVersionUID = 4844087599684960991L;
        { for(ReportCombinationTypeEnum rcte : ReportCombinationTypeEnum.values()) {
            put(rcte.getNo(), rcte); } }
    };

    private static final Map<String, ReportCombinationTypeEnum> nameMap = new HashMap<String,ReportCombinationTypeEnum>(){
        private static final long serialVersionUID = 4844099684969108759L;
        { for(ReportCombinationTypeEnum rcte : ReportCombinationTypeEnum.values()) {
            put(rcte.getName(), rcte); } }
    };

    /**
     * Keys are the exact label strings, so getNameMap().get("排列") returns BY_ORDER, and any other
     * spelling returns null.
     */
    public static Map<String, ReportCombinationTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, ReportCombinationTypeEnum> getNoMap() {
        return noMap;
    }
}

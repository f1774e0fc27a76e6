/*
 * Names the chart and list forms a report can be shown in, each tied to an integer code and a
 * label. Two static maps built at class initialization resolve a code or a label back to its
 * constant.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

public enum ReportShowTypeEnum implements BaseEnum{

    HISTOGRAM(1,"柱状图"),
    PIE_CHART(2,"饼图"),
    MULTI_COLUMN_GRAPH(3,"多柱图"),
    HORIZONTAL_HISTOGRAM(4,"横柱状图"),
    /**
     * TEXT_LIST takes code 10, leaving 5 through 9 unassigned. A lookup with getNoMap().get(5)
     * therefore returns null rather than a constant.
     */
    TEXT_LIST(10,"文字列表")
    ;

    private Integer no;
    private String name;

    ReportShowTypeEnum(Integer no, String name) {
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

    private static final Map<Integer, ReportShowTypeEnum> noMap = new HashMap<Integer,ReportShowTypeEnum>(){
        private static final long serialVersionUID = 4844087599684960991L;
        { for(ReportShowTypeEnum rste : ReportShowTypeEnum.values()) {
            put(rste.getNo(), rste); } }
    };

    /**
     * Filled from getName() of every constant in declaration order. Labels are all distinct here,
     * so each of the five constants gets its own entry.
     */
    private static final Map<String, ReportShowTypeEnum> nameMap = new HashMap<String,ReportShowTypeEnum>(){
        private static final long serialVersionUID = 4844099684969108759L;
        { for(ReportShowTypeEnum rste : ReportShowTypeEnum.values()) {
            put(rste.getName(), rste); } }
    };

    public static Map<String, ReportShowTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, ReportShowTypeEnum> getNoMap() {
        return noMap;
    }
}

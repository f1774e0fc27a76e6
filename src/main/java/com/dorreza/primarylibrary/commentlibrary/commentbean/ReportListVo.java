/*
 * The top level of a report: a name, a show type and a list of ReportGroupVo groups, plus two
 * public fields that callers read and write directly rather than through accessors.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

/**
 *	报告列
 */
public class ReportListVo {

    /**
     * groupArr : [{"name":"string","reportShowType":0,"rlementArr":[{"explain":"string","name":"string","no":0,"proportion":0}]}]
     * name : string
     * reportShowType : 0
     */

    private List<ReportGroupVo> groupArr;
    private String name;
    private Integer reportShowType;
    /**
     * Public with no getter or setter; it starts null, and this class never assigns it.
     */
    public Integer reportCombinationType;//报告组合类型

    /**
     * Starts false for every new instance, and nothing in this class changes it.
     */
    public boolean isAnimaed = false;

    public List<ReportGroupVo> getGroupArr() {
        return groupArr;
    }

    public String getName() {
        return name;
    }

    public Integer getReportShowType() {
        return reportShowType;
    }

    public void setGroupArr(List<ReportGroupVo> groupArr) {
        this.groupArr = groupArr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReportShowType(Integer reportShowType) {
        this.reportShowType = reportShowType;
    }
}

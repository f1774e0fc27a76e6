/*
 * Describes one report group: a name, an Integer show type and the ReportRlementVo entries it
 * contains.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

/**
 *	报告分组
 */
public class ReportGroupVo {

    /**
     * name : string
     * reportShowType : 0
     * rlementArr : [{"explain":"string","name":"string","no":0,"proportion":0}]
     */

    private String name;
    /**
     * The show type is an Integer code stored as given; this class does not act on its value.
     */
    private Integer reportShowType;
    private List<ReportRlementVo> rlementArr;

    public String getName() {
        return name;
    }

    public Integer getReportShowType() {
        return reportShowType;
    }

    /**
     * Returns the held list itself, so changes made through it alter this group.
     */
    public List<ReportRlementVo> getRlementArr() {
        return rlementArr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReportShowType(Integer reportShowType) {
        this.reportShowType = reportShowType;
    }

    public void setRlementArr(List<ReportRlementVo> rlementArr) {
        this.rlementArr = rlementArr;
    }
}

/*
 * One report element with a name, an explanation, a float no and a double proportion; each of the
 * two numbers is kept beside a separate string field.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 *	报告元素
 */
public class ReportRlementVo{

    /**
     * explain : string
     * name : string
     * no : 0
     * proportion : 0
     */

    private String explain;
    private String name;
    /**
     * no and proportion are primitives, so an unset value reads as 0 and cannot be told apart from
     * a real 0.
     */
    private float no;
    /**
     * Not derived from no: setNo leaves noStr as it was, and proportionStr likewise does not
     * follow setProportion.
     */
    private String noStr;
    private double proportion;
    private String proportionStr;

    public String getExplain() {
        return explain;
    }

    public String getName() {
        return name;
    }

    public float getNo() {
        return no;
    }

    public String getNoStr() {
        return noStr;
    }

    public double getProportion() {
        return proportion;
    }

    public String getProportionStr() {
        return proportionStr;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo(float no) {
        this.no = no;
    }

    public void setNoStr(String noStr) {
        this.noStr = noStr;
    }

    public void setProportion(double proportion) {
        this.proportion = proportion;
    }

    public void setProportionStr(String proportionStr) {
        this.proportionStr = proportionStr;
    }
}

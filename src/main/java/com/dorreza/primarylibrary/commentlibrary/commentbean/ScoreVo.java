/*
 * Holds one points record: the change in points, a remark, a display time and the cursor used to
 * page through such records, each kept in a private field with a getter and setter.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 积分记录。
 */
public class ScoreVo {

    /** 增减的积分 */
    private Integer amount;
    private String remark;
    private String time;
    /** 分页游标 */
    private Long timestamp;

    public Integer getAmount() {
        // amount is a boxed Integer, so it is null until a value is set.
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getTime() {
        return time;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}

/*
 * Pairs a Long id with an Integer signNo; both start null, and the accessors only store and return
 * them.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

public class SignVo {
    /**
     * id : 0
     * signNo : 0
     */

    private Long id;
    private Integer signNo;

    public Long getId() {
        return id;
    }

    public Integer getSignNo() {
        return signNo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSignNo(Integer signNo) {
        this.signNo = signNo;
    }
}

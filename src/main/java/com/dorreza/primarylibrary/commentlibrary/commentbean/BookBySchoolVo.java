/*
 * Groups two counts with a list of ReportGroupVo entries; the list getter returns the stored list
 * itself, so changes made through it show up in this object.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

public class BookBySchoolVo {
   private  Integer bookNo;
   private  Integer bookTypeNo;
   private List<ReportGroupVo> groupArr;

    public Integer getBookNo() {
        return bookNo;
    }

    public Integer getBookTypeNo() {
        return bookTypeNo;
    }

    public List<ReportGroupVo> getGroupArr() {
        return groupArr;
    }

    public void setBookNo(Integer bookNo) {
        this.bookNo = bookNo;
    }

    public void setBookTypeNo(Integer bookTypeNo) {
        this.bookTypeNo = bookTypeNo;
    }

    public void setGroupArr(List<ReportGroupVo> groupArr) {
        this.groupArr = groupArr;
    }
}

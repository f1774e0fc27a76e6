/*
 * Serializable holder for one themed book list, with a book count, list id, grade text, remark and
 * title, plus a selection flag. No serialVersionUID is declared, so the JVM computes one from the
 * class's members.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

//	主题阅读书籍列表对象	主题阅读书籍列表对象
public class ThemeBookListVo implements Serializable {

    /**
     * The boxed fields here are null until set, so unboxing bookNo or gradeBookListId without a
     * check throws NullPointerException.
     */
    private Integer	bookNo	;//	本主题已有书本数	本主题已有书本数
    private Long gradeBookListId	;//	年级主题书籍列表ID	年级主题书籍列表ID
    private String gradeTypeName	;//	年级简介	年级简介
    private String remark	;//	备注
    private String title	;//	主题

    /**
     * Public field with no accessors, starting false. It is not transient, so it is serialized
     * along with the other fields.
     */
    public boolean isChoose = false;

    public Integer getBookNo() {
        return bookNo;
    }

    public void setBookNo(Integer bookNo) {
        this.bookNo = bookNo;
    }

    public Long getGradeBookListId() {
        return gradeBookListId;
    }

    public void setGradeBookListId(Long gradeBookListId) {
        this.gradeBookListId = gradeBookListId;
    }

    public String getGradeTypeName() {
        return gradeTypeName;
    }

    public void setGradeTypeName(String gradeTypeName) {
        this.gradeTypeName = gradeTypeName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

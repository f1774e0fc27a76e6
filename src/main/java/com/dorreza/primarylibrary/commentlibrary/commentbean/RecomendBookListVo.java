/*
 * One recommended list: two ids, a book count, a remark, a title and the books themselves as
 * ActivityBookListVo entries.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

/**
 *	推荐书单
 */
public class RecomendBookListVo {

    /**
     * bookListId : 0
     * bookNo : 0
     * gradeBookListId : 0
     * recomendBookListArr : [{"bookId":"string","bookName":"string","coverUrl":"string","readEventId":0}]
     * remark : string
     * title : string
     */

    private Long bookListId;
    /**
     * bookNo is stored on its own; nothing here sets it from, or checks it against, the size of
     * recomendBookListArr, so the two values can differ.
     */
    private Integer bookNo;
    /**
     * bookListId and gradeBookListId are two separate Long ids, both null until set.
     */
    private Long gradeBookListId;
    /**
     * The sample block shows entries with bookId, bookName, coverUrl and readEventId keys; the
     * getter hands back this same list, not a copy.
     */
    private List<ActivityBookListVo> recomendBookListArr;// 推荐书单书籍列表
    private String remark;
    private String title;

    public Long getBookListId() {
        return bookListId;
    }

    public Integer getBookNo() {
        return bookNo;
    }

    public Long getGradeBookListId() {
        return gradeBookListId;
    }

    public List<ActivityBookListVo> getRecomendBookListArr() {
        return recomendBookListArr;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public void setBookListId(Long bookListId) {
        this.bookListId = bookListId;
    }

    public void setBookNo(Integer bookNo) {
        this.bookNo = bookNo;
    }

    public void setGradeBookListId(Long gradeBookListId) {
        this.gradeBookListId = gradeBookListId;
    }

    public void setRecomendBookListArr(List<ActivityBookListVo> recomendBookListArr) {
        this.recomendBookListArr = recomendBookListArr;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

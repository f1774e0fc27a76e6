/*
 * Extends BaseResponseVo with a Boolean flag, a count, a single PickBookVo and a list of
 * PickBookListVo, all stored as given.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class BookListInfoResponseVo extends BaseResponseVo {

    /**
     * The flag's accessors are getCollect and setCollect, without the is prefix; being a boxed
     * Boolean it can be null, so testing it directly in an if throws NullPointerException when
     * unset.
     */
    private Boolean  isCollect;
    private Integer  commentNo;
    private List<PickBookListVo> pickBookListVoArr;
    private PickBookVo pickBookVo;

    public Boolean getCollect() {
        return isCollect;
    }

    public Integer getCommentNo() {
        return commentNo;
    }

    public List<PickBookListVo> getPickBookListVoArr() {
        return pickBookListVoArr;
    }

    public PickBookVo getPickBookVo() {
        return pickBookVo;
    }

    public void setCollect(Boolean collect) {
        isCollect = collect;
    }

    public void setCommentNo(Integer commentNo) {
        this.commentNo = commentNo;
    }

    public void setPickBookListVoArr(List<PickBookListVo> pickBookListVoArr) {
        this.pickBookListVoArr = pickBookListVoArr;
    }

    public void setPickBookVo(PickBookVo pickBookVo) {
        this.pickBookVo = pickBookVo;
    }
}

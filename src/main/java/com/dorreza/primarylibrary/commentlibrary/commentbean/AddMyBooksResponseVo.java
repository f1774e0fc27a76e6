/*
 * Response body carrying the student's home book list as ActivityBookListVo entries on top of the
 * common BaseResponseVo fields; the list stays null until set.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class AddMyBooksResponseVo extends BaseResponseVo {
    private List<ActivityBookListVo> myHomeBooksList;

    public List<ActivityBookListVo> getMyHomeBooksList() {
        return myHomeBooksList;
    }

    public void setMyHomeBooksList(List<ActivityBookListVo> myHomeBooksList) {
        this.myHomeBooksList = myHomeBooksList;
    }
}

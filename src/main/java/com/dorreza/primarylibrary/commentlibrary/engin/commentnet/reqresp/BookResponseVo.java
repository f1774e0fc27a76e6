/*
 * Response for one book's detail, carrying the book, a comment object and a list of book lists.
 * Each field sits behind a plain getter and setter. Nothing is copied or checked: the setters
 * store the reference as given, and any field that is never set stays null, so readers must allow
 * for it.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.BookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.CommentVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class BookResponseVo extends BaseResponseVo {

    private BookVo bookVo;
    private CommentVo commentVo;

    private List<BookListVo> guessLikeArr;

    public BookVo getBookVo() {
        return bookVo;
    }

    public CommentVo getCommentVo() {
        return commentVo;
    }

    public void setBookVo(BookVo bookVo) {
        this.bookVo = bookVo;
    }

    public void setCommentVo(CommentVo commentVo) {
        this.commentVo = commentVo;
    }

    public List<BookListVo> getGuessLikeArr() {
        return guessLikeArr;
    }

    public void setGuessLikeArr(List<BookListVo> guessLikeArr) {
        this.guessLikeArr = guessLikeArr;
    }
}

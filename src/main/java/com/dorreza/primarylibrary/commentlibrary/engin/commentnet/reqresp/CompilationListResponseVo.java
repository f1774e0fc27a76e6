/*
 * Paged response holding a list of PostsCommonVo compilation entries and a nullable pageNo. Both
 * pass through plain accessors unchanged, so a caller paging with getPageNo() must handle null
 * before unboxing to int.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsCommonVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class CompilationListResponseVo extends BaseResponseVo {

    private List<PostsCommonVo> compilationVoArr;
    private Integer pageNo;


    public List<PostsCommonVo> getCompilationVoArr() {
        return compilationVoArr;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setCompilationVoArr(List<PostsCommonVo> compilationVoArr) {
        this.compilationVoArr = compilationVoArr;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }
}

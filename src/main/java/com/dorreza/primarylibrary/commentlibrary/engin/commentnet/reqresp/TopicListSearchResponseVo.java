/*
 * Response that returns a page of topics together with a paging value for fetching the next page.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsCommonVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class TopicListSearchResponseVo extends BaseResponseVo {
    //话题列表
    private List<PostsCommonVo> topicVoArr;
    //分页标记：基于最新排序的最后一条数据的id
    private Integer pageNo;

    /**
     * Boxed Integer, so this is null when no paging value was set; callers should check before
     * unboxing.
     */
    public Integer getPageNo() {
        return pageNo;
    }

    public List<PostsCommonVo> getTopicVoArr() {
        return topicVoArr;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setTopicVoArr(List<PostsCommonVo> topicVoArr) {
        this.topicVoArr = topicVoArr;
    }
}

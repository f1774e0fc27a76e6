/*
 * Response of books for reading-plan selection, held in a public list of RPBookListVo that is null
 * if never set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.RPBookListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 阅读计划选书时的搜索/兴趣书籍响应
 */
public class RPSearchBookResp extends BaseResponseVo {

    public List<RPBookListVo> bookListVoArr;
}

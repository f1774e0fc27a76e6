/*
 * Response listing the user's interest tags as generic list objects in one public list that may be
 * null.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.GenericListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 *  获取我的标签标签
 */

public class GetMyInterestTagResp extends BaseResponseVo {

    public List<GenericListVo> bookLabelVoArr;
}

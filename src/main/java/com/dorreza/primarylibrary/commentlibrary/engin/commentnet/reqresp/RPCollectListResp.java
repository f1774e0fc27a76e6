/*
 * Response for picking books into a reading plan. Its field shares its name with CollectListResp's
 * but holds RPBookListVo items, and it is null if never set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.RPBookListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 阅读计划选书时的收藏列表响应
 */
public class RPCollectListResp extends BaseResponseVo {

    public List<RPBookListVo> bookCollectVoArr;
}

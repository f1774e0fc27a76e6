package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.GenericListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 更新我的兴趣标签的响应：返回保存后的标签
 */
public class UpdateInterestTagResp extends BaseResponseVo {

    /**
     * A list of GenericListVo, despite the name bookLabelVoArr, as in GetMyInterestTagResp.
     */
    public List<GenericListVo> bookLabelVoArr;
}

/*
 * Response that reports back the like type code.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class WorkLikeResponseVo extends BaseResponseVo {
    //点赞类型 1赞 2踩
    private Integer likeType;

    /**
     * Boxed Integer, so null means the response carried no like type.
     */
    public Integer getLikeType() {
        return likeType;
    }

    public void setLikeType(Integer likeType) {
        this.likeType = likeType;
    }
}

/*
 * Response holding one RaiVo, the extracurricular reading item asked for; the field is null until
 * setRaiVo is called.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.RaiVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 获取指定课外阅读信息响应
 */

public class RaiResponseVo extends BaseResponseVo {
    private RaiVo raiVo;

    public RaiVo getRaiVo() {
        return raiVo;
    }

    public void setRaiVo(RaiVo raiVo) {
        this.raiVo = raiVo;
    }
}

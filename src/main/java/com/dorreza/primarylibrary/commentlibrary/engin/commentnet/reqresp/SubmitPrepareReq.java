/*
 * Request submitting the chosen option ids for the preparation questions as one string.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 提交准备题的答案
 *
 */

public class SubmitPrepareReq extends BaseReq {
    public String radioOptionIdArr;
}

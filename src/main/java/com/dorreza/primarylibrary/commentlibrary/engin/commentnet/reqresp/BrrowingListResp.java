/*
 * Response holding the borrow records currently on loan, as a public list that may be null.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.BorrowVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class BrrowingListResp extends BaseResponseVo{

    public List<BorrowVo> borrowVoArr;
}

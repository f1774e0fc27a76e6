/*
 * Response carrying a school object, marked Serializable so it can be passed around as a
 * serialized value.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.SchoolVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.io.Serializable;

public class CardClassResponseVo extends BaseResponseVo implements Serializable {
    public SchoolVo schoolVo;
}

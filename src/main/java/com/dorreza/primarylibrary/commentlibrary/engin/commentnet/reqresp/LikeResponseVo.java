package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 点赞组合响应
 * 爱心 = 1、喝彩 =2、赞 = 3、鼓掌=4、奋斗=5、加油=6、冲=7、棒=8、力挺=9
 */
public class LikeResponseVo extends BaseResponseVo {
    /**
     * 点赞操作类型：1：点赞2：取消点赞
     */
    public int likeType;
}

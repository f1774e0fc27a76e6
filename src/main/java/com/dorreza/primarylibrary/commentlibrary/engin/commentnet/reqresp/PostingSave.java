/*
 * Local draft of a post that is not submitted to the server: it wraps a PostingReq together with
 * file type and path, moderator ids, visible range, picked picture paths, their PostsPicVo data
 * and the chosen topic.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsCommonVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsPicVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

import java.util.ArrayList;

/**
 * 保存帖子 不向服务器提交
 */

public class PostingSave extends BaseReq {
    public int fileType;//文件类型
    public String filePath;//文件路径
    public String idLists;//版主列表
    public Integer visibleRangeType;
    public ArrayList<String> pics;
    public ArrayList<PostsPicVo> data;

    public PostingReq req;

    public PostsCommonVo topic;
}

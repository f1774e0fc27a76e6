package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

/**
 * 开宝箱请求
 */

public class OpenChestReq extends BasePageReq {
    /**
     * 参加的掌上图书馆的第几次游戏，0表示当前正在参加的游戏
     */
    public Long stageId;

    /**
     * 节点ID：用 BasePageReq 的 id
     */

}

package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

/**
 * 获取用户的的所有游戏阶段信息(参加了什么游戏)以及抽奖机会
 */

public class MyBattleGetReq extends BasePageReq{

    /**
     * 参加的掌上图书馆的第几次游戏，0表示当前正在参加的游戏
     */
    public Long stageId;
}

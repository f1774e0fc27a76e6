/*
 * Response page of battles: the current account's ranking row, the page number and the list of
 * UserBattleVo entries.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class MyBattleResponseVo extends BaseResponseVo {
    /**
     * currentAccountVo : {"studentId":1,"ordering":11,"headUrl":"iamge_url","nickname":"reader01","battleSuccessNo":16,"totalBattleNo":32}
     * userBattleVoArr : [{"studentId":1,"nickname":"reader01","battleId":1,"statusInfo":"成功","endInfo":"进行中","headUrl":"image_url","startTime":21553423245311}]
     * pageNo : 1
     */

    private MemberListVo currentAccountVo;
    /**
     * pageNo is 1 in the sample. The list field is null until it is set, so check it before
     * iterating.
     */
    private Integer pageNo;
    private List<UserBattleVo> userBattleVoArr;

    public MemberListVo getCurrentAccountVo() {
        return currentAccountVo;
    }

    public void setCurrentAccountVo(MemberListVo currentAccountVo) {
        this.currentAccountVo = currentAccountVo;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public List<UserBattleVo> getUserBattleVoArr() {
        return userBattleVoArr;
    }

    public void setUserBattleVoArr(List<UserBattleVo> userBattleVoArr) {
        this.userBattleVoArr = userBattleVoArr;
    }
}

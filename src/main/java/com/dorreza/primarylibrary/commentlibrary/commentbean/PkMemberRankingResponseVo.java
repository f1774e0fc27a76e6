/*
 * Response on top of BaseResponseVo that pairs one separate MemberListVo with a list of
 * MemberListVo entries; it has the same shape as PkMemberListResponseVo but no background URL.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 *  后台返数据的实体类
 */

public class PkMemberRankingResponseVo extends BaseResponseVo {
    /**
     * 我
     */
    private         MemberListVo   currentAccountVo;
    /**
     * Null until set; the getter returns the stored reference.
     */
    private List<MemberListVo> memberListVoArr;

    public MemberListVo getCurrentAccountVo() {
        return currentAccountVo;
    }

    public List<MemberListVo> getMemberListVoArr() {
        return memberListVoArr;
    }

    public void setCurrentAccountVo(MemberListVo currentAccountVo) {
        this.currentAccountVo = currentAccountVo;
    }

    public void setMemberListVoArr(List<MemberListVo> memberListVoArr) {
        this.memberListVoArr = memberListVoArr;
    }
}

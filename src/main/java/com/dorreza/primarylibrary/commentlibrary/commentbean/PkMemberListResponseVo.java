/*
 * Response that extends BaseResponseVo with a background image URL, one MemberListVo kept apart
 * from the list, and a list of further MemberListVo entries; all three are set and read through
 * plain accessors with no checks.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * pk人员的响应Vo。
 */

public class PkMemberListResponseVo extends BaseResponseVo {
    private String         backgroundUrl;
    /**
     * 邀请人
     */
    private MemberListVo   currentAccountVo;
    /**
     * Null until set; the getter returns this same list, not a copy.
     */
    private List<MemberListVo> memberListVoArr;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public MemberListVo getCurrentAccountVo() {
        return currentAccountVo;
    }

    public List<MemberListVo> getMemberListVoArr() {
        return memberListVoArr;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setCurrentAccountVo(MemberListVo currentAccountVo) {
        this.currentAccountVo = currentAccountVo;
    }

    public void setMemberListVoArr(List<MemberListVo> memberListVoArr) {
        this.memberListVoArr = memberListVoArr;
    }
}

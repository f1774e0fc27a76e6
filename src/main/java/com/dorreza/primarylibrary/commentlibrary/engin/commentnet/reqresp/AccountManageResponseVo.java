/*
 * Response value object adding a bind status code and a main account string to BaseResponseVo,
 * with plain getters and setters. bindStatus is a boxed Integer, so it reads as null until set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class AccountManageResponseVo extends BaseResponseVo {
    /**潜在，试用，签约 1 ，2，3*/
    private Integer bindStatus;
    private String mainAccount;//": "主账号"

    public Integer getBindStatus() {
        return bindStatus;
    }

    public String getMainAccount() {
        return mainAccount;
    }

    public void setBindStatus(Integer bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setMainAccount(String mainAccount) {
        this.mainAccount = mainAccount;
    }
}

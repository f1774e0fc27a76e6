/*
 * Response that reports a bind status and, for one status value, the account's phone number.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class WebChartBindResponseVo extends BaseResponseVo {
    //绑定状态
    private Integer bindStatus;
    //当bindStatus＝2时会返回手机号
    private String mainAccount;

    public Integer getBindStatus() {
        return bindStatus;
    }

    /**
     * Per the field's note, only filled when bindStatus is 2; for other statuses expect null.
     */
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

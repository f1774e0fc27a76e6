/*
 * Serializable user account record holding the account id, third-party platform ids, phone number,
 * password, nickname, avatar and subscribe state. The fields are public and also have getters and
 * setters, so each value can be read or written either way with the same effect.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

public class UserInfoVo implements Serializable {

    /*** ID */
    public Long accountId;

    /*** 第三方平台用户id */
    public String openId;

    public String unionId;

    /*** 手机号码 **/
    public String phoneNo;

    /**
     * Stored as given and returned unchanged by getPassword. No field is transient, so the
     * password is part of the serialized form along with the rest.
     */
    public String password;

    public String nickname;

    /*** 关注状态 */
    public Integer subscribe;

    /*** 头像链接 */
    public String headUrl;

    /*** 第三方平台类型 */
    public Integer thirdPartyPlatFormType;


    /**
     * Returns the boxed Long, which is null for an unset account. Comparing two ids needs equals,
     * because == compares Long references.
     */
    public Long getAccountId() {
        return accountId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public Integer getSubscribe() {
        return subscribe;
    }

    public Integer getThirdPartyPlatFormType() {
        return thirdPartyPlatFormType;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setSubscribe(Integer subscribe) {
        this.subscribe = subscribe;
    }

    public void setThirdPartyPlatFormType(Integer thirdPartyPlatFormType) {
        this.thirdPartyPlatFormType = thirdPartyPlatFormType;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}

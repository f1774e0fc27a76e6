/*
 * Public fields of one account; Serializable, which CommentVo relies on because it holds an
 * AccountVo field.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

/**
 * 账号对象（昵称、头像、性别、生日）。
 */
public class AccountVo implements Serializable {

    /** 账号id */
    public Long id;
    public String headUrl;
    public String nickname;
    public String birthday;
    /** 性别，见 SexTypeEnum */
    public Integer sexType;
}

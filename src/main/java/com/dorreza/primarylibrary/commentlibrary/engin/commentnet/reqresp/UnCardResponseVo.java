/*
 * Response wrapping the student's library card in the nested ShinyCard. The card's id, number and
 * password have only getters, so outside code can read them but not change them. getShinyCard()
 * returns null if the card was never set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.io.Serializable;

/**
 * 借书卡的响应（查询、激活）：shinyCard 为学生当前的借书卡，二维码由卡密码生成
 */
public class UnCardResponseVo extends BaseResponseVo {

    private ShinyCard shinyCard;

    public ShinyCard getShinyCard() {
        return shinyCard;
    }

    /**
     * 借书卡；随响应一起放进 Intent 传给挂失页面，所以可序列化
     */
    public static class ShinyCard implements Serializable {

        /**
         * A Long, so getId() may return null, and unboxing it would then throw.
         */
        private Long id;

        /*** 卡号 */
        private String sn;

        /*** 卡密码 */
        private String password;

        public Long getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public String getPassword() {
            return password;
        }
    }
}

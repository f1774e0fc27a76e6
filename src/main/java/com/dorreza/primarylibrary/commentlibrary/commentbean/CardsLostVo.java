/*
 * A lost library card with id, name and card number, each with a getter and setter; Serializable.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

/**
 * 挂失的借书卡。
 */
public class CardsLostVo implements Serializable {

    private Long id;
    private String name;
    private String cardNo;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}

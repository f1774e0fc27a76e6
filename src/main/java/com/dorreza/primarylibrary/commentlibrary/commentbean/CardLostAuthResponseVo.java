/*
 * Extends BaseResponseVo with one CardsLostVo field that the accessors store and return without
 * copying.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class CardLostAuthResponseVo extends BaseResponseVo {
    private CardsLostVo cardsLostVo;

    public CardsLostVo getCardsLostVo() {
        return cardsLostVo;
    }

    public void setCardsLostVo(CardsLostVo cardsLostVo) {
        this.cardsLostVo = cardsLostVo;
    }
}

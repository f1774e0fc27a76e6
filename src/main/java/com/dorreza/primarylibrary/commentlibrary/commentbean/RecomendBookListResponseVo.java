/*
 * Returns recommended book lists as RecomendBookListVo entries along with a prompt string, both
 * stored and returned by reference.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 推荐书单列表
 */
public class RecomendBookListResponseVo extends BaseResponseVo {

    /**
     * Free text kept beside the list; it is not tied to whether the list is empty.
     */
    private String prompt;

    private List<RecomendBookListVo> recomendBookArr;

    public String getPrompt() {
        return prompt;
    }

    public List<RecomendBookListVo> getRecomendBookArr() {
        return recomendBookArr;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setRecomendBookArr(List<RecomendBookListVo> recomendBookArr) {
        this.recomendBookArr = recomendBookArr;
    }
}

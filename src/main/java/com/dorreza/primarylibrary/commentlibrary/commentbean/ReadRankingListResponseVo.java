/*
 * Holds a ranking response: one ReadRankingVo kept on its own plus a list of ReadRankingVo
 * entries, with plain accessors and no link between the two.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class ReadRankingListResponseVo extends BaseResponseVo{
    /**
     * Kept apart from readRankingVoArr; this class never looks for it inside the list.
     */
    private ReadRankingVo currentRankingVo;
    private List<ReadRankingVo> readRankingVoArr;

    public ReadRankingVo getCurrentRankingVo() {
        return currentRankingVo;
    }

    public List<ReadRankingVo> getReadRankingVoArr() {
        return readRankingVoArr;
    }

    public void setCurrentRankingVo(ReadRankingVo currentRankingVo) {
        this.currentRankingVo = currentRankingVo;
    }

    public void setReadRankingVoArr(List<ReadRankingVo> readRankingVoArr) {
        this.readRankingVoArr = readRankingVoArr;
    }
}

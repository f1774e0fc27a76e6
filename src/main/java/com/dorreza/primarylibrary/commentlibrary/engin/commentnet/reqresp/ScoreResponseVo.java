/*
 * Response wrapping one page of a student's scores. The list is null if it was never set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ScoreVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 学生成绩列表的响应，按最后一条的 timestamp 翻页
 */
public class ScoreResponseVo extends BaseResponseVo {

    private List<ScoreVo> scoreVoArr;

    /**
     * Returns the stored list itself rather than a copy, so callers share it.
     */
    public List<ScoreVo> getScoreVoArr() {
        return scoreVoArr;
    }
}

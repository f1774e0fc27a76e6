/*
 * Extends BaseResponseVo with a list of DailyRecordVo; the getter hands back the stored list
 * itself, which is null until a list is set.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class DailyRecordListResponseVo extends BaseResponseVo {
  private List<DailyRecordVo> dailyRecordVoArr;

    public List<DailyRecordVo> getDailyRecordVoArr() {
        return dailyRecordVoArr;
    }

    public void setDailyRecordVoArr(List<DailyRecordVo> dailyRecordVoArr) {
        this.dailyRecordVoArr = dailyRecordVoArr;
    }
}

/*
 * Response carrying two separate lists, one of Long ids and one of SchoolVo entries. Nothing in
 * this class ties idArr positions to schoolVoArr entries, and both references pass through the
 * accessors unchanged.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.SchoolVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class ClassesAllListResponseVo extends BaseResponseVo {

    private List<Long> idArr;
    private List<SchoolVo> schoolVoArr;


    public List<Long> getIdArr() {
        return idArr;
    }

    public List<SchoolVo> getSchoolVoArr() {
        return schoolVoArr;
    }

    public void setIdArr(List<Long> idArr) {
        this.idArr = idArr;
    }

    public void setSchoolVoArr(List<SchoolVo> schoolVoArr) {
        this.schoolVoArr = schoolVoArr;
    }
}

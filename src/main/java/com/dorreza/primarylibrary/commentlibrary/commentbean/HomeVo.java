/*
 * Groups one home-list section: a type code, a remark text, the HomeListVo entries shown under it,
 * and a checked flag.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

/**
 * 主页目标
 **/

public class HomeVo {


    /**
     * listType : 1
     * listVoArr : [{"id":1,"activityRecordId":2,"activityNo":3037,"title":"标题","subTitle":"每日跟读","nickname":"reader01","endInfo":"进行中，去跟读","coverUrl":"iamge_url","htmlUrl":"include_url","content":"微信"}]
     * remark : 坚持参与活动，效果会更好呢~
     */

    private Integer listType;
    /**
     * This is a primitive boolean, so it starts as false. The accessor pair isCheck/setCheck
     * exposes it as a bean property named check, not isCheck.
     */
    private boolean isCheck;
    private String remark;
    private List<HomeListVo> listVoArr;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public Integer getListType() {
        return listType;
    }

    public void setListType(Integer listType) {
        this.listType = listType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored list itself, so changes made by the caller change this bean. The list is
     * null until it is set.
     */
    public List<HomeListVo> getListVoArr() {
        return listVoArr;
    }

    public void setListVoArr(List<HomeListVo> listVoArr) {
        this.listVoArr = listVoArr;
    }

}

/*
 * Response bean for one page of submitted task records. It holds the task title, the next page
 * number, and two TaskSubmitRecordVo lists that keep the current user's records apart from
 * everyone else's. It only stores what it is given, and each list is null until set.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 淘档好书 任务主题详情，点击拍照 选择图片按钮后的图片显示界面，
 * 和 点击拍视频 选择视频按钮后的视频显示界面，
 * 点击文字 按钮后的文字显示界面
 */
public class TaskSubmitRecordListResponseVo extends BaseResponseVo {
    /**
     * Boxed Integer, so a null value must be handled before it is unboxed.
     */
    private	Integer pageNo	;//	下次请求使用的页数	下次请求使用的页数
    private	String title	;//	任务名称	任务名称
    private	List<TaskSubmitRecordVo> myRecordVoArr	;//	我的记录集合	我的记录集合
    private	List<TaskSubmitRecordVo> otherRecordVoArr	;//	其他人的记录	其他人的记录

    public List<TaskSubmitRecordVo> getMyRecordVoArr() {
        return myRecordVoArr;
    }

    public void setMyRecordVoArr(List<TaskSubmitRecordVo> myRecordVoArr) {
        this.myRecordVoArr = myRecordVoArr;
    }

    public List<TaskSubmitRecordVo> getOtherRecordVoArr() {
        return otherRecordVoArr;
    }

    public void setOtherRecordVoArr(List<TaskSubmitRecordVo> otherRecordVoArr) {
        this.otherRecordVoArr = otherRecordVoArr;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}

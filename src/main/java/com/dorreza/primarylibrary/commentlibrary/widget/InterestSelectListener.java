package com.dorreza.primarylibrary.commentlibrary.widget;

import com.dorreza.primarylibrary.commentlibrary.commentbean.GenericListVo;

import java.util.List;

/**
 * 完成选择
 */
public  interface InterestSelectListener {
    /**
     * 已选择
     * @param selectList
     */
    public void  onTagsSelected(List<GenericListVo> selectList);

}

package com.dorreza.primarylibrary.commentlibrary.widget;

/**
 * 完成选择
 */
public  interface RulerSelectListener {
    /**
     * 已选择
     * @param value
     */
    public void  onRulerSelected(int value);

}

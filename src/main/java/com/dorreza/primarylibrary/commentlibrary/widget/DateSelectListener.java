package com.dorreza.primarylibrary.commentlibrary.widget;

/**
 * 日期选择
 */
public  interface DateSelectListener {
    /**
     * 已选择
     * @param dateStr
     */
    public void  onDateSelected(String dateStr);

}

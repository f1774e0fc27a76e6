/*
 * Paged request carrying a dailyTime code and a reminderTime string.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

public class AlarmSettingReq extends BasePageReq {
    public Integer dailyTime; //:"睡前一小时",
    public String reminderTime;

}

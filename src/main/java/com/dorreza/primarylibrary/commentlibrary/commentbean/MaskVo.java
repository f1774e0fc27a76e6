/*
 * Places one mask image: a file path, its width and height, a key for the position it fills, a
 * type code, a jump link and a reminder text. The class is Serializable, and its fields are only
 * Integers and Strings.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

public class MaskVo implements Serializable {

    /**
     * high : 129
     * fileUrl : y_test-139/images/test/181218/child_4_mask_4_image_file.png
     * key : 4
     * width : 324
     */

    private Integer high;
    private String fileUrl;//上半部分蒙版 图片 地址
    private Integer key;//标识：0、购物袋的位置，1、购物车的位置，2、猫耳朵的位置，3、头盔的位置，4、小男孩上半部分表情的位置，5、小男孩随机选中的表情
    private Integer width;
    /**
     * type : 0
     */

    private Integer type;

    public String getJumpHtml() {
        return jumpHtml;
    }

    public void setJumpHtml(String jumpHtml) {
        this.jumpHtml = jumpHtml;
    }

    /**
     * jumpHtml and remindInfo do not appear in the sample, so they stay null for payloads of that
     * shape.
     */
    private String jumpHtml; //跳转地址

    public Integer getHigh() {
        return high;
    }

    public void setHigh(Integer high) {
        this.high = high;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getRemindInfo() {
        return remindInfo;
    }

    public void setRemindInfo(String remindInfo) {
        this.remindInfo = remindInfo;
    }

    private String remindInfo;
}

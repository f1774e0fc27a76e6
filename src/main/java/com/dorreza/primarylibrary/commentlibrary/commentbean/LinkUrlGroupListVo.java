/*
 * Groups LinkUrlGroupVo entries under one fileType code, in the nested shape of the sample below.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

public class LinkUrlGroupListVo {


    /**
     * fileType : 0
     * linkUrlGroupVoArr : [{"name":"文件","fileType":1,"fileSize":"100kb","fileExtension":"apk","mediaDuration":12,"url":"http://www.baidu.com","coverUrl":"/cover_image_file"}]
     */

    private Integer fileType;
    /**
     * The outer fileType is stored apart from each entry's own fileType, and nothing here makes
     * the two agree.
     */
    private List<LinkUrlGroupVo> linkUrlGroupVoArr;

    public Integer getFileType() {
        return fileType;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public List<LinkUrlGroupVo> getLinkUrlGroupVoArr() {
        return linkUrlGroupVoArr;
    }

    public void setLinkUrlGroupVoArr(List<LinkUrlGroupVo> linkUrlGroupVoArr) {
        this.linkUrlGroupVoArr = linkUrlGroupVoArr;
    }
}

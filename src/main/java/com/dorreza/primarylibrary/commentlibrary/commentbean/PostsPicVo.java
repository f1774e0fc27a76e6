/*
 * One post image: its file URL, the list of PostsPicSiteVo points placed on it, and a public
 * isLocal flag.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 话题图片的Vo对象。
 */

public class PostsPicVo implements Serializable {
    private String                  fileUrl;
    /**
     * Starts as an empty ArrayList, so the getter returns a non-null list unless the setter is
     * given null.
     */
    private List<PostsPicSiteVo>    postsPicSiteVoArr =new ArrayList<PostsPicSiteVo>();


    /**
     * A public field with no accessor, read and written directly; it defaults to false.
     */
    public boolean isLocal;


    public String getFileUrl() {
        return fileUrl;
    }

    public List<PostsPicSiteVo> getPostsPicSiteVoArr() {
        return postsPicSiteVoArr;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setPostsPicSiteVoArr(List<PostsPicSiteVo> postsPicSiteVoArr) {
        this.postsPicSiteVoArr = postsPicSiteVoArr;
    }
}

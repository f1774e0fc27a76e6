/*
 * A topic, tag or collection attached to a post: id, name, content and file address, each with a
 * getter and setter; Serializable. Since id is a boxed Long, null carries meaning of its own, so
 * code comparing ids must handle null rather than unbox it.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

/**
 * 帖子的话题、标签、合辑。
 */
public class PostsCommonVo implements Serializable {

    /** null 表示取消了话题 */
    private Long id;
    private String name;
    private String content;
    private String fileUrl;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}

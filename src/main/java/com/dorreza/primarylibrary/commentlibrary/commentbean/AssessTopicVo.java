/*
 * Holds one assessment topic: its id, content and options, a sequence label, and public position
 * and selection fields that have no accessors.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

// 评估题
public class AssessTopicVo {
    private List<AssessOptionVo> assessOptionVoArr;// 问题selected options
    private String content;// 内容
    public String sn;//题目序号
    private long id;
    /**
     * The three position fields share one comment but are separate ints. Each starts at 0 and is
     * set only from outside this class; neither constructor touches them.
     */
    public int Index; //用来定位当前在第几页
    public int ArticleIndex; //用来定位当前在第几页
    public int TopicIndex; //用来定位当前在第几页
    public boolean isChoose;

    public AssessTopicVo() {
    }

    /**
     * The list argument is stored as passed, not copied, and sn is left null.
     */
    public AssessTopicVo(long id, String content, List<AssessOptionVo> assessOptionVoArr) {
        this.id = id;
        this.content = content;
        this.assessOptionVoArr = assessOptionVoArr;
    }

    public List<AssessOptionVo> getAssessOptionVoArr() {
        return assessOptionVoArr;
    }

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public void setAssessOptionVoArr(List<AssessOptionVo> assessOptionVoArr) {
        this.assessOptionVoArr = assessOptionVoArr;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }
}

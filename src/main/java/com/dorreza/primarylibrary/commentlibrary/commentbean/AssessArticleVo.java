/*
 * Holds one assessment article, as listed by AssessPaperVo: its text, category code, id and the
 * list of topics asked about it.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

//评估文章
public class AssessArticleVo {
    private int assessArticleType;//评估文章类别 0-图音美英，1-体育，2-文化知识，3-行为习惯
    private List<AssessTopicVo> assessTopicVoArr;//评估题列表
    private String content;// 评估文章内容
    private long id;

    /**
     * The empty constructor leaves id and category at 0 and content and topics null. Since 0 is
     * also the first listed category code, an unset category cannot be told apart from it.
     */
    public AssessArticleVo() {
    }

    /**
     * Arguments come in the order id, content, type, topics.
     */
    public AssessArticleVo(long id, String content, int assessArticleType, List<AssessTopicVo> assessTopicVoArr) {
        this.id = id;
        this.content = content;
        this.assessArticleType = assessArticleType;
        this.assessTopicVoArr = assessTopicVoArr;
    }

    public int getAssessArticleType() {
        return assessArticleType;
    }

    public List<AssessTopicVo> getAssessTopicVoArr() {
        return assessTopicVoArr;
    }

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public void setAssessArticleType(int assessArticleType) {
        this.assessArticleType = assessArticleType;
    }

    public void setAssessTopicVoArr(List<AssessTopicVo> assessTopicVoArr) {
        this.assessTopicVoArr = assessTopicVoArr;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }
}

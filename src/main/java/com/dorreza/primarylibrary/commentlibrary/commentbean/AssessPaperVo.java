/*
 * Holds one assessment paper: its id, a list of AssessArticleVo articles, and two public fields, a
 * count and a name. The public fields have no accessors and are read and written directly.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

// 评估试卷
public class AssessPaperVo {
    private List<AssessArticleVo> assessArticleVoArr;//评估文章列表
    private Long id;// 评估试卷id
    public int number;// 测试的小朋友个数
    public String name;// 名称

    public List<AssessArticleVo> getAssessArticleVoArr() {
        return assessArticleVoArr;
    }

    public Long getId() {
        return id;
    }

    public void setAssessArticleVoArr(List<AssessArticleVo> assessArticleVoArr) {
        this.assessArticleVoArr = assessArticleVoArr;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

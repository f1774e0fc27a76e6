/*
 * Holds the assessment paper being taken as a shared singleton. setPaper numbers the topics. The
 * answer screens set isChoose on topics and options. isAllAnswered reads the topic flags and
 * getAnswers collects the chosen options for submission. clear drops the paper, count and bookId
 * between papers.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import com.dorreza.primarylibrary.commentlibrary.commentbean.AssessAnswerVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AssessArticleVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AssessOptionVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AssessPaperVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AssessTopicVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 正在做的测评试卷：答题页、答题卡和交卷共用；bookId 不为 null 时是图书测评
 */
public class AssessProgress {

    private static AssessProgress instance;

    /**
     * The topics and options in this paper carry the choice flags, so the paper object is the
     * answer state.
     */
    private AssessPaperVo paper;
    /** 试卷的题目总数 */
    public int totalCount;
    /**
     * Callers set this directly. setPaper leaves it as it is; only clear resets it.
     */
    public Long bookId;

    public static synchronized AssessProgress getInstance() {
        if (instance == null) {
            instance = new AssessProgress();
        }
        return instance;
    }

    public AssessPaperVo getPaper() {
        return paper;
    }

    /** 换上试卷并给每道题编号：Index 从 1 起连续，ArticleIndex/TopicIndex 为所在文章和文章内的位置 */
    public void setPaper(AssessPaperVo paper) {
        this.paper = paper;
        // Reset before the null check, so a null paper leaves totalCount at 0.
        totalCount = 0;
        if (paper == null || paper.getAssessArticleVoArr() == null) {
            return;
        }
        for (int i = 0; i < paper.getAssessArticleVoArr().size(); i++) {
            AssessArticleVo article = paper.getAssessArticleVoArr().get(i);
            // An article with no topic list is skipped, but i still advances, so ArticleIndex
            // stays its position in the article list.
            if (article.getAssessTopicVoArr() == null) continue;
            for (int j = 0; j < article.getAssessTopicVoArr().size(); j++) {
                AssessTopicVo topic = article.getAssessTopicVoArr().get(j);
                // With articles of 2 and 3 topics, Index runs 1 to 5. Topic 4 gets ArticleIndex 1
                // and TopicIndex 1, because both of those start at 0.
                topic.Index = ++totalCount;
                topic.ArticleIndex = i;
                topic.TopicIndex = j;
            }
        }
    }

    /** 每道题都选了答案 */
    public boolean isAllAnswered() {
        if (paper == null || paper.getAssessArticleVoArr() == null) {
            return false;
        }
        for (AssessArticleVo article : paper.getAssessArticleVoArr()) {
            if (article.getAssessTopicVoArr() == null) continue;
            for (AssessTopicVo topic : article.getAssessTopicVoArr()) {
                // Only the topic's own flag counts here, not its options. An article with no topic
                // list, or a paper with no articles, passes.
                if (!topic.isChoose) return false;
            }
        }
        return true;
    }

    /** 交卷的答案：每道题选中的选项 */
    public List<AssessAnswerVo> getAnswers() {
        List<AssessAnswerVo> answers = new ArrayList<>();
        if (paper == null || paper.getAssessArticleVoArr() == null) {
            return answers;
        }
        for (AssessArticleVo article : paper.getAssessArticleVoArr()) {
            if (article.getAssessTopicVoArr() == null) continue;
            for (AssessTopicVo topic : article.getAssessTopicVoArr()) {
                if (topic.getAssessOptionVoArr() == null) continue;
                // Each chosen option becomes one answer. A topic with several chosen options gives
                // several entries with the same topicId, and an unanswered topic gives none.
                for (AssessOptionVo option : topic.getAssessOptionVoArr()) {
                    if (!option.isChoose) continue;
                    AssessAnswerVo answer = new AssessAnswerVo();
                    answer.setTopicId(topic.getId());
                    answer.setOptionId(option.getId());
                    answers.add(answer);
                }
            }
        }
        return answers;
    }

    /** 做题的学生 */
    public Long getUserId() {
        // Read from SessionManager on each call, so it follows a change of child.
        return SessionManager.getInstance().getStudentId();
    }

    public void clear() {
        paper = null;
        totalCount = 0;
        bookId = null;
    }
}

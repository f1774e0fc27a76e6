/*
 * Summary row in a reading plan list: id, name, range text, a Long timestamp and word count
 * progress, using the same CompletionRatioVo type as ReadPlanVo.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 阅读计划
 */
public class ReadPlanListVo {
    private Long id;
    private String name;
    private String range;
    /**
     * Held as a boxed Long with no conversion to or from range.
     */
    private Long timestamp;
    private CompletionRatioVo wordCount;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRange() {
        return range;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public CompletionRatioVo getWordCount() {
        return wordCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setWordCount(CompletionRatioVo wordCount) {
        this.wordCount = wordCount;
    }
}

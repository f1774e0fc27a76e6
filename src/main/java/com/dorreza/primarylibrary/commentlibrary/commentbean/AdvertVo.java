/*
 * Advertisement image holder: a cover image URL and a page URL, both plain strings with getters
 * and setters and no checks.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 广告图
 */
public class AdvertVo {
    private String coverUrl;
    private String htmlUrl;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }
}

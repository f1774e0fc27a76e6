/*
 * A published theme with read-only getters and no setters; effectiveTime stays an unparsed string.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 已发布的主题。
 */
public class PublistThemeVo {
    private Long id;
    private String name;
    private String effectiveTime;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }
}

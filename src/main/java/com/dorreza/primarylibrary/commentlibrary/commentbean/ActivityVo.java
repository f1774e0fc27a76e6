/*
 * Holds the detail of one activity: its id, name, text content, a list of link entries and a list
 * of grouped tasks. The accessors only store and return these values.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

/**
 * 活动详情
 */
public class ActivityVo {
    private Long id;// 活动id
    private String name;// 活动名称
    private String content;// 内容

    /**
     * Both lists are kept by reference and stay null until set. Unlike ActivityBookVo, this class
     * is not Serializable.
     */
    private List<LinkUrlVo> linkUrlGroup;
    private List<GroupTaskVo> groupTaskVoArr;

    public String getContent() {
        return content;
    }

    public List<GroupTaskVo> getGroupTaskVoArr() {
        return groupTaskVoArr;
    }

    public Long getId() {
        return id;
    }

    public List<LinkUrlVo> getLinkUrlGroup() {
        return linkUrlGroup;
    }

    public String getName() {
        return name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGroupTaskVoArr(List<GroupTaskVo> groupTaskVoArr) {
        this.groupTaskVoArr = groupTaskVoArr;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLinkUrlGroup(List<LinkUrlVo> linkUrlGroup) {
        this.linkUrlGroup = linkUrlGroup;
    }

    public void setName(String name) {
        this.name = name;
    }

}

/*
 * Data holder for one stage in a barrier's task list. It holds a type code, an id, a name, a page
 * URL to open and a title image URL as a string. Each accessor reads or writes one field.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

public class TaskStageListVo {
    private Integer barrierType	;//	关卡类型
    private Long id;//	关卡任务id
    private String jumpH5Url;//	关卡跳转页面
    private String name;//	名字
    /**
     * Unlike TaskBarrierListVo, whose title picture is a PictureVo, this one is a plain URL
     * string.
     */
    private String titlePicture;//	标题图片url

    public Integer getBarrierType() {
        return barrierType;
    }

    public void setBarrierType(Integer barrierType) {
        this.barrierType = barrierType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJumpH5Url() {
        return jumpH5Url;
    }

    public void setJumpH5Url(String jumpH5Url) {
        this.jumpH5Url = jumpH5Url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitlePicture() {
        return titlePicture;
    }

    public void setTitlePicture(String titlePicture) {
        this.titlePicture = titlePicture;
    }
}

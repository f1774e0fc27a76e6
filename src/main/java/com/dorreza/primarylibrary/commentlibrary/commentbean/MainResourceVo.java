/*
 * Bundles the visual resources of a themed page: a font color; nested color groups for buttons,
 * backgrounds and the task area; image paths for the head, foot, theme title and status
 * background; and layout positions for a player view. Each nested group is held as its own Vo
 * object, so a missing group leaves its field null and no defaults are filled in.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

public class MainResourceVo {


    /**
     * fontColor : #0800FC
     * taskButtonColor : {"taskButtonColor":"#fd8b26","taskDownShadowColor":"#f66827","taskFontColor":"#ffffff"}
     * backgroundColor : {"windowBackgroundColor":"#FD8B2E","windowSubmitColor":"#FEDAB6FE","windowTitleColor":"#B20208","windowTitleFontColor":"#FEFDFF","windowTitleShadowColor":"#FB9F1D"}
     * headFileUrl : y_test-139/images/test/181102/head_image_file.jpg
     * footFileUrl : y_test-139/images/test/181102/foot_image_file.jpg
     * playerStyleSite : {"leftSite":5,"modularSite":[{"modularId":"tp","topSite":0},{"modularId":"book","topSite":20},{"modularId":"mask","topSite":60},{"modularId":"tool","topSite":110}],"rightSite":15,"width":480}
     * taskListTitleFileUrl : {"taskListTitleFileUrl":"y_test-139/images/test/181102/task_list_image_file.jpg","taskListTitleFileHigh":110,"taskListTitleFileLeftSite":85,"taskListTitleFileTopSite":0,"taskListTitleFileWidth":310}
     * taskGroundColor : {"taskBackgroundColor":"#FBE7DD"}
     * themeTitleFileUrl : y_test-139/images/test/181102/theme_image_file.png
     */

    private String fontColor;
    private TaskButtonColorVo taskButtonColor;
    private BackgroundColorVo backgroundColor;
    /**
     * In the sample, the image fields hold paths with no scheme or host rather than full links.
     */
    private String headFileUrl;
    private String footFileUrl;
    /**
     * In the sample, playerStyleSite carries left and right offsets, a width and a top offset for
     * each module; for example, the module "book" has topSite 20.
     */
    private PlayerStyleSiteVo playerStyleSite;
    /**
     * Despite its name, taskListTitleFileUrl is a PictureVo object, not a string. The sample nests
     * a file path with a height of 110, a width of 310, a left offset of 85 and a top offset of 0.
     */
    private PictureVo taskListTitleFileUrl;
    private TaskGroundColorVo taskGroundColor;
    private String themeTitleFileUrl;
    /**
     * statusBackgroundUrl does not appear in the sample payload, so it stays null for payloads of
     * that shape.
     */
    private String statusBackgroundUrl;//任务状态背景

    public String getStatusBackgroundUrl() {
        return statusBackgroundUrl;
    }

    public void setStatusBackgroundUrl(String statusBackgroundUrl) {
        this.statusBackgroundUrl = statusBackgroundUrl;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public TaskButtonColorVo getTaskButtonColor() {
        return taskButtonColor;
    }

    public void setTaskButtonColor(TaskButtonColorVo taskButtonColor) {
        this.taskButtonColor = taskButtonColor;
    }

    public BackgroundColorVo getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(BackgroundColorVo backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getHeadFileUrl() {
        return headFileUrl;
    }

    public void setHeadFileUrl(String headFileUrl) {
        this.headFileUrl = headFileUrl;
    }

    public String getFootFileUrl() {
        return footFileUrl;
    }

    public void setFootFileUrl(String footFileUrl) {
        this.footFileUrl = footFileUrl;
    }

    public PlayerStyleSiteVo getPlayerStyleSite() {
        return playerStyleSite;
    }

    public void setPlayerStyleSite(PlayerStyleSiteVo playerStyleSite) {
        this.playerStyleSite = playerStyleSite;
    }

    public PictureVo getTaskListTitleFileUrl() {
        return taskListTitleFileUrl;
    }

    public void setTaskListTitleFileUrl(PictureVo taskListTitleFileUrl) {
        this.taskListTitleFileUrl = taskListTitleFileUrl;
    }

    public TaskGroundColorVo getTaskGroundColor() {
        return taskGroundColor;
    }

    public void setTaskGroundColor(TaskGroundColorVo taskGroundColor) {
        this.taskGroundColor = taskGroundColor;
    }

    public String getThemeTitleFileUrl() {
        return themeTitleFileUrl;
    }

    public void setThemeTitleFileUrl(String themeTitleFileUrl) {
        this.themeTitleFileUrl = themeTitleFileUrl;
    }
}

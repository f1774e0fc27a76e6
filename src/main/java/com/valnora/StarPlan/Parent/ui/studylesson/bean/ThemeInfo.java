package com.valnora.StarPlan.Parent.ui.studylesson.bean;

import com.dorreza.primarylibrary.commentlibrary.commentbean.PictureVo;

/**
 * The lesson's theme header: who published it, how long it runs, its title picture and text.
 */
public class ThemeInfo extends LessonItem {
    public String themeTypeName;
    public String content;
    public String company;
    /**
     * This is boxed and may be null. Unboxing a null num throws NullPointerException.
     */
    public Integer num;
    public String nickname;
    public PictureVo titlePicture;
    public String statusBackgroundUrl;
    public String headFileUrl;
    public String fontColor;
}

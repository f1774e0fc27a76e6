package com.valnora.StarPlan.Parent.ui.studylesson.bean;

import com.dorreza.primarylibrary.commentlibrary.commentbean.LinkUrlGroupVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PlayerStyleSiteVo;

import java.util.List;

/**
 * A group of media links of one file type; videos also carry the player frame picture and where
 * the cover sits in it.
 */
public class MediaGroupItem extends LessonItem {
    /**
     * The links are all of one file type; itemType (2 to 5) says which.
     */
    public List<LinkUrlGroupVo> links;
    public String playerStyleUrl;
    public PlayerStyleSiteVo playerStyleSite;
    public String fontColor;
}

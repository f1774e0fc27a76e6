package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ThemeReadingVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * Response listing theme reading entries; each entry follows the view fields in the comment below.
 */
public class ThemeReadingListResponseVo extends BaseResponseVo {
    /*
	xxtheme_reading_view	 视图
	xxtheme_reading_id		:	数据id
	xxtheme_booklist_id		:	booklist id
	reading_title
	reading_thumnail_img		:	缩略图
	reading_banner_img		:	banner图
	recommend_title
	recommend_content		:	推荐文案
	longitude		:	经度,8字节,14位小数,long,如国内经度的范围为73 - 136,单位:度
	latitude		:	维度,8字节,14位小数,long,如国内纬度范围为4 - 53,单位:度
	expire_date		:	过期时间
	add_time		:  添加时间
	add_user		:  添加用户id
     */

    private List<ThemeReadingVo> themeReadingArr;

    public List<ThemeReadingVo> getThemeReadingArr() {
        // Returns the list held here, not a copy, so changes reach this response.
        return themeReadingArr;
    }

    public void setThemeReadingArr(List<ThemeReadingVo> themeReadingArr) {
        this.themeReadingArr = themeReadingArr;
    }

}

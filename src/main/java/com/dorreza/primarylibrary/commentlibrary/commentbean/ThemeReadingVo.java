/*
 * Data holder for a themed reading page, holding its name and a list of GenericListVo themes. The
 * getter returns the list itself, so changes made to it show in this object.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

/**
 * 专题阅读页面接口
 */
public class ThemeReadingVo {
    private String name;		//	专题阅读名称
    private List<GenericListVo> themeArr;		//	每个年级对应的已创建主题	每个年级对应的已创建主题

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GenericListVo> getThemeArr() {
        return themeArr;
    }

    public void setThemeArr(List<GenericListVo> themeArr) {
        this.themeArr = themeArr;
    }
}

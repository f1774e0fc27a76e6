/*
 * Types the media of a submitted file as picture, voice or video, with codes 1 to 3 and labels.
 * Two static maps built at class initialization return the constant for a given code or label.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

public enum SubmitFileTypeEnum implements BaseEnum{

    PICTURE(1,"图片"),
    SOUND(2,"语音"),
    VIDEO(3,"视频")
    ;
    /**
     * Set once by the constructor and read through the BaseEnum getters. The lookup maps below are
     * keyed by these values.
     */
    private Integer no;
    private String name;

    SubmitFileTypeEnum(Integer no, String name) {
        this.no = no;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Integer getNo() {
        return no;
    }

    private static final Map<Integer, SubmitFileTypeEnum> noMap = new HashMap<Integer,SubmitFileTypeEnum>(){
        private static final long serialVersionUID = 4844087599684960991L;
        { for(SubmitFileTypeEnum sfte : SubmitFileTypeEnum.values()) {
            put(sfte.getNo(), sfte); } }
    };

    /**
     * Keyed by the exact label. For example, getNameMap().get("视频") gives VIDEO, while an unknown
     * label gives null.
     */
    private static final Map<String, SubmitFileTypeEnum> nameMap = new HashMap<String,SubmitFileTypeEnum>(){
        private static final long serialVersionUID = 4844099684969108759L;
        { for(SubmitFileTypeEnum sfte : SubmitFileTypeEnum.values()) {
            put(sfte.getName(), sfte); } }
    };

    public static Map<String, SubmitFileTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, SubmitFileTypeEnum> getNoMap() {
        return noMap;
    }


}

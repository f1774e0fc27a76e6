/*
 * Classifies a file as picture, video, audio or other by numeric code, with a label per type and
 * static maps from code and from label back to the type.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 文件类型（1-图片 2-视频 3-音频 99-其它）
 */
public enum FileTypeEnum implements BaseEnum {

    PICTURE(1, "图片"),
    VIDEO(2, "视频"),
    AUDIO_FREQUENCY(3, "音频"),
    /**
     * The code is 99, not the ordinal 3, so neither ordinal() nor the position in values() can
     * stand in for getNo(); use noMap to resolve it.
     */
    OTHER(99, "其它");

    private Integer no;
    private String name;

    FileTypeEnum(Integer no, String name) {
        this.no = no;
        this.name = name;
    }

    /**
     * noMap.get(99) returns OTHER, while codes 4 to 98 map to nothing and return null.
     */
    private static final Map<Integer, FileTypeEnum> noMap = new HashMap<Integer, FileTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;
        {
            for (FileTypeEnum fte : FileTypeEnum.values()) {
                put(fte.getNo(), fte);
            }
        }
    };
    private static final Map<String, FileTypeEnum> nameMap = new HashMap<String, FileTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (FileTypeEnum fte : FileTypeEnum.values()) {
                put(fte.getName(), fte);
            }
        }
    };

    public static Map<String, FileTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, FileTypeEnum> getNoMap() {
        return noMap;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Integer getNo() {
        return no;
    }
}

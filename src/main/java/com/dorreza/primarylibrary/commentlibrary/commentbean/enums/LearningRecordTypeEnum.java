/*
 * Types a learning record as one of four activities coded 1 to 4, each with a label, and indexes
 * the constants by code and by label in static maps.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

public enum LearningRecordTypeEnum implements BaseEnum{
    THEME_SUBJECT(1,"同课研读"),
    PROJECT(2,"项目式学习"),
    THEME(3,"主题阅读"),
    TRAINING(4,"阅读训练");


    private Integer no;
    private String name;

    LearningRecordTypeEnum(Integer no, String name) {
        this.no = no;
        this.name = name;
    }

    /**
     * Static initializers run in textual order after the constants, so values() already holds all
     * four constants when this loop runs.
     */
    private static final Map<Integer, LearningRecordTypeEnum> noMap = new HashMap<Integer, LearningRecordTypeEnum>() {
        private static final long serialVersionUID = 4844087599684960991L;
        {
            for (LearningRecordTypeEnum lrte : LearningRecordTypeEnum.values()) {
                put(lrte.getNo(), lrte);
            }
        }
    };
    /**
     * The keys are exact strings, so get on a label with extra spaces returns null rather than the
     * nearest type.
     */
    private static final Map<String, LearningRecordTypeEnum> nameMap = new HashMap<String, LearningRecordTypeEnum>() {
        private static final long serialVersionUID = 4844099684969108759L;

        {
            for (LearningRecordTypeEnum lrte : LearningRecordTypeEnum.values()) {
                put(lrte.getName(), lrte);
            }
        }
    };

    public static Map<String, LearningRecordTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, LearningRecordTypeEnum> getNoMap() {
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

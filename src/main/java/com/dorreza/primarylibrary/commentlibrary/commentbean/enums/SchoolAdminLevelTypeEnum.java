/*
 * Ranks administrative scopes from school through grade to class, plus a library-collection level.
 * Each has an integer code and a label, and static maps keyed by code and by label let stored
 * values be turned back into constants.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;
import java.util.Map;

public enum SchoolAdminLevelTypeEnum implements BaseEnum{
    SCHOOL(1,"学校"),
    GRADE(2,"年级"),
    CLASS(3,"班级"),
    /**
     * LIBRARY sits at code 10, apart from the 1 to 3 sequence. Code comparisons such as "greater
     * than GRADE" would place it below CLASS, so treat codes as identifiers rather than depths.
     */
    LIBRARY(10,"图书馆（藏书）")
    ;

    private Integer no;
    private String name;

    SchoolAdminLevelTypeEnum(Integer no, String name) {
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

    /**
     * Filled by iterating values(). With all four codes distinct, the map ends up with four
     * entries.
     */
    private static final Map<Integer, SchoolAdminLevelTypeEnum> noMap = new HashMap<Integer,SchoolAdminLevelTypeEnum>(){
        private static final long serialVersionUID = 4844087599684960991L;
        { for(SchoolAdminLevelTypeEnum salte : SchoolAdminLevelTypeEnum.values()) {
            put(salte.getNo(), salte); } }
    };

    private static final Map<String, SchoolAdminLevelTypeEnum> nameMap = new HashMap<String,SchoolAdminLevelTypeEnum>(){
        private static final long serialVersionUID = 4844099684969108759L;
        { for(SchoolAdminLevelTypeEnum salte : SchoolAdminLevelTypeEnum.values()) {
            put(salte.getName(), salte); } }
    };

    public static Map<String, SchoolAdminLevelTypeEnum> getNameMap() {
        return nameMap;
    }

    public static Map<Integer, SchoolAdminLevelTypeEnum> getNoMap() {
        return noMap;
    }
}

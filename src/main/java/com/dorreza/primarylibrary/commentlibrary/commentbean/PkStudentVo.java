/*
 * Plain bean with five private fields for one student entry, each with a getter and setter and no
 * validation.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

public class PkStudentVo {

    private String headUrl;
    private Long   id;
    private String name;
    /**
     * Also a String rather than a number, so it is compared as text.
     */
    private String readLevel;
    /**
     * Held as a String, so any formatting or parsing of the time is left to whoever sets or reads
     * it.
     */
    private String time;

    public String getHeadUrl() {
        return headUrl;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getReadLevel() {
        return readLevel;
    }

    public String getTime() {
        return time;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReadLevel(String readLevel) {
        this.readLevel = readLevel;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

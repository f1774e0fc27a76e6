/*
 * Holds one file link with a name, size text, extension, cover and type code. It implements
 * Serializable, so instances can go through Java object serialization.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

/**
 * Every field is a String or an Integer, and both are serializable, so writing an instance needs
 * no extra handling. Adding a field of a non-serializable type would make serialization throw
 * NotSerializableException.
 */
public class LinkUrlVo implements Serializable {

    private String name;
    private String url;
    private String fileSize;
    private String fileExtension;// 扩展名
    private String coverUrl;//封面
    private Integer fileType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public Integer getFileType() {
        return fileType;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }


}

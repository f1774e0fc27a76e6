/*
 * Describes one linked file: its name, type code, size text, extension, media length, link and
 * cover path.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

public class LinkUrlGroupVo {


    /**
     * name : 文件
     * fileType : 1
     * fileSize : 100kb
     * fileExtension : apk
     * mediaDuration : 12
     * url : http://www.baidu.com
     * coverUrl : /cover_image_file
     */

    private String name;
    private Integer fileType;
    /**
     * fileSize is text that includes its unit, as in the sample "100kb", so it cannot be compared
     * as a number without parsing.
     */
    private String fileSize;
    private String fileExtension;
    /**
     * mediaDuration is a bare Integer (12 in the sample) with no unit stored beside it. It is null
     * when not set.
     */
    private Integer mediaDuration;
    private String url;
    /**
     * In the sample, coverUrl is a path that starts with a slash rather than a full link.
     */
    private String coverUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getFileType() {
        return fileType;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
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

    public Integer getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(Integer mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}

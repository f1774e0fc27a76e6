/*
 * Mutable holder for one download's url, file name, total and progress counts.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.download;

public class DownloadInfo {


    public static final long TOTAL_ERROR = -1;//获取进度失败


    public String url;
    public long total;
    public long progress;

    public String fileName;


}

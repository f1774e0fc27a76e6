/*
 * Deletes or checks files by path, and builds download paths inside the app's external downloads
 * folder.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.os.Environment;
import android.text.TextUtils;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 删除文件，路径为空或文件不存在时不做处理
     */
    public static void deleteFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                // The delete result is not checked, so a failed delete is silent.
                file.delete();
            }
        }
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * 下载文件的保存路径：应用下载目录下，文件名取 url 最后一段（去掉参数）
     */
    public static String getDownloadPath(String url) {
        String name = url;
        // The query is cut first, so a slash inside it cannot pick the name.
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        // The folder is private to the app, so no storage permission is needed to write there.
        File dir = FFApplication.appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return new File(dir, name).getAbsolutePath();
    }
}

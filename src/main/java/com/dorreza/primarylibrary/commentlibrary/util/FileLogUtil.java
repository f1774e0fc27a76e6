/*
 * Appends text or an exception's stack trace to a file at a given path, creating missing parent
 * directories first. Both methods open the file in append mode, so repeated calls add to what is
 * already there, and both catch I/O failures and print them instead of throwing.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.text.TextUtils;

import com.dorreza.primarylibrary.commentlibrary.framework.AppLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class FileLogUtil {

    /**
     * Does nothing when e is null; any failure while opening or writing is caught and printed, so
     * the caller never sees an exception.
     */
    public static void writeStackTraceToFile(Exception e, String full) {
        if (e != null) {
            FileWriter fileWritter = null;
            PrintWriter p = null;
            try {
                File file = new File(full);
                if (!file.getParentFile().exists()) {// 检查文件地址，目录不存在则创建目录
                    file.getParentFile().mkdirs();
                }
                // createNewFile leaves an existing file alone, so earlier traces are kept.
                file.createNewFile();
                fileWritter = new FileWriter(file, true);
                p = new PrintWriter(fileWritter);
                e.printStackTrace(p);
            } catch (Exception e2) {
                e2.printStackTrace();
            } finally {
                // Closing the PrintWriter also closes the FileWriter beneath it; the second close
                // below then has no further effect.
                if (p != null) {
                    p.close();
                }
                if (fileWritter != null) {
                    try {
                        fileWritter.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * A null or empty path makes this a no-op. No line separator is added, so writing "a" and then
     * "b" leaves "ab" in the file.
     */
    public static void appendTextToFile(String content, String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (!file.getParentFile().exists()) {// 检查文件地址，目录不存在则创建目录
                file.getParentFile().mkdirs();
            }
            AppLogger.log(content, " path : " + path);
            FileWriter writer = null;
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                writer = new FileWriter(file,true);
                writer.write(content);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}

/*
 * Checks recording permission with Context.checkPermission and camera availability by actually
 * opening the camera.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Process;

/**
 * 录音、相机权限检查
 */
public class PermissionUtils {

    /**
     * 试着打开相机：打不开（无权限或被占用）即视为不可用
     */
    public static boolean hasCameraPermission() {
        Camera camera = null;
        try {
            // Camera.open returns null when there is no back-facing camera, which counts as
            // unavailable here. The finally block releases an opened camera so that other code can
            // open it.
            camera = Camera.open();
            return camera != null;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }

    public static boolean hasRecordAudioPermission(Context context) {
        return context.checkPermission(Manifest.permission.RECORD_AUDIO, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Another name for hasRecordAudioPermission.
     */
    public static boolean hasRecordPermission(Context context) { return hasRecordAudioPermission(context); }
}

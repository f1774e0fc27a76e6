/*
 * Process-wide entry point for self-update. init builds the single instance from the Application,
 * reads the installed version and registers the download-complete receiver. getInstance returns
 * that instance and throws if init has not run. checkUpdate sends the version request, whose
 * listener reads this instance's application and downloadHelper. Both instance access and creation
 * happen under one lock.
 */
package com.dorreza.primarylibrary.commentlibrary.util.update;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

// 自动更新管理器主入口
public class UpdateManager {
    /**
     * Read and written only while the lock is held, in init and getInstance.
     */
    private static UpdateManager instance = null;
    private static final Lock lock = new ReentrantLock();

    private final DownloadRegistrar registrar;
    final DownloadHelper downloadHelper;
    Application application;
    private final Version version;

    private UpdateManager(Application application) {
        this.application = application;
        this.registrar = new DownloadRegistrar();
        this.downloadHelper = new DownloadHelper();
        String versionName = null;
        int versionCode = 0;
        try {
            PackageInfo pi = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            versionName = pi.versionName;
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("UpdateManager", e.getMessage());
        }
        // If the package lookup failed, the name stays null and the code stays 0.
        this.version = new Version(versionName, null, null, versionCode);
    }

    public static UpdateManager getInstance() {
        try {
            lock.lock();
            if (instance == null) {
                throw new IllegalStateException("UpdateManager NOT init !");
            }
            return instance;
        } finally {
            lock.unlock();
        }
    }

    public static void init(Application obj) {
        // Counted before the lock, so duplicate init calls are counted too.
        UpdateStats.onInit();
        try {
            lock.lock();
            // A second init logs and keeps the first instance; the new Application is ignored.
            if (instance != null) {
                Log.e("UpdateManager", "Duplicate init UpdateManager ");
                Log.e("UpdateManager", "UpdateManager recommend init on YOUR-Application.onCreate(...) .");
                return;
            }

            // Null is checked only after the duplicate check, so a null passed after a successful
            // init just logs.
            if (obj == null) {
                throw new NullPointerException("Application Context CANNOT be null !");
            }

            instance = new UpdateManager(obj);
            // Only the first successful init reaches this line, so the receiver is registered
            // once.
            instance.registrar.register(obj);
        } finally {
            lock.unlock();
        }
    }

    public void checkUpdate() {
        // Each call sends a new request and creates a new listener.
        UpdateStats.onCheckUpdate();
        // 发起版本检测请求
        CommonAppModel.version(new UpdateCheckListener(this));
    }

}

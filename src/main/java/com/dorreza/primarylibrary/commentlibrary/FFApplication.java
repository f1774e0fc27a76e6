/*
 * Keeps process-wide static references that other code reads without being handed a context: the
 * Application object, its application context (stored in both context and appContext) and a
 * navigator that opens the forgot-password screen. All of them are set in onCreate, so they stay
 * null until the Application has been created. AlarmScheduler.schedule and cancel, for example,
 * read appContext and depend on that order.
 */
package com.dorreza.primarylibrary.commentlibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.dorreza.primarylibrary.commentlibrary.util.update.UpdateManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.valnora.StarPlan.Parent.ui.activity.RegisterActivity;

/**
 * 应用入口：保存全局可用的应用对象和上下文
 */
public class FFApplication extends Application {

    public static FFApplication instance;

    public static Context context;

    public static Context appContext;

    /*** 库里的界面跳到应用自己的界面时用，由应用设置 */
    public static AppNavigator appNavigator;

    /*** 微信接口，由发起微信登录/分享处创建 */
    public IWXAPI wxApi;

    /*** 是否需要登录；绑定手机后置为 false */
    public boolean needLogin = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before UpdateManager.init runs, so that call already finds the statics filled.
        instance = this;
        context = getApplicationContext();
        appContext = context;
        // 自动更新：注册下载完成的接收器，主界面打开时检查版本
        UpdateManager.init(this);
        // 找回密码是本应用的 RegisterActivity（extra_type 1），改好后以 RESULT_OK 返回
        appNavigator = new AppNavigator() {
            @Override
            public void startForgetPassword(Activity activity, int requestCode) {
                // requestCode is handed on unchanged, so the calling activity can match the result
                // in its own onActivityResult.
                activity.startActivityForResult(new Intent(activity, RegisterActivity.class).putExtra("extra_type", 1), requestCode);
            }
        };
    }

    /** 由应用实现的跳转 */
    public interface AppNavigator {
        /** 打开找回密码界面，结果以 requestCode 返回 */
        void startForgetPassword(Activity activity, int requestCode);
    }
}

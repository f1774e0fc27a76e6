/*
 * Sends the device's JPush registration ID to the server. It reads the ID from the JPush SDK, logs
 * it, wraps it in a JpushReq and posts it through CommonAppModel.jpushId, with a callback that
 * ignores the result.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.content.Context;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.JpushReq;
import com.dorreza.primarylibrary.commentlibrary.framework.AppLogger;
import com.google.gson.JsonObject;

/**
 * 用于处理推送相关的注册业务
 *
 */
public class PushRegistrar {
    public void registerPush(Context appContext) {
        // The one-argument form passes a delay of one second.
        registerPush(appContext, 1);
    }

    public void registerPush(final Context appContext, int delaySeconds) {
        JsonObject params = new JsonObject();
        String jpushId = cn.jpush.android.api.JPushInterface.getRegistrationID(appContext);
        AppLogger.log("JPUSH", "RegistrationID : " + jpushId);
        params.addProperty("jpushId", jpushId);

        JpushReq req = new JpushReq();
        req.jpushId = jpushId;


        CommonAppModel.jpushId(req, new PushRegisterCallback(this));
    }
}

/*
 * Receives the WeChat OpenSDK callbacks that follow an auth or share request. onCreate hands the
 * launching intent to the shared wxApi held on FFApplication.instance, and the SDK then calls
 * onReq or onResp on this activity. A successful auth delivers its code in three ways: a
 * WeChatAuthEvent posted on RxBus, a saved preference, and a local broadcast. A successful share,
 * a cancel or a denial shows a toast, and each of these handled cases finishes the activity.
 */
package com.nornerio.StarPlan.Parent.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.event.WeChatAuthEvent;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceKeys;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceUtil;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

@SuppressWarnings( "unused" )
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Any exception thrown while dispatching is printed and swallowed, so no callback runs
            // and the activity is not finished here.
            FFApplication.instance.wxApi.handleIntent(getIntent(), this);
        }catch(Exception exp){
            exp.printStackTrace();
        }
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void onReq(BaseReq baseReq) {
    }

    public void onResp(BaseResp baseResp) {
        // Error codes other than OK, user-cancel and auth-denied match no case, so nothing is
        // shown and finish is not called.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        // For the SENDAUTH command type the SDK delivers a SendAuth.Resp, which is
                        // what makes this cast hold.
                        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                        String code = resp.code;
                        WeChatAuthEvent message = new WeChatAuthEvent();
                        message.setCode(code);
                        // Live subscribers get the code through the bus, and later readers can
                        // fetch it from preferences under WECHAT_AUTH_CODE.
                        RxBus.getInstance().post(message);
                        PreferenceUtil.putString(FFApplication.instance, PreferenceKeys.WECHAT_AUTH_CODE , code);
                        //发送绑定成功广播
                        LocalBroadcastManager.getInstance(FFApplication.instance).sendBroadcast(new Intent("com.dorreza.primarylibrary.wxbind.action"));
                        finish();
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        ToastUtil.show( "微信分享成功");
                        finish();
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // Only a share response reports a failed share; every other type, auth included,
                // is reported as a cancelled login.
                if(ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == baseResp.getType()){
                    ToastUtil.show( "分享失败");
                }else{
                    ToastUtil.show( "取消微信登录");
                }
                finish();
                break;
        }
    }

}

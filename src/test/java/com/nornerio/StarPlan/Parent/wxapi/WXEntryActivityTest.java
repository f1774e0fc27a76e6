/*
 * Hands WXEntryActivity a WeChat sign-in response in the form the WeChat SDK delivers it, then
 * checks what the activity does with it. fromWeChat writes the response into extras and adds the
 * message fields, including a checksum built from the same content, version and package values. A
 * successful response must store its code under WECHAT_CODE, send one local broadcast on the bind
 * action and finish. A cancelled response must finish without storing a code.
 */
package com.nornerio.StarPlan.Parent.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceKeys;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceUtil;
import com.dorreza.primarylibrary.commentlibrary.util.UserAccountManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The WeChat app's sign-in answer, delivered to WXEntryActivity as WeChat delivers it. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** What the WeChat app sends back: the answer's bundle plus its message header and checksum. */
    public static Intent fromWeChat(BaseResp resp) {
        // toBundle writes the response's fields, so errCode and code reach the activity as extras.
        Bundle b = new Bundle();
        resp.toBundle(b);
        // The checksum argument below is built from these same content, version and package
        // values, so they must stay in step with the extras.
        String content = "weixin://sendresp?appid=";
        int version = 638058496;
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", resp.getType())
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"));
    }

    @Test
    public void signInCodeIsPassedOn() {
        // A sign-in request goes out through the account manager before any answer is delivered.
        UserAccountManager.getInstance().sendWechatAuth();
        final List<String> broadcasts = new ArrayList<>();
        // The receiver records each broadcast on the bind action, so the test can require exactly
        // one.
        LocalBroadcastManager.getInstance(FFApplication.instance).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("com.dorreza.primarylibrary.wxbind.action"));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "CODE42";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup().get();
        // The response's type is the send-auth command, the same value fromWeChat put into
        // _wxapi_command_type.
        assertEquals(ConstantsAPI.COMMAND_SENDAUTH, resp.getType());
        // The code from the response must be stored in preferences under WECHAT_CODE.
        assertEquals("CODE42", PreferenceUtil.getString(FFApplication.appContext, PreferenceKeys.WECHAT_CODE, ""));
        assertEquals(1, broadcasts.size());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void cancelledSignInCloses() {
        // The stored code is cleared first, so the empty string at the end shows the cancelled
        // answer stored nothing.
        PreferenceUtil.remove(PreferenceKeys.WECHAT_CODE);
        UserAccountManager.getInstance().sendWechatAuth();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup().get();
        assertTrue(entry.isFinishing());
        assertEquals("", PreferenceUtil.getString(FFApplication.appContext, PreferenceKeys.WECHAT_CODE, ""));
    }
}

/*
 * Drives the account screen against the local server that ServerRule starts. Each test stubs the
 * endpoints with server.put before the activity is built, because the screen starts its requests
 * during setup and the answers arrive off the main thread, so checks go through
 * ServerRule.waitFor. The WeChat code in preferences decides the path. With no code, the screen
 * only loads /accountManage. With a stored code, it first posts the code to /webChartLogin, binds
 * through /webChartBind and loads the account again. Assertions read the JSON bodies the server
 * recorded.
 */
package com.valnora.StarPlan.Parent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceKeys;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.nornerio.StarPlan.Parent.R;
import com.nornerio.StarPlan.Parent.wxapi.WXEntryActivity;
import com.nornerio.StarPlan.Parent.wxapi.WXEntryActivityTest;
import com.nornerio.StarPlan.testing.ServerRule;
import com.valnora.StarPlan.Parent.ui.activity.userinfo.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account screen, opened from settings: phone and WeChat state from the server; a WeChat code waiting is bound. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerActivityTest {

    /**
     * A fresh server for each test: its URL goes into the system property the app reads, so stubs
     * and recorded requests from one test never reach the next.
     */
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void showsAccountAndOpensPhoneChange() throws Exception {
        // Ensures no WeChat code is stored, so the screen takes the plain load path rather than
        // the bind path.
        PreferenceUtil.remove(PreferenceKeys.WECHAT_CODE);
        // bindStatus 1 is the value this test expects to show as bound in the WeChat text, and to
        // make a tap on the row ask to unbind.
        server.put("/accountManage", "{\"status\":0,\"mainAccount\":\"13800000000\",\"bindStatus\":1}");
        // Starts from settings so the test also covers the entry tap and the intent it fires.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_account_manager).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(AccountManagerActivity.class.getName(), open.getComponent().getClassName());
        // Built from the captured intent, so the screen gets exactly what settings put into it.
        AccountManagerActivity account = Robolectric.buildActivity(AccountManagerActivity.class, open).setup().get();
        TextView phone = (TextView) account.findViewById(R.id.phoneTxtId);
        // The phone text is filled only after the /accountManage answer is handled, so the test
        // polls instead of asserting at once.
        ServerRule.waitFor(() -> "13800000000".equals(phone.getText().toString()));
        assertEquals("已绑定", ((TextView) account.findViewById(R.id.wechatTxtId)).getText().toString());
        account.findViewById(R.id.phoneParentId).performClick();
        Intent change = shadowOf(account).getNextStartedActivity();
        assertEquals(ChangePhoneActivity.class.getName(), change.getComponent().getClassName());
        // The main account read from the server is passed on under MAIN_ACCOUNT, the same extra
        // ChangePhoneActivityTest builds its intent with.
        assertEquals("13800000000", change.getStringExtra("MAIN_ACCOUNT"));

        // the WeChat row shows; tapping it while bound asks, then unbinds
        assertEquals(View.VISIBLE, account.findViewById(R.id.wechatParentId).getVisibility());
        // Stubbed only now because the unbind request is sent only after the confirm dialog is
        // accepted.
        server.put("/webChartBind", "{\"status\":0,\"mainAccount\":\"13800000000\"}");
        account.findViewById(R.id.wechatParentId).performClick();
        // The latest dialog is the confirm dialog the tap just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        ServerRule.waitFor(() -> !server.received("/webChartBind").isEmpty());
        // The unbind body carries only bindOperationStatus 1, while the binds in the other tests
        // carry the WeChat user's details.
        assertEquals("{\"bindOperationStatus\":1}", server.received("/webChartBind").get(0).text());
    }

    @Test
    public void unboundRowSignsInThroughWeChatAndBinds() throws Exception {
        PreferenceUtil.remove(PreferenceKeys.WECHAT_CODE);
        // bindStatus 2 shows as not bound, so a tap on the row starts WeChat sign-in instead of
        // the unbind dialog.
        server.put("/accountManage", "{\"status\":0,\"mainAccount\":\"13800000000\",\"bindStatus\":2}");
        server.put("/webChartLogin", "{\"status\":0,\"userInfoVo\":{\"nickname\":\"微信用户\"}}");
        server.put("/webChartBind", "{\"status\":0,\"mainAccount\":\"13800000000\"}");
        AccountManagerActivity account = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        TextView wechat = (TextView) account.findViewById(R.id.wechatTxtId);
        ServerRule.waitFor(() -> "未绑定".equals(wechat.getText().toString()));
        account.findViewById(R.id.wechatParentId).performClick();
        // Fakes WeChat's answer: an OK auth response with code CODE7, delivered through
        // WXEntryActivity using the intent helper from WXEntryActivityTest.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "CODE7";
        Robolectric.buildActivity(WXEntryActivity.class, WXEntryActivityTest.fromWeChat(resp)).setup();
        // Waits on the bind because it is the last step of the chain. The code goes to login
        // first, and the returned user goes to bind.
        ServerRule.waitFor(() -> !server.received("/webChartBind").isEmpty());
        assertEquals("{\"code\":\"CODE7\"}", server.received("/webChartLogin").get(0).text());
        // The nickname from the /webChartLogin answer must appear in the bind body, which shows
        // that the login result feeds the bind.
        assertTrue(server.received("/webChartBind").get(0).text().contains("微信用户"));
    }

    @Test
    public void waitingWeChatCodeIsBound() throws Exception {
        // The code is already stored before the screen opens, so setup must pick it up with no
        // tap.
        PreferenceUtil.putString(FFApplication.appContext, PreferenceKeys.WECHAT_CODE, "CODE42");
        server.put("/webChartLogin", "{\"status\":0,\"userInfoVo\":{\"nickname\":\"微信用户\"}}");
        server.put("/webChartBind", "{\"status\":0,\"mainAccount\":\"13800000000\"}");
        // All three stubs go in before setup, since both the account load and the login with the
        // stored code start during it.
        server.put("/accountManage", "{\"status\":0,\"mainAccount\":\"13800000000\",\"bindStatus\":1}");
        Robolectric.buildActivity(AccountManagerActivity.class).setup();
        // the account loads at once and again after the bind
        ServerRule.waitFor(() -> server.received("/accountManage").size() == 2);
        assertEquals("{\"code\":\"CODE42\"}", server.received("/webChartLogin").get(0).text());
        assertTrue(server.received("/webChartBind").get(0).text().contains("微信用户"));
        // The stored code is removed once used, so reopening the screen would not try to bind it
        // again.
        assertEquals("", PreferenceUtil.getString(FFApplication.appContext, PreferenceKeys.WECHAT_CODE, ""));
    }

    @Test
    public void waitingWeChatCodeThatFailsStillShowsAccount() throws Exception {
        PreferenceUtil.putString(FFApplication.appContext, PreferenceKeys.WECHAT_CODE, "CODE43");
        // status 1 makes the login fail, so no bind may follow.
        server.put("/webChartLogin", "{\"status\":1}");
        server.put("/accountManage", "{\"status\":0,\"mainAccount\":\"13800000000\",\"bindStatus\":2}");
        AccountManagerActivity account = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        TextView phone = (TextView) account.findViewById(R.id.phoneTxtId);
        // Both must hold: the failed bind must not stop the account from loading, and the failure
        // toast must appear.
        ServerRule.waitFor(() -> "13800000000".equals(phone.getText().toString()) && "绑定失败!".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog must not be left showing after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No bind request goes out when the login answer is a failure.
        assertTrue(server.received("/webChartBind").isEmpty());
    }
}

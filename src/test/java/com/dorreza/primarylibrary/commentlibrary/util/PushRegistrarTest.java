/*
 * Checks that a push registration id is sent to /jpushId after a successful login and not after a
 * failed one. login puts an answer for /userLogin, calls manualLogin and waits until either
 * callback sets answered. The failed login runs first, so the still-empty /jpushId record shows
 * that failure sent nothing.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import static org.junit.Assert.assertTrue;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.LoginResponseVo;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class PushRegistrarTest {

    @Rule public ServerRule server = new ServerRule();

    /**
     * Reset before each login, so the wait ends on that login's own answer.
     */
    private boolean answered;

    private void login(String answer) throws Exception {
        server.put("/userLogin", answer);
        answered = false;
        UserAccountManager.getInstance().manualLogin("13800000000", "123456", new HttpResultListener<LoginResponseVo>() {
            @Override public void onSuccess(LoginResponseVo r) { answered = true; }
            @Override public void onFailed(Exception e, String msg) { answered = true; }
        });
        ServerRule.waitFor(() -> answered);
    }

    @Test
    public void loginRegistersPushIdOnlyWhenItSucceeds() throws Exception {
        server.put("/jpushId", "{\"status\":0}");
        login("{\"status\":1,\"statusMsg\":\"密码错误\"}");
        // An absent request cannot be waited for, so any late /jpushId call gets 300 ms to arrive
        // before the test checks that none did.
        Thread.sleep(300);
        assertTrue(server.received("/jpushId").isEmpty());

        login("{\"status\":0,\"token\":\"tok-1\"}");
        ServerRule.waitFor(() -> !server.received("/jpushId").isEmpty());
        String id = JPushInterface.getRegistrationID(UserAccountManager.getInstance().context);
        // The body must carry the same registration id that the push library reports for the
        // account manager's context.
        assertTrue(server.received("/jpushId").get(0).text().contains("\"jpushId\":\"" + id + "\""));
    }
}

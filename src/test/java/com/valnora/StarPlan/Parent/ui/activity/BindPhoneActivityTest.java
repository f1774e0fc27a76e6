/*
 * Runs the phone-binding screen through its three steps, which share one input field and one
 * button. The number goes to /bindUserMsg, the code to /bindUserMsgConfirm and the password to
 * /bindUserPassWord. The tips text tells the test each step has moved on, and a short password is
 * turned away before any request.
 */
package com.valnora.StarPlan.Parent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.util.UserAccountManager;
import com.nornerio.StarPlan.Parent.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Binding a phone: number, then code, then a password of at least 6 characters; then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void bindsPhoneStepByStep() throws Exception {
        // The accountId in this answer must be sent back with the code, as checked below.
        server.put("/bindUserMsg", "{\"status\":0,\"accountId\":77}");
        server.put("/bindUserMsgConfirm", "{\"status\":0,\"jumpState\":4}");
        // The token in this answer becomes the saved login token.
        server.put("/bindUserPassWord", "{\"status\":0,\"token\":\"T1\"}");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // One field serves all three steps, so each setText replaces the previous step's input.
        EditText input = (EditText) bind.findViewById(R.id.editViewId);
        TextView tips = (TextView) bind.findViewById(R.id.tipsTxtId);
        input.setText("13800000000");
        bind.findViewById(R.id.okBtnId).performClick();
        ServerRule.waitFor(() -> tips.getText().toString().contains("验证码已发送至13800000000"));

        input.setText("1234");
        bind.findViewById(R.id.okBtnId).performClick();
        ServerRule.waitFor(() -> tips.getText().toString().startsWith("为您的账号设置密码"));
        assertTrue(server.received("/bindUserMsgConfirm").get(0).text().contains("\"accountId\":77"));

        // Five characters, one below the six the screen needs, so this step must fail without a
        // request.
        input.setText("12345");
        bind.findViewById(R.id.okBtnId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(bind.getString(R.string.input_pwd_error_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("/bindUserPassWord").isEmpty());

        input.setText("123456");
        bind.findViewById(R.id.okBtnId).performClick();
        // The screen finishing marks the end of the flow; the intent it started is read after
        // that.
        ServerRule.waitFor(bind::isFinishing);
        assertEquals(MainTabActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertEquals("T1", UserAccountManager.getInstance().getToken());
    }
}

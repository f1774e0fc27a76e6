/*
 * Uses the register screen in its password-change mode. The form posts to
 * /userRegisterOrUpdatepwd. On failure it shows the server's message and stays open; on success it
 * closes with RESULT_OK. Stubbing the path again between taps changes the answer the second
 * request gets.
 */
package com.valnora.StarPlan.Parent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.nornerio.StarPlan.Parent.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void passwordChangeSendsTypeAndClosesOnSuccess() throws Exception {
        // extra_type 2 selects the password-change mode, and the screen sends it on as
        // registerType 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("extra_type", 2);
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.et_register_phone)).setText("13800000000");
        ((EditText) a.findViewById(R.id.et_register_captcha)).setText("1234");
        ((EditText) a.findViewById(R.id.et_register_password)).setText("newpass");

        // The first answer is a failure with statusMsg, which the screen should show as a toast.
        server.put("/userRegisterOrUpdatepwd", "{\"status\":1,\"statusMsg\":\"验证码错误\"}");
        a.findViewById(R.id.btn_register_submit).performClick();
        ServerRule.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected request keeps the form open so the user can correct it.
        assertFalse(a.isFinishing());

        server.put("/userRegisterOrUpdatepwd", "{\"status\":0}");
        a.findViewById(R.id.btn_register_submit).performClick();
        ServerRule.waitFor(a::isFinishing);
        // Index 1 is the second, successful request; index 0 is the rejected one.
        String sent = server.received("/userRegisterOrUpdatepwd").get(1).text();
        assertTrue(sent, sent.contains("\"registerType\":2") && sent.contains("\"phoneNo\":\"13800000000\"") && sent.contains("\"captcha\":\"1234\""));
        // The screen reports success to its caller through RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }
}

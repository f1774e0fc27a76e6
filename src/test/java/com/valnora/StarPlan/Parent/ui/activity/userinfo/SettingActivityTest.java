/*
 * Tests the settings screen with a saved token T1. The first test checks the version label and the
 * password screen, which opens as RegisterActivity with extra_type 2. It then checks that a
 * successful /userLoginOut finishes the screen, opens LoginActivity, sends the action_finish_all
 * broadcast, and clears the token and the saved account. The second test makes the logout fail and
 * checks that the screen, the started activities and the token are unchanged.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.util.UserAccountManager;
import com.nornerio.StarPlan.Parent.R;
import com.nornerio.StarPlan.testing.ServerRule;
import com.valnora.StarPlan.Parent.ui.activity.LoginActivity;
import com.valnora.StarPlan.Parent.ui.activity.RegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings: password change, and logout back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void showsVersionAndLogsOutToLogin() throws Exception {
        // A token is saved first, so the logout has something to clear and the failure case has
        // something to keep.
        UserAccountManager.getInstance().saveToken("T1");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.tv_current_version_val)).getText().toString());
        settings.findViewById(R.id.tv_update_pwd).performClick();
        Intent pwd = shadowOf(settings).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), pwd.getComponent().getClassName());
        // If extra_type were missing, it would read as the fallback 0 and the assert would fail.
        assertEquals(2, pwd.getIntExtra("extra_type", 0));

        server.put("/userLoginOut", "{\"status\":0}");
        settings.findViewById(R.id.btn_exit_login).performClick();
        ServerRule.waitFor(settings::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The first broadcast the application sent must carry action_finish_all.
        assertEquals("action_finish_all", shadowOf(settings.getApplication()).getBroadcastIntents().get(0).getAction());
        // the next start asks for a login again
        assertEquals("", UserAccountManager.getInstance().getToken());
        assertNull(UserAccountManager.getInstance().getSavedAccount());
    }

    @Test
    public void failedLogoutStays() throws Exception {
        UserAccountManager.getInstance().saveToken("T1");
        // A status of 1 with a msg is the failing reply.
        server.put("/userLoginOut", "{\"status\":1,\"msg\":\"失败\"}");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.btn_exit_login).performClick();
        ServerRule.waitFor(() -> !server.received("/userLoginOut").isEmpty());
        assertFalse(settings.isFinishing());
        assertNull(shadowOf(settings).getNextStartedActivity());
        // The saved token T1 survives a failed logout.
        assertEquals("T1", UserAccountManager.getInstance().getToken());
    }
}

/*
 * Logs in through the login screen against stubbed answers, then follows the intent into the main
 * window and taps its four tabs. The login helper fills both fields and taps the button, and the
 * tests then wait for the screen to finish or for the toast. shown finds the tab fragment in view,
 * so each tab tap can be checked against the fragment class expected.
 */
package com.valnora.StarPlan.Parent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.dorreza.primarylibrary.commentlibrary.ui.book.fragment.LibraryFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.fragment.ReadCircleHomeFragment;
import com.nornerio.StarPlan.Parent.R;
import com.nornerio.StarPlan.testing.ServerRule;
import com.valnora.StarPlan.Parent.ui.activity.userinfo.UserInfoFragment2;
import com.valnora.StarPlan.Parent.ui.fragment.ReadPlanHomeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule public ServerRule server = new ServerRule();

    private LoginActivity login(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void loginReachesMainWindowWithFourTabs() throws Exception {
        server.put("/userLogin", "{\"status\":0,\"token\":\"t-1\"}");
        // A list with one child, so the main window does not fall back to the activation row that
        // MainTabActivityTest reaches with an empty list.
        server.put("/getUserInfo", "{\"status\":0,\"studentVoArr\":[{\"id\":5,\"name\":\"小明\",\"firstTest\":true,\"defaultMark\":1}]}");
        LoginActivity login = login("13800000000", "secret");
        ServerRule.waitFor(login::isFinishing);
        // The typed account is sent under account in the login body.
        assertTrue(server.received("/userLogin").get(0).text().contains("\"account\":\"13800000000\""));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());

        // Marks the guide shown first, or the main window would open the guide, as
        // MainTabActivityTest's first test shows.
        GuideActivity.markGuideShown(login);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
        ServerRule.waitFor(() -> shown(main) != null);
        // The token from the login answer is sent as a header on later requests.
        assertEquals("t-1", server.received("/getUserInfo").get(0).header("token"));
        RadioGroup bar = (RadioGroup) main.findViewById(R.id.main_tab_bar);
        // The fragment expected for each tab, in the order of the bar's children.
        Class<?>[] tabs = {ReadPlanHomeFragment.class, LibraryFragment.class, ReadCircleHomeFragment.class, UserInfoFragment2.class};
        for (int i = 0; i < 4; i++) {
            bar.getChildAt(i).performClick();
            // The condition is already true, so waitFor skips its loop and just idles the main
            // looper once, which lets the fragment change run.
            ServerRule.waitFor(() -> true);
            assertEquals(tabs[i], shown(main).getClass());
        }
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        // A nonzero status with a statusMsg; the screen should show that message as a toast.
        server.put("/userLogin", "{\"status\":1,\"statusMsg\":\"密码错误\"}");
        LoginActivity login = login("13800000000", "wrong");
        ServerRule.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login keeps the screen open.
        assertFalse(login.isFinishing());
    }

    /** The tab fragment in view, or null. */
    private static Fragment shown(MainTabActivity main) {
        for (Fragment f : main.getFragmentManager().getFragments()) {
            // Hidden tabs can still be added, so visibility and the container id decide which
            // fragment is in view.
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.main_tab_content) return f;
        }
        return null;
    }
}

/*
 * Checks where the main window sends the user at startup. It opens the guide on first run, opens
 * login when no token is saved, and shows the activation row when the account has no child. The
 * @Before step empties the token before each test, and each test then sets the guide flag and
 * token it needs before building the activity.
 */
package com.valnora.StarPlan.Parent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dorreza.primarylibrary.commentlibrary.util.UserAccountManager;
import com.nornerio.StarPlan.Parent.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Before
    public void noToken() {
        // An empty token counts as logged out; the tests that need a session save their own.
        UserAccountManager.getInstance().saveToken("");
    }

    @Test
    public void firstRunOpensGuideAndLogoutClosesIt() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // With the guide never marked shown, the guide is the first screen opened.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // Logging out (SettingActivity's LogoutListener) closes the main window too.
        main.sendBroadcast(new Intent("action_finish_all"));
        // The broadcast is delivered on the main looper, so the looper is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void noTokenOpensLoginAndFinishes() {
        GuideActivity.markGuideShown(RuntimeEnvironment.getApplication());
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Login takes over, so the main window closes itself.
        assertTrue(main.isFinishing());
    }

    @Test
    public void parentWithNoChildLandsOnActivationRow() throws Exception {
        GuideActivity.markGuideShown(RuntimeEnvironment.getApplication());
        UserAccountManager.getInstance().saveToken("T1");
        // An empty studentVoArr means no child is linked to the account.
        server.put("/getUserInfo", "{\"status\":0,\"accountVo\":{\"nickname\":\"妈妈\"},\"studentVoArr\":[]}");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The row exists only after the user-info answer is handled, so the test polls until it
        // appears.
        ServerRule.waitFor(() -> main.findViewById(R.id.layout_unactivite) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_unactivite).getVisibility());
        // The home tab is hidden while there is no child.
        assertEquals(View.GONE, main.findViewById(R.id.main_tab_home).getVisibility());
        main.findViewById(R.id.main_tab_library).performClick();
        main.findViewById(R.id.main_tab_circle).performClick();
        main.findViewById(R.id.main_tab_mine).performClick();
        // The other tabs are tapped before the row, and the row must still open
        // ActivateTipActivity afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.layout_unactivite).performClick();
        assertEquals(ActivateTipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

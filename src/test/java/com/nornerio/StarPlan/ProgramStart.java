/*
 * Runs the app under Robolectric against a StandInServer that reads the folder named by
 * starplan.data, and is skipped when that property is absent. It builds MainTabActivity from a
 * launcher intent, then repeats for up to six steps: let the main thread settle, take the next
 * activity the watched screen started, build it and react to it. The guide is paged to its end and
 * closed, the login form is filled in and submitted and becomes the watched screen, and any other
 * screen ends the walk. The server URL property is set for the run and removed in the finally
 * block, together with stopping the server.
 */
package com.nornerio.StarPlan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.util.EnvConfig;
import com.nornerio.StarPlan.Parent.R;
import com.nornerio.StarPlan.standin.StandInServer;
import com.valnora.StarPlan.Parent.ui.activity.GuideActivity;
import com.valnora.StarPlan.Parent.ui.activity.LoginActivity;
import com.valnora.StarPlan.Parent.ui.activity.MainTabActivity;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program (see README "Start the program"): the launcher against the stand-in server
 * answering from the data folder -Dstarplan.data, as a user on first run: the guide, the login
 * (account -Dstarplan.account, password -Dstarplan.password), then the main window. Prints what each
 * screen shows and writes target/starplan-NAME.png. Not a test: its name keeps it out of the build.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        String data = System.getProperty("starplan.data");
        // Without -Dstarplan.data the run is skipped rather than failed.
        Assume.assumeNotNull(data);
        // The server is started and its url() is handed to the app through the
        // EnvConfig.SERVER_URL system property.
        StandInServer server = new StandInServer(new File(data)).start(0);
        System.setProperty(EnvConfig.SERVER_URL, server.url());
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity screen = Robolectric.buildActivity(MainTabActivity.class, launch).setup().get();
            // When the watched screen has started nothing after settling, its own contents are
            // shown and the walk stops. Six steps bound the loop.
            for (int step = 0; step < 6; step++) {
                settle();
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next == null) {
                    show(screen);
                    break;
                }
                Activity opened = open(next);
                settle();
                show(opened);
                if (opened instanceof GuideActivity) {
                    // Page to the last picture and close the guide; the launcher goes on.
                    ((ViewPager) opened.findViewById(R.id.guidePages)).setCurrentItem(3, false);
                    ((GuideActivity) opened).onPageScrolled(3, 0, 0);
                    opened.findViewById(R.id.btn_close_guide).performClick();
                    // Robolectric does not pass results between separately built activities, so
                    // the guide's result is delivered to the launcher by hand as RESULT_CANCELED.
                    shadowOf(screen).receiveResult(next, Activity.RESULT_CANCELED, null);
                } else if (opened instanceof LoginActivity) {
                    ((EditText) opened.findViewById(R.id.et_login_account)).setText(System.getProperty("starplan.account", "13800000000"));
                    ((EditText) opened.findViewById(R.id.et_login_password)).setText(System.getProperty("starplan.password", "123456"));
                    opened.findViewById(R.id.btn_login).performClick();
                    // After login, the next started activity is awaited from the login screen.
                    screen = opened;
                } else {
                    break;
                }
            }
        } finally {
            server.stop();
            System.clearProperty(EnvConfig.SERVER_URL);
        }
    }

    /**
     * Builds whatever activity class the intent names and runs it through setup, so it is created,
     * started and resumed with that intent.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main thread while the answers of the stand-in server come in (2 s). */
    private static void settle() throws InterruptedException {
        // 40 rounds of idling plus a 50 ms sleep give 40 × 50 ms = 2000 ms.
        for (int i = 0; i < 40; i++) {
            // Idling runs work posted to the main thread, such as callbacks for answers that
            // arrived during the last sleep.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void show(Activity screen) {
        String name = screen.getClass().getSimpleName();
        System.out.println("\n===== " + name + " =====");
        View root = screen.getWindow().getDecorView();
        print(root, "");
        // ShadowToast keeps the latest toast across screens, so the same toast can be printed
        // again under a later screen.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("(toast) " + ShadowToast.getTextOfLatestToast());
        }
        try {
            // Drawing relies on the native graphics mode set on the class. Any failure, such as a
            // view of zero size, is printed instead of ending the run.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/starplan-" + name + ".png");
            // Creates the target folder when it is missing, so the file can be opened.
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(screenshot) " + png.getPath());
        } catch (Throwable e) {
            System.out.println("(no screenshot: " + e + ")");
        }
    }

    /** The texts of the visible views, indented by depth. */
    private static void print(View v, String indent) {
        // isShown is false when the view or any of its ancestors is not visible, so hidden
        // subtrees are skipped whole.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString();
            // An empty field is printed as its hint in parentheses.
            if (text.isEmpty() && t.getHint() != null) {
                text = "(" + t.getHint() + ")";
            }
            if (!text.isEmpty()) {
                // Check boxes and other compound buttons are marked [x] or [ ] by their checked
                // state.
                String mark = v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") : "";
                System.out.println(indent + v.getClass().getSimpleName() + ": " + mark + text.replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Children of a plain group get one more space of indent. Children of a view that
                // is both a TextView and a group keep the same indent.
                print(g.getChildAt(i), indent + (v instanceof TextView ? "" : " "));
            }
        }
    }
}

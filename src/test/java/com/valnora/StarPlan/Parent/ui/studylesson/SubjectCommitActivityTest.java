/*
 * Two tests for the submit screen, both opened with ID_LONG 41. With submitFileType -1, the test
 * checks the comment box's contrast, types a text and taps btn_right. It then expects a
 * /normalTaskSubmit request holding the id and text, the activity finishing, and
 * TaskSubmitRecordActivity opened for task 41. With submitFileType 1 and a picked picture but no
 * upload answer queued, no submit request may be sent.
 */
package com.valnora.StarPlan.Parent.ui.studylesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;

import com.nornerio.StarPlan.Parent.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** Submitting a work to a normal task, opened from the task's upload button. */
@RunWith(RobolectricTestRunner.class)
public class SubjectCommitActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void submitsTextAndOpensRecords() throws InterruptedException {
        server.put("/normalTaskSubmit", "{\"status\":0}");
        Intent intent = new Intent().putExtra("ID_LONG", 41L).putExtra("submitFileType", -1);
        SubjectCommitActivity activity = Robolectric.buildActivity(SubjectCommitActivity.class, intent).setup().get();
        // the text and the hint stand out from the light box
        EditText box = activity.findViewById(R.id.et_comment);
        // Color.luminance gives 0 for black and 1 for white, so a difference above 0.5 needs a
        // light box with both hint and text dark. The cast fails unless the background is a plain
        // ColorDrawable.
        float boxLuminance = Color.luminance(((ColorDrawable) box.getBackground()).getColor());
        assertTrue(boxLuminance - Color.luminance(box.getCurrentHintTextColor()) > 0.5f && boxLuminance - Color.luminance(box.getCurrentTextColor()) > 0.5f);
        box.setText("我的作品");
        activity.findViewById(R.id.btn_right).performClick();
        // Finishing marks the end of the submit round trip, so the recorded request is read only
        // after it.
        ServerRule.waitFor(activity::isFinishing);
        String sent = server.received("/normalTaskSubmit").get(0).text();
        assertTrue(sent, sent.contains("\"id\":41") && sent.contains("我的作品"));
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskSubmitRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(41L, records.getLongExtra("ID_LONG", 0));
    }

    @Test
    public void failedPictureUploadSubmitsNothing() throws Exception {
        File picture = File.createTempFile("work", ".jpg");
        Intent intent = new Intent().putExtra("ID_LONG", 41L).putExtra("submitFileType", 1);
        SubjectCommitActivity activity = Robolectric.buildActivity(SubjectCommitActivity.class, intent).setup().get();
        // onActivityResult is called directly with request code 11 and RESULT_OK, as if a picker
        // had returned. select_result holds the temp file's path.
        activity.onActivityResult(11, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture.getPath()))));
        activity.findViewById(R.id.btn_right).performClick();
        // Waits for either a toast or a sent submit, so if a submit does go out, the assertion
        // below fails at once instead of the wait timing out.
        ServerRule.waitFor(() -> ShadowToast.getLatestToast() != null || !server.received("/normalTaskSubmit").isEmpty());
        assertTrue(server.received("/normalTaskSubmit").isEmpty());
    }
}

/*
 * Opens the reading task screen with ID_LONG 31 and text colour "#333333", then waits for the
 * /subjectReadTask answer to make the OK button visible. It checks the title and that the single
 * book in taskBookVoArr gives one list row. Tapping OK must start ReadSplashActivity with the
 * queued /studentActivityRecord content as DATA. The last check confirms that the task request
 * sent id 31.
 */
package com.valnora.StarPlan.Parent.ui.studylesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.ReadSplashActivity;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureListView;
import com.nornerio.StarPlan.Parent.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A lesson's reading task, opened from the lesson's task list with the task id and text colour. */
@RunWith(RobolectricTestRunner.class)
public class LessonReadActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void showsBooksAndStartsReading() throws InterruptedException {
        server.put("/subjectReadTask", "{\"status\":0,\"name\":\"读春天\",\"requirement\":\"读完\",\"remark\":\"加油\",\"bookTaskResourceVo\":{\"buttonColor\":\"#ff8800\",\"footColor\":{\"up\":\"#ffffff\",\"down\":\"#eeeeee\"}},\"taskBookVoArr\":[{\"bookId\":3,\"name\":\"小王子\",\"borrowNo\":4}]}");
        // Queued before the activity starts; its content "第一次阅读" is the text the splash intent
        // must carry.
        server.put("/studentActivityRecord", "{\"status\":0,\"content\":\"第一次阅读\"}");
        LessonReadActivity activity = Robolectric.buildActivity(LessonReadActivity.class, new Intent().putExtra("ID_LONG", 31L).putExtra("DATA", "#333333")).setup().get();
        View ok = activity.findViewById(R.id.okBtnId);
        ServerRule.waitFor(() -> ok.getVisibility() == View.VISIBLE);
        assertEquals("读春天", ((TextView) activity.findViewById(R.id.titleNameTxtId)).getText().toString());
        assertEquals(1, ((MeasureListView) activity.findViewById(R.id.readListViewId)).getAdapter().getCount());

        // no activity record yet: the splash page opens with the answer's text
        ok.performClick();
        // The start follows an asynchronous call, so the test polls with peek, which leaves the
        // intent queued for getNextStartedActivity below.
        ServerRule.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadSplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("第一次阅读", next.getStringExtra("DATA"));
        // Index 0 is the first recorded request for the path, and its body must include the id
        // passed as ID_LONG.
        assertTrue(server.received("/subjectReadTask").get(0).text().contains("\"id\":31"));
    }
}

/*
 * Robolectric tests for the lesson page, opened with record id 21 in "ID_LONG" against a
 * ServerRule that answers /subjectThemeRecord with canned JSON. One test checks that a good answer
 * builds the header and three sections, that tapping a picture opens the viewer on that picture,
 * and that each task row starts the page for its task type with its record id. The other checks
 * that a failed status shows the no-data view.
 */
package com.valnora.StarPlan.Parent.ui.studylesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.ui.task.TaskPicShowsActivity;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureListView;
import com.nornerio.StarPlan.Parent.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A lesson, opened from a published theme with its record id: header, media sections and its tasks by type. */
@RunWith(RobolectricTestRunner.class)
public class StudyLessonMainActivityTest {

    @Rule public ServerRule server = new ServerRule();

    private StudyLessonMainActivity open() {
        return Robolectric.buildActivity(StudyLessonMainActivity.class, new Intent().putExtra("ID_LONG", 21L)).setup().get();
    }

    @Test
    public void buildsSectionsAndOpensTasksByType() throws InterruptedException {
        // The answer holds one picture group of two (fileType 1), one audio group of one (fileType
        // 3), and three tasks of types 1, 2 and 3 with record ids 31 to 33.
        server.put("/subjectThemeRecord", "{\"status\":0,\"themeRecordVo\":{\"nickname\":\"王老师\",\"content\":\"读春天\",\"company\":\"天\",\"num\":3,\"readingSteps\":\"先读后写\",\"titlePicture\":{\"url\":\"http://x/t.png\"},"
                + "\"linkUrlGroupListVoArr\":[{\"fileType\":1,\"linkUrlGroupVoArr\":[{\"name\":\"图\",\"url\":\"http://x/p.png\"},{\"name\":\"图2\",\"url\":\"http://x/p2.png\"}]},{\"fileType\":3,\"linkUrlGroupVoArr\":[{\"name\":\"歌\",\"url\":\"http://x/a.mp3\",\"mediaDuration\":65}]}],"
                + "\"taskRecordVoArr\":[{\"name\":\"读书\",\"taskType\":1,\"taskRecordId\":31,\"textColor\":\"#333333\"},{\"name\":\"闯关\",\"taskType\":2,\"taskRecordId\":32},{\"name\":\"写作\",\"taskType\":3,\"taskRecordId\":33}],"
                + "\"mainResourceVo\":{\"backgroundColor\":{\"up\":\"#ffffff\",\"down\":\"#eeeeee\"},\"fontColor\":\"#222222\"}}}");
        StudyLessonMainActivity activity = open();
        LinearLayout sections = (LinearLayout) activity.findViewById(R.id.studyResParentId);
        // The lesson loads asynchronously, so the test waits until the picture, audio and task
        // sections have been added before it asserts anything.
        ServerRule.waitFor(() -> sections.getChildCount() == 3);
        // The request body carries the id from the intent extra.
        assertTrue(server.received("/subjectThemeRecord").get(0).text().contains("\"id\":21"));
        // The nickname is expected to be shown with a suffix added.
        assertEquals("王老师发布", ((TextView) activity.findViewById(R.id.nickNameTxtId)).getText().toString());
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.timeEndTipViewId)).getChildCount());
        assertNotNull(sections.findViewWithTag("picParentView"));
        assertNotNull(sections.findViewWithTag("mp3ParentView"));
        // tapping the second picture opens the viewer on it
        MeasureListView pics = (MeasureListView) sections.findViewWithTag("picParentView").findViewById(R.id.picListViewId);
        // Clicking the picture in row 1 should send index 1 together with both URLs, so the viewer
        // built from that intent counts "2/2".
        pics.getAdapter().getView(1, null, pics).findViewById(R.id.iv_pic).performClick();
        TaskPicShowsActivity shows = Robolectric.buildActivity(TaskPicShowsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("2/2", ((TextView) shows.findViewById(R.id.tv_index)).getText().toString());

        MeasureListView tasks = (MeasureListView) sections.findViewWithTag("endParentView").findViewById(R.id.taskListViewId);
        ListAdapter adapter = tasks.getAdapter();
        assertEquals(3, adapter.getCount());
        Class<?>[] expected = {LessonReadActivity.class, LessonBarrierActivity.class, LessonCustomTaskActivity.class};
        // Task types 1, 2 and 3 map in order to the read, barrier and custom-task pages, and each
        // page is given its taskRecordId as "ID_LONG".
        for (int i = 0; i < 3; i++) {
            adapter.getView(i, null, tasks).findViewById(R.id.btn_go).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(expected[i].getName(), next.getComponent().getClassName());
            assertEquals(31L + i, next.getLongExtra("ID_LONG", 0));
        }
    }

    @Test
    public void failedAnswerShowsNoData() throws InterruptedException {
        // A non-zero status with no record should leave the page on its load-exception view.
        server.put("/subjectThemeRecord", "{\"status\":1}");
        StudyLessonMainActivity activity = open();
        View error = activity.findViewById(R.id.cc_layout_loadexception);
        ServerRule.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", ((TextView) activity.findViewById(R.id.noDataTips)).getText().toString());
    }
}

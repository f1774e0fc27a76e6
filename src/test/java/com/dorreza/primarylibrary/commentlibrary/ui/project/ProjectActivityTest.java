/*
 * Drives the project screens under Robolectric against a ServerRule that answers each endpoint
 * path with stubbed JSON and records every request body it receives. In each test the stub is put
 * before the activity is built, because the request may go out during setup(). The test then polls
 * with ServerRule.waitFor until the asynchronous load shows up. Rows are inflated straight from
 * the adapter and clicked, and the shadow activity's next started Intent is checked. The chain
 * runs from the project list to a project, then to an activity, a group task and its submissions,
 * and every step passes the chosen id as the long extra "ID_LONG".
 */
package com.dorreza.primarylibrary.commentlibrary.ui.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Projects: the list, one project, one activity, a group task's submissions. */
@RunWith(RobolectricTestRunner.class)
public class ProjectActivityTest {

    /**
     * A fresh rule per test, so stubs and recorded requests never carry over between tests.
     */
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void projectListOpensProject() throws Exception {
        server.put("/projectList", "{\"status\":0,\"projectListVoArr\":[{\"id\":5,\"name\":\"读书月\",\"studentNo\":30,\"activityNo\":2,\"todoTaskNo\":1}]}");
        ProjectListActivity a = Robolectric.buildActivity(ProjectListActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.lv_pull);
        // The adapter fills only after the response arrives, so asking for row 0 earlier would
        // fail.
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 1);
        // With a null convertView the adapter inflates and binds a new row, so the bound text is
        // read without the list being laid out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("1个任务未完成", ((TextView) row.findViewById(R.id.tv_info_2)).getText().toString());
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ProjectActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing extra fail instead of passing by accident.
        assertEquals(5L, next.getLongExtra("ID_LONG", 0));
    }

    @Test
    public void emptyListAndFailedProjectShowTips() throws Exception {
        // An empty array with status 0 is a successful but empty answer, which must give the
        // list's empty tip rather than an error.
        server.put("/projectList", "{\"status\":0,\"projectListVoArr\":[]}");
        ProjectListActivity list = Robolectric.buildActivity(ProjectListActivity.class).setup().get();
        TextView tips = (TextView) list.findViewById(R.id.page_loader_text);
        ServerRule.waitFor(() -> tips.getText().toString().equals("项目列表无内容"));

        // A non-zero status is the failed case for the detail screen, which must show its own tip
        // text.
        server.put("/project", "{\"status\":1}");
        ProjectActivity project = Robolectric.buildActivity(ProjectActivity.class, new Intent().putExtra("ID_LONG", 5L)).setup().get();
        TextView tips2 = (TextView) project.findViewById(R.id.page_loader_text);
        ServerRule.waitFor(() -> tips2.getText().toString().equals("项目详情无内容"));
    }

    @Test
    public void projectShowsActivitiesAndOpensOne() throws Exception {
        server.put("/project", "{\"status\":0,\"projectVo\":{\"id\":5,\"name\":\"读书月\",\"content\":\"一起读\",\"bookListVoArr\":[],"
                + "\"activityListVoArr\":[{\"id\":8,\"name\":\"朗读\",\"taskNo\":2,\"submitStatus\":1}]}}");
        ProjectActivity a = Robolectric.buildActivity(ProjectActivity.class, new Intent().putExtra("ID_LONG", 5L)).setup().get();
        TextView title = (TextView) a.findViewById(R.id.tv_title);
        ServerRule.waitFor(() -> title.getText().toString().equals("读书月"));
        // The project id from the Intent extra must reach the request body.
        assertTrue(server.received("/project").get(0).text().contains("\"id\":5"));
        ListView list = (ListView) a.findViewById(R.id.ap_list);
        View row = list.getAdapter().getView(0, null, list);
        TextView status = (TextView) row.findViewById(R.id.tv_status);
        // An activity with submitStatus 1 is expected to show this label on its button.
        assertEquals("去完成", status.getText().toString());
        // the button gets the height its text needs
        row.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        int shown = status.getMeasuredHeight();
        status.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(shown >= status.getMeasuredHeight());
        // Clicking the status button, not the row, must open the activity with id 8.
        status.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ProjectActiveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8L, next.getLongExtra("ID_LONG", 0));
    }

    @Test
    public void activityOpensGroupTask() throws Exception {
        // One link of fileType 1 pointing at a picture, and one group task with id 12, taskStatus
        // 2 and three submissions.
        server.put("/activity", "{\"status\":0,\"activityVo\":{\"id\":8,\"name\":\"朗读\",\"linkUrlGroup\":[{\"name\":\"说明\",\"fileType\":1,\"url\":\"http://x/1.png\"}],"
                + "\"groupTaskVoArr\":[{\"id\":12,\"name\":\"第一周\",\"taskStatus\":2,\"submitNo\":3}]}}");
        ProjectActiveActivity a = Robolectric.buildActivity(ProjectActiveActivity.class, new Intent().putExtra("ID_LONG", 8L)).setup().get();
        ListView tasks = (ListView) a.findViewById(R.id.list_02);
        ServerRule.waitFor(() -> tasks.getAdapter().getCount() == 1);
        ListView links = (ListView) a.findViewById(R.id.list_01);
        // The link row is clicked as a whole; for this picture link a browser screen must open.
        links.getAdapter().getView(0, null, links).performClick();
        // The picture browser is checked by its full class name.
        assertEquals("com.dorreza.primarylibrary.commentlibrary.ui.comment.PicBrowserActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tasks.getAdapter().getView(0, null, tasks).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ProjectActiveDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12L, next.getLongExtra("ID_LONG", 0));
        // The task's title and status travel with its id, so the detail screen can show the title
        // and decide what to offer.
        assertEquals("第一周", next.getStringExtra("TITLE_NAME"));
        assertEquals(2, next.getIntExtra("TASK_STATUS", 0));
    }

    @Test
    public void runningTaskOffersSubmitAndReplies() throws Exception {
        // Only one submission is stubbed, yet two rows are awaited below: with TASK_STATUS 2 the
        // list puts an extra row holding the submit button at position 0.
        server.put("/taskList", "{\"status\":0,\"taskVoArr\":[{\"id\":40,\"content\":\"我的作品\",\"commentNo\":2,\"accountVo\":{\"nickname\":\"小明\"}}]}");
        ProjectActiveDetailActivity a = Robolectric.buildActivity(ProjectActiveDetailActivity.class,
                new Intent().putExtra("ID_LONG", 12L).putExtra("TITLE_NAME", "第一周").putExtra("TASK_STATUS", 2)).setup().get();
        ListView list = (ListView) a.findViewById(R.id.lv_pull);
        // Position 0 is the submit row and position 1 is submission 40.
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 2);
        // The task id from the extras must be sent as the request's id.
        assertTrue(server.received("/taskList").get(0).text().contains("\"id\":12"));
        list.getAdapter().getView(0, null, list).findViewById(R.id.taskSubmitBtnId).performClick();
        Intent submit = shadowOf(a).getNextStartedActivity();
        assertEquals(ProjectSubmitActivity.class.getName(), submit.getComponent().getClassName());
        assertEquals(12L, submit.getLongExtra("ID_LONG", 0));
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("我的作品", ((TextView) row.findViewById(R.id.taskContentTxtId)).getText().toString());
        row.findViewById(R.id.taskCommentTxtId).performClick();
        Intent replies = shadowOf(a).getNextStartedActivity();
        assertEquals(ReplyListActivity.class.getName(), replies.getComponent().getClassName());
        // The submission's numeric id 40 is passed on as the String "40".
        assertEquals("40", replies.getStringExtra("commentId"));
    }
}

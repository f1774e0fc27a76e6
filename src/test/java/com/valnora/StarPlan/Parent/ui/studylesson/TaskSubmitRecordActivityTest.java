/*
 * Loads the submission list for task 41 from a canned /taskSubmitRecordList answer and checks the
 * list, the title and the pull direction. It then calls updateReply to add and remove a reply on
 * the records the adapter holds.
 */
package com.valnora.StarPlan.Parent.ui.studylesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.TaskSubmitRecordVo;
import com.nornerio.StarPlan.Parent.R;
import com.nornerio.StarPlan.testing.ServerRule;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The works submitted to a task: the user's own first, replies kept in step with reply events. */
@RunWith(RobolectricTestRunner.class)
public class TaskSubmitRecordActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void listsRecordsAndAppliesReplies() throws InterruptedException {
        // The answer has one record of the user's own and one from someone else, so the list shows
        // two rows in all.
        server.put("/taskSubmitRecordList", "{\"status\":0,\"title\":\"写作\",\"myRecordVoArr\":[{\"id\":1,\"content\":\"我的\",\"replyVoArr\":[]}],\"otherRecordVoArr\":[{\"id\":2,\"content\":\"同学的\",\"timestamp\":9}]}");
        TaskSubmitRecordActivity activity = Robolectric.buildActivity(TaskSubmitRecordActivity.class, new Intent().putExtra("ID_LONG", 41L)).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recordViewListId);
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(server.received("/taskSubmitRecordList").get(0).text().contains("\"id\":41"));
        // pulling up loads the next page
        assertEquals(SwipyRefreshLayoutDirection.BOTH, ((SwipyRefreshLayout) activity.findViewById(R.id.swipyrefreshlayout)).getDirection());
        assertEquals("写作", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());

        ReplyVo reply = new ReplyVo();
        reply.setId(5L);
        reply.content = "真好";
        // As the assertions read, a first argument of 1 adds the reply and 2 removes it. The
        // second argument names record 1 or 2, which the list holds at positions 0 and 1.
        activity.updateReply(1, 1, reply);
        List<TaskSubmitRecordVo> records = ((com.valnora.StarPlan.Parent.ui.studylesson.adapter.TaskSubmitRecordAdapter) list.getAdapter()).records;
        TaskSubmitRecordVo mine = records.get(0);
        assertEquals(1, mine.getReplyVoArr().size());
        activity.updateReply(2, 1, reply);
        // Removing the same reply leaves record 1 with no replies.
        assertEquals(0, mine.getReplyVoArr().size());
        // a record that had no replies yet keeps the new one
        activity.updateReply(1, 2, reply);
        assertEquals(1, records.get(1).getReplyVoArr().size());
    }
}

/*
 * Checks that the barrier task screen, opened with ID_LONG 32, fills its RecyclerView from the
 * queued /subjectBarrierTask answer. Tapping the type-1 stage, which has a jumpH5Url, must start
 * WebNoTitleActivity with that URL. Tapping the type-2 stage must start nothing and show the
 * "还未解锁" toast. The list is polled until it fills because setup() returns before the answer
 * arrives.
 */
package com.valnora.StarPlan.Parent.ui.studylesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dorreza.primarylibrary.commentlibrary.ui.WebNoTitleActivity;
import com.nornerio.StarPlan.Parent.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** "闯一闯": the stages of a barrier task; an open stage opens its page, a locked one does not. */
@RunWith(RobolectricTestRunner.class)
public class LessonBarrierActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void listsStagesAndOpensOnlyUnlocked() throws InterruptedException {
        server.put("/subjectBarrierTask", "{\"status\":0,\"taskBarrierListVo\":{\"upColor\":\"#ffffff\",\"downColor\":\"#eeeeee\",\"titlePicture\":{\"url\":\"http://x/t.png\"},\"taskStageListVoArr\":[{\"name\":\"第一关\",\"barrierType\":1,\"jumpH5Url\":\"http://x/1.html\"},{\"name\":\"第二关\",\"barrierType\":2}]}}");
        LessonBarrierActivity activity = Robolectric.buildActivity(LessonBarrierActivity.class, new Intent().putExtra("ID_LONG", 32L)).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.barrierViewListId);
        // Two stages give an item count of 3, so the adapter holds one item more than there are
        // stages. Positions 1 and 2 are the first and second stage, which is why the binds below
        // use those positions.
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 3);
        @SuppressWarnings("unchecked") RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // One holder of view type 1 is reused for both stages. The test relies on rebinding it to
        // replace what a click on its itemView does.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 1);
        adapter.onBindViewHolder(holder, 1);
        holder.itemView.performClick();
        Intent stage = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebNoTitleActivity.class.getName(), stage.getComponent().getClassName());
        assertEquals("http://x/1.html", stage.getStringExtra("URL"));
        adapter.onBindViewHolder(holder, 2);
        holder.itemView.performClick();
        // The earlier getNextStartedActivity call already took the web page intent off the queue.
        // So null here means only that the locked stage's click started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The toast is awaited rather than asserted at once, so it may appear after the click
        // returns.
        ServerRule.waitFor(() -> "还未解锁".equals(ShadowToast.getTextOfLatestToast()));
    }
}

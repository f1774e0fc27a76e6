/*
 * Opens the record-type screen the way the app does: through the intent that
 * ActivityNav.startAchievement starts from a plain host activity. It then checks which answered
 * types are listed and where each one leads. Of the types 1, 9 and 4 in the answer, type 9 is
 * dropped, which leaves two rows. Type 1 opens SubjectRecodersItemActivity and type 4 opens
 * TaskStudyRecodersItemActivity. The static click helper is shared with other tests in this
 * package.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.util.ActivityNav;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The learning-record types (opened by ActivityNav.startAchievement); only the four supported types are listed. */
@RunWith(RobolectricTestRunner.class)
public class TaskStudyRecodersMainActivityTest {

    @Rule public ServerRule server = new ServerRule();

    /**
     * Simulates a tap on one adapter row without any layout pass. It asks the adapter for a holder
     * of that row's view type, binds the holder to the position and clicks its itemView. It then
     * returns the next intent started from the given activity, or null when none was started. The
     * unchecked cast lets onBindViewHolder accept the created holder.
     */
    static Intent click(RecyclerView list, int position, android.app.Activity activity) {
        @SuppressWarnings("unchecked") RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        holder.itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsSupportedTypesAndOpensThem() throws InterruptedException {
        server.put("/learningRecordTypeList", "{\"status\":0,\"learningRecordTypeVoArr\":[{\"learningRecordType\":1,\"learningRecordTypeName\":\"同课研读\",\"todoTask\":2},{\"learningRecordType\":9,\"learningRecordTypeName\":\"其它\"},{\"learningRecordType\":4,\"learningRecordTypeName\":\"阅读训练\"}]}");
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Under Robolectric, starting an activity only records the intent on the host's shadow.
        // That intent is reused below to build the real screen, so any extras startAchievement
        // sets are in play.
        ActivityNav.startAchievement(host);
        Intent start = shadowOf(host).getNextStartedActivity();
        TaskStudyRecodersMainActivity activity = Robolectric.buildActivity(TaskStudyRecodersMainActivity.class, start).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.studyListViewId);
        // Three types are answered but two rows are expected, because type 9 is not listed.
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 2);

        Intent lessons = click(list, 0, activity);
        assertEquals(SubjectRecodersItemActivity.class.getName(), lessons.getComponent().getClassName());
        // The type's name travels to the next screen as record_title.
        assertEquals("同课研读", lessons.getStringExtra("record_title"));
        Intent training = click(list, 1, activity);
        assertEquals(TaskStudyRecodersItemActivity.class.getName(), training.getComponent().getClassName());
        assertEquals(4, training.getIntExtra("learningRecordType", 0));
    }
}

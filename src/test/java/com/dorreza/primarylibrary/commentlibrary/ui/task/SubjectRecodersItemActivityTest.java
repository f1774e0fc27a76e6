/*
 * Stubs /publishThemeList with a single theme whose id is 21 and opens the theme list with a
 * record_title extra. It then waits until the adapter holds that one row, clicks it through the
 * click helper from TaskStudyRecodersMainActivityTest, and checks the started intent.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.task;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dorreza.primarylibrary.R;
import com.nornerio.StarPlan.testing.ServerRule;
import com.valnora.StarPlan.Parent.ui.studylesson.StudyLessonMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The published lesson themes (同课研读); a theme opens its lesson. */
@RunWith(RobolectricTestRunner.class)
public class SubjectRecodersItemActivityTest {

    /**
     * A JUnit rule field, so each test gets its own server, and put registers the canned reply for
     * a path.
     */
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void listsThemesAndOpensLesson() throws InterruptedException {
        server.put("/publishThemeList", "{\"status\":0,\"publistThemeVoArr\":[{\"id\":21,\"name\":\"春天的故事\"}]}");
        SubjectRecodersItemActivity activity = Robolectric.buildActivity(SubjectRecodersItemActivity.class, new Intent().putExtra("record_title", "同课研读")).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.studyListViewId);
        // The row appears only after the stubbed reply is handled, so the test waits for the count
        // before clicking.
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Intent lesson = TaskStudyRecodersMainActivityTest.click(list, 0, activity);
        assertEquals(StudyLessonMainActivity.class.getName(), lesson.getComponent().getClassName());
        // The stubbed id 21 must come back as a long under ID_LONG, and the default of 0 makes a
        // missing extra fail.
        assertEquals(21L, lesson.getLongExtra("ID_LONG", 0));
    }
}

/*
 * Loads one tag group holding two tags into the picker, taps the second tag and confirms with the
 * title bar's right button. The activity must then finish with RESULT_OK after sending only the
 * chosen tag's id.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choosing interest subjects: tap a tag, confirm, the choice is sent. */
@RunWith(RobolectricTestRunner.class)
public class RecomandTagsPickerActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void selectsTagAndSendsIt() throws Exception {
        server.put("/getLibraryTag", "{\"status\":0,\"bookLabelSortVoArr\":[{\"name\":\"科目\",\"bookLabelVoArr\":[{\"id\":31,\"name\":\"科普\"},{\"id\":32,\"name\":\"历史\"}]}]}");
        server.put("/updateMyInterestTag", "{\"status\":0,\"bookLabelVoArr\":[]}");
        RecomandTagsPickerActivity a = Robolectric.buildActivity(RecomandTagsPickerActivity.class).setup().get();
        ListView groups = a.findViewById(R.id.lvs);
        ServerRule.waitFor(() -> groups.getAdapter().getCount() == 1);
        // The group row contains gv_tags with one child per tag, so the two tags with ids 31 and
        // 32 give two children.
        ViewGroup tags = (ViewGroup) groups.getAdapter().getView(0, null, groups).findViewById(R.id.gv_tags);
        assertEquals(2, tags.getChildCount());
        // Child 1 is the second tag, id 32.
        View history = tags.getChildAt(1).findViewById(R.id.rb_recomand);
        history.performClick();

        a.findViewById(R.id.btn_right).performClick();
        // Finishing follows the update reply, so the test waits instead of checking at once.
        ServerRule.waitFor(a::isFinishing);
        // Only the tapped tag's id 32 may be in the sent array.
        assertTrue(server.received("/updateMyInterestTag").get(0).text().contains("[32]"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }
}

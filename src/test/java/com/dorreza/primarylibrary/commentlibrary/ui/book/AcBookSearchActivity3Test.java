/*
 * Opens AcBookSearchActivity3 with extra_code 123, then checks that no /myHomeBookSearch request
 * went out and that add is refused with the ISBN toast. Typing a 13-digit code into the search
 * field then sends the request, and the answer fills one row. Clicking that row opens
 * BookDetailsActivity, and add now opens ReadEditBookActivity.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.ReadEditBookActivity;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Daily-reading book search: a passed code is not searched at once, a typed one is; adding needs an ISBN. */
@RunWith(RobolectricTestRunner.class)
public class AcBookSearchActivity3Test {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void searchesTypedCodeAndChecksIsbnBeforeAdding() throws Exception {
        server.put("/myHomeBookSearch", "{\"status\":0,\"studentBookVoArr\":[{\"id\":8,\"name\":\"夏洛的网\",\"addBookChannel\":0}]}");
        AcBookSearchActivity3 a = Robolectric.buildActivity(AcBookSearchActivity3.class, new Intent().putExtra("extra_code", "123")).setup().get();
        // Runs any work posted to the main looper first, so that a search started by the passed
        // code would already have reached the server.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.received("/myHomeBookSearch").isEmpty());
        a.findViewById(R.id.addTxtId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您的图书ISBN编号不符合规则！", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.rp_edit_search)).setText("9787020002207");
        ListView list = a.findViewById(R.id.lv_pull);
        // No button is pressed: setting the text is enough to send the search, and waitFor polls
        // until the answer fills one row.
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 1);
        assertTrue(server.received("/myHomeBookSearch").get(0).text().contains("9787020002207"));
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals(BookDetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // With 9787020002207 in the field, add now passes the ISBN check.
        a.findViewById(R.id.addTxtId).performClick();
        assertEquals(ReadEditBookActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}

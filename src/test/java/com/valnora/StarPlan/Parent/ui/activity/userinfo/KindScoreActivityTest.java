/*
 * Opens the score history with child id 5 under ID_LONG and checks the /scoreList request, the
 * rows and the paging timestamp. One test stubs two scores, one gain and one loss. The other stubs
 * no /scoreList reply, and the page loader must end on its no-data text.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.nornerio.StarPlan.Parent.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The child's score history, as the child's details screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class KindScoreActivityTest {

    @Rule public ServerRule server = new ServerRule();

    private KindScoreActivity open() {
        // The 5L literal makes the extra a long, matching what the details screen sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KindScoreActivity.class).putExtra("ID_LONG", 5L);
        return Robolectric.buildActivity(KindScoreActivity.class, intent).setup().get();
    }

    @Test
    public void showsScoresWithSign() throws Exception {
        server.put("/scoreList", "{\"status\":0,\"scoreVoArr\":[{\"amount\":5,\"remark\":\"读完一本书\",\"time\":\"今天\",\"timestamp\":100},{\"amount\":-3,\"remark\":\"逾期\",\"time\":\"昨天\",\"timestamp\":90}]}");
        KindScoreActivity scores = open();
        ListView list = (ListView) scores.findViewById(R.id.lv_pull);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 2);
        assertTrue(server.received("/scoreList").get(0).text().contains("\"id\":5"));
        // Positive amounts get a leading plus sign, while negative ones keep their own minus, so 5
        // and -3 show as +5 and -3.
        assertEquals("+5", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_score_add)).getText().toString());
        assertEquals("-3", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_score_add)).getText().toString());
        // pageTimestamp ends as the last row's timestamp, 90, not the first row's 100.
        assertEquals(Long.valueOf(90), scores.pageTimestamp);
    }

    @Test
    public void failedLoadShowsNoData() throws Exception {
        // No /scoreList reply is stubbed in this test; the screen must still end on the
        // page_no_data text.
        KindScoreActivity scores = open();
        ServerRule.waitFor(() -> !server.received("/scoreList").isEmpty());
        TextView tips = (TextView) scores.findViewById(R.id.page_loader_text);
        ServerRule.waitFor(() -> scores.getString(R.string.page_no_data).equals(tips.getText().toString()));
    }
}

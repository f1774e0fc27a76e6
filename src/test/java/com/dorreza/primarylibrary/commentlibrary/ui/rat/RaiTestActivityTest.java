/*
 * Runs a book assessment end to end. /bookTest loads a paper into the AssessProgress singleton,
 * and the test, answer-sheet and submit screens all read that same singleton. Each screen is built
 * from the Intent the one before it started. Answers are set by marking the paper's beans
 * directly, since the sheet reads them from the singleton. /submitBookTest sends one answer per
 * topic, and the result screen shows the score.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.rat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AssessArticleVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AssessTopicVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.RaiVo;
import com.dorreza.primarylibrary.commentlibrary.util.AssessProgress;
import com.google.gson.Gson;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A book assessment: the paper numbered, the answer sheet's completeness check, submitting, the result; the first test's result. */
@RunWith(RobolectricTestRunner.class)
public class RaiTestActivityTest {

    /**
     * A fresh rule per test, so stubs and recorded requests are separate.
     */
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void bookPaperIsNumberedSubmittedAndScored() throws Exception {
        // Two articles: the first, of type 1, holds topics 11 and 12 and the second, of type 0,
        // holds topic 13. Their options are 1 and 2 for topic 11, 3 for topic 12 and 4 for topic
        // 13.
        server.put("/bookTest", "{\"status\":0,\"prepare\":false,\"bookPaper\":{\"id\":40,\"name\":\"草房子测评\",\"assessArticleVoArr\":["
                + "{\"assessArticleType\":1,\"content\":\"短文\",\"assessTopicVoArr\":[{\"id\":11,\"content\":\"第一题\",\"assessOptionVoArr\":[{\"id\":1,\"content\":\"甲\"},{\"id\":2,\"content\":\"乙\"}]},{\"id\":12,\"content\":\"第二题\",\"assessOptionVoArr\":[{\"id\":3,\"content\":\"丙\"}]}]},"
                + "{\"assessArticleType\":0,\"content\":\"单题\",\"assessTopicVoArr\":[{\"id\":13,\"content\":\"第三题\",\"assessOptionVoArr\":[{\"id\":4,\"content\":\"丁\"}]}]}]}}");
        // Score 88 and readPlanScore 5 are what the result screen must show below.
        server.put("/submitBookTest", "{\"status\":0,\"score\":88,\"readPlanScore\":5,\"retested\":false}");
        RaiTestActivity test = Robolectric.buildActivity(RaiTestActivity.class, new Intent().putExtra("bookId", 5L)).setup().get();
        // Waits on the singleton rather than on a view, since the paper is stored there when it
        // loads.
        ServerRule.waitFor(() -> AssessProgress.getInstance().getPaper() != null);
        // The bookId extra 5 must be sent as the request's id.
        assertTrue(server.received("/bookTest").get(0).text().contains("\"id\":5"));
        assertEquals("草房子测评", ((TextView) test.findViewById(R.id.txt_title)).getText().toString());
        // topics numbered 1..3 across articles, each knowing its article and place in it
        AssessArticleVo second = AssessProgress.getInstance().getPaper().getAssessArticleVoArr().get(1);
        AssessTopicVo third = second.getAssessTopicVoArr().get(0);
        assertEquals(3, AssessProgress.getInstance().totalCount);
        assertEquals(3, third.Index);
        assertEquals(1, third.ArticleIndex);
        assertEquals(0, third.TopicIndex);

        test.findViewById(R.id.rai_submit).performClick();
        Intent sheet = shadowOf(test).getNextStartedActivity();
        assertEquals(RaiSubmitActivity.class.getName(), sheet.getComponent().getClassName());

        // The answer sheet is built from the exact Intent the test screen started.
        RaiSubmitActivity submit = Robolectric.buildActivity(RaiSubmitActivity.class, sheet).setup().get();
        // unanswered topics: submitting asks first and sends nothing
        submit.findViewById(R.id.rai_submit).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No topic is marked yet, so the paper is not fully answered.
        assertFalse(AssessProgress.getInstance().isAllAnswered());
        // Runs any posted main-thread work first, so the empty-request check cannot pass only
        // because a send is still queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.received("/submitBookTest").isEmpty());
        ShadowDialog.getLatestDialog().dismiss();

        // Marks each topic and its last option, so topic 11 gets option 2, topic 12 option 3 and
        // topic 13 option 4, which is the answer list expected below, in topic order.
        for (AssessArticleVo a : AssessProgress.getInstance().getPaper().getAssessArticleVoArr()) {
            for (AssessTopicVo t : a.getAssessTopicVoArr()) {
                t.isChoose = true;
                t.getAssessOptionVoArr().get(t.getAssessOptionVoArr().size() - 1).isChoose = true;
            }
        }
        submit.findViewById(R.id.rai_submit).performClick();
        // The sheet finishes only after a successful submission.
        ServerRule.waitFor(() -> submit.isFinishing());
        String sent = server.received("/submitBookTest").get(0).text();
        assertTrue(sent, sent.contains("\"id\":40") && sent.contains("\"assessAnswerVoArr\":[{\"optionId\":2,\"topicId\":11},{\"optionId\":3,\"topicId\":12},{\"optionId\":4,\"topicId\":13}]"));
        Intent result = shadowOf(submit).getNextStartedActivity();
        assertEquals(RaiResultActivity.class.getName(), result.getComponent().getClassName());

        // The result screen gets its data from the started Intent; readPlanScore 5 must be shown
        // with a plus sign.
        RaiResultActivity shown = Robolectric.buildActivity(RaiResultActivity.class, result).setup().get();
        assertEquals("88", ((TextView) shown.findViewById(R.id.rai_score)).getText().toString());
        assertEquals("+5", ((TextView) shown.findViewById(R.id.rai_score_add)).getText().toString());
    }

    @Test
    public void firstTestResultShowsTheScore() {
        // A RaiVo parsed by Gson with score 465 and retest false, handed over as the "RaiVo" extra
        // without going through the server.
        RaiVo rai = new Gson().fromJson("{\"score\":465,\"retest\":false}", RaiVo.class);
        RaiResultActivity shown = Robolectric.buildActivity(RaiResultActivity.class, new Intent().putExtra("RaiVo", rai)).setup().get();
        TextView score = shown.findViewById(R.id.rai_score);
        assertEquals("465", score.getText().toString());
        // The score view must be visible, not just filled.
        assertTrue(score.isShown());
        assertTrue(((TextView) shown.findViewById(R.id.rai_tips)).getText().length() > 0);
    }
}

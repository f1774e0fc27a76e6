/*
 * Exercises the reading-barrier screens under Robolectric: the stage list, the stage page in a
 * WebView, the solo and PK result screens fed by a JSON string in JS_RESULT, the opponent list,
 * the PK record and the ranking. Server-backed screens get canned replies through the rule and are
 * polled until their adapters fill, and RecyclerView rows are built by hand through the adapter
 * with row. Each test then reads texts and visibilities, clicks buttons, and checks the next
 * started activity and its ID_LONG or PK_STUDENT_ID extra. One test only checks that destroying a
 * result screen before its delayed work runs throws nothing.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readbarrier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.nornerio.StarPlan.testing.ServerRule;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Reading barriers: the list, a stage's page, solo and PK results, opponents, record, ranking. */
@RunWith(RobolectricTestRunner.class)
public class ReadBarrierTest {

    @Rule public ServerRule server = new ServerRule();

    /**
     * Two stages shared by the list and stage-page tests: stage 1 with barrierType 3 shows as
     * passed and opens, stage 2 with barrierType 2 does not open from the list; each carries the
     * linkUrl the stage page loads.
     */
    private static final String BARRIERS = "{\"status\":0,\"readingBarrierArr\":[{\"id\":1,\"name\":\"第一关\",\"barrierType\":3,\"linkUrl\":\"http://h5/b1\"},{\"id\":2,\"name\":\"第二关\",\"barrierType\":2,\"linkUrl\":\"http://h5/b2\"}]}";

    /**
     * Creates and binds a holder for position i directly through the adapter, giving a row view
     * with its click handling even though the RecyclerView itself has no child rows.
     */
    private static View row(RecyclerView list, int i) {
        RecyclerView.ViewHolder h = list.getAdapter().onCreateViewHolder((ViewGroup) list, list.getAdapter().getItemViewType(i));
        list.getAdapter().onBindViewHolder(h, i);
        return h.itemView;
    }

    @Test
    public void listOpensAnUnlockedStageOnly() throws Exception {
        server.put("/readBarrierList", BARRIERS);
        ReadBarrierListActivity a = Robolectric.buildActivity(ReadBarrierListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.barrierViewListId);
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 2);
        View passed = row(list, 0);
        assertEquals("已通关", ((TextView) passed.findViewById(R.id.barrierStateTxtId)).getText().toString());
        // Clicking stage 2 starts nothing, so the null next activity shows that a stage that is
        // not open is refused.
        row(list, 1).performClick();
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        passed.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadCheckPointActivity.class.getName(), next.getComponent().getClassName());
        // The stage id goes forward as the long extra ID_LONG.
        assertEquals(1L, next.getLongExtra("ID_LONG", 0));
    }

    @Test
    public void checkPointLoadsTheStagePageWithThePkOpponent() throws Exception {
        server.put("/readBarrierList", BARRIERS);
        // Stage 2 plus a PK opponent with student id 77.
        Intent i = new Intent().putExtra("ID_LONG", 2L).putExtra("PK_STUDENT_ID", 77L);
        ReadCheckPointActivity a = Robolectric.buildActivity(ReadCheckPointActivity.class, i).setup().get();
        WebView web = a.findViewById(R.id.web_view);
        ServerRule.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The page URL is stage 2's linkUrl with the opponent appended as the pkStudentId query
        // parameter.
        assertEquals("http://h5/b2?pkStudentId=77", shadowOf(web).getLastLoadedUrl());
        // The page must have a JavaScript interface registered as FFAndroid.
        assertTrue(shadowOf(web).getJavascriptInterface("FFAndroid") != null);
    }

    @Test
    public void checkPointShowsErrorForAnUnknownStage() throws Exception {
        server.put("/readBarrierList", BARRIERS);
        // Stage 9 is not in the returned list, so the error view shows and no URL is ever loaded.
        ReadCheckPointActivity a = Robolectric.buildActivity(ReadCheckPointActivity.class, new Intent().putExtra("ID_LONG", 9L)).setup().get();
        ServerRule.waitFor(() -> a.findViewById(R.id.web_error_view).getVisibility() == View.VISIBLE);
        assertEquals(null, shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void passedResultOffersPkAndLastStageShowsThePassDialog() throws Exception {
        // resultStatus 3 is a pass with score 95; nextStageStatus 10 is the value this test treats
        // as the last stage, which leads to the pass dialog.
        String js = "{\"resultVo\":{\"id\":1,\"nextId\":2,\"resultStatus\":3,\"score\":95,\"time\":\"02:10\"},\"nextStageStatus\":10}";
        ReadBarrierResultActivity a = Robolectric.buildActivity(ReadBarrierResultActivity.class, new Intent().putExtra("JS_RESULT", js)).setup().get();
        assertEquals("95", ((TextView) a.findViewById(R.id.scoreTxtId)).getText().toString());
        // A pass shows only the PK button; retry and next stay hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.pkBtnId).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.repeatBtnId).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.nextBtnId).getVisibility());
        // The main looper is run 600 ms ahead before the pass dialog is expected to be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.pkBtnId).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BarrierPKListSwitchActivity.class.getName(), next.getComponent().getClassName());
        // PK opens the opponent list for the same stage, id 1.
        assertEquals(1L, next.getLongExtra("ID_LONG", 0));
    }

    @Test
    public void failedResultOffersARetryAndTimeoutScoresZero() throws Exception {
        // resultStatus 2 is a failure: only retry shows, and retry restarts stage 4 on the stage
        // page.
        String js = "{\"resultVo\":{\"id\":4,\"resultStatus\":2,\"score\":40,\"time\":\"03:00\"},\"nextStageStatus\":1}";
        ReadBarrierResultActivity a = Robolectric.buildActivity(ReadBarrierResultActivity.class, new Intent().putExtra("JS_RESULT", js)).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.repeatBtnId).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.pkBtnId).getVisibility());
        a.findViewById(R.id.repeatBtnId).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadCheckPointActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4L, next.getLongExtra("ID_LONG", 0));

        // resultStatus 1 with no time is a timeout: the score text reads 0 despite the reply's 40,
        // and the time text is replaced by the timeout message.
        String out = "{\"resultVo\":{\"id\":4,\"resultStatus\":1,\"score\":40}}";
        ReadBarrierResultActivity b = Robolectric.buildActivity(ReadBarrierResultActivity.class, new Intent().putExtra("JS_RESULT", out)).setup().get();
        assertEquals("0", ((TextView) b.findViewById(R.id.scoreTxtId)).getText().toString());
        assertEquals("闯关超时", ((TextView) b.findViewById(R.id.barrierTimeId)).getText().toString());
    }

    @Test
    public void leavingTheResultBeforeItsSoundDoesNotCrash() {
        String js = "{\"resultVo\":{\"id\":4,\"resultStatus\":2,\"score\":40,\"time\":\"03:00\"},\"nextStageStatus\":1}";
        // The activity is paused, stopped and destroyed before any delayed work runs; idling 600
        // ms afterwards runs that work, and the test passes as long as nothing throws.
        Robolectric.buildActivity(ReadBarrierResultActivity.class, new Intent().putExtra("JS_RESULT", js)).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void pkListStartsAPkWithTheChosenOpponent() throws Exception {
        // The current account (student 5) and one opponent (student 8, 3 wins in 4 battles).
        server.put("/pkMemberList", "{\"status\":0,\"currentAccountVo\":{\"studentId\":5,\"nickname\":\"我\"},\"memberListVoArr\":[{\"studentId\":8,\"nickname\":\"小明\",\"battleSuccessNo\":3,\"totalBattleNo\":4}]}");
        BarrierPKListSwitchActivity a = Robolectric.buildActivity(BarrierPKListSwitchActivity.class, new Intent().putExtra("ID_LONG", 3L)).setup().get();
        RecyclerView list = a.findViewById(R.id.pKListViewId);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Two rows: the current account at position 0 and the opponent at position 1.
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The request carries the stage id 3 from ID_LONG as id.
        assertTrue(server.received("/pkMemberList").get(0).text().contains("\"id\":3"));
        View opponent = row(list, 1);
        // The battle text puts battleSuccessNo over totalBattleNo after a prefix, here 3/4.
        assertEquals("胜3/4", ((TextView) opponent.findViewById(R.id.pkBattleTxtId)).getText().toString());
        opponent.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadCheckPointActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8L, next.getLongExtra("PK_STUDENT_ID", 0));
        // Picking an opponent starts the stage page with PK_STUDENT_ID 8 and closes the list.
        assertTrue(a.isFinishing());
    }

    @Test
    public void pkResultAndRecordAndRanking() throws Exception {
        server.put("/myBattle", "{\"status\":0,\"currentAccountVo\":{\"studentId\":5,\"nickname\":\"我\",\"schoolName\":\"实验小学\",\"battleSuccessNo\":2,\"totalBattleNo\":3},\"userBattleVoArr\":[{\"nickname\":\"小明\",\"resultStatus\":3,\"pkStartTime\":\"10-01\"}]}");
        BarrierPKRecordActivity r = Robolectric.buildActivity(BarrierPKRecordActivity.class, new Intent().putExtra("ID_LONG", 5L)).setup().get();
        RecyclerView records = r.findViewById(R.id.pkRecordListId);
        ServerRule.waitFor(() -> records.getAdapter().getItemCount() == 1);
        // resultStatus 3 in a battle row maps to the result text checked here.
        assertEquals("胜利", ((TextView) row(records, 0).findViewById(R.id.recordResultTxtId)).getText().toString());

        server.put("/readRankingList", "{\"status\":0,\"readRankingVoArr\":[{\"ordering\":1,\"studentName\":\"小红\",\"totalDuration\":90,\"insistDays\":4}]}");
        BarrierRankingListActivity k = Robolectric.buildActivity(BarrierRankingListActivity.class).setup().get();
        ServerRule.waitFor(() -> !server.received("/readRankingList").isEmpty());
        // The ranking screen's first request asks for rankingType 1.
        assertTrue(server.received("/readRankingList").get(0).text().contains("\"rankingType\":1"));

        // PK result: the player's name comes from student.name, and continuing opens the opponent
        // list for stage 6 from resultVo.id.
        String js = "{\"resultVo\":{\"id\":6,\"resultStatus\":3,\"score\":80,\"student\":{\"name\":\"我\"},\"opponent\":{\"name\":\"小明\"}}}";
        ReadBarrierPKResultActivity p = Robolectric.buildActivity(ReadBarrierPKResultActivity.class, new Intent().putExtra("JS_RESULT", js)).setup().get();
        assertEquals("我", ((TextView) p.findViewById(R.id.curUserNameId)).getText().toString());
        p.findViewById(R.id.continueBtnId).performClick();
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(BarrierPKListSwitchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6L, next.getLongExtra("ID_LONG", 0));
    }
}

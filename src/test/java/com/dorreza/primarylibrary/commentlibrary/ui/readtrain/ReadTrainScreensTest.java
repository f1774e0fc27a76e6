/*
 * Runs each reading-camp screen on its own with canned server replies and checks what it shows,
 * what it sends and which screen it starts next. The screens covered are the splash, book picking
 * and search, the current task, sign-in, history and ranking, the result, the main screen, notes,
 * the calendar and book editing. Screens share state through PreferenceUtil and the BookCounter
 * and AddedBookManager singletons, so tests that depend on them clear or set them first. Taps are
 * throttled through a static last-click time, which allowClick resets before taps that must
 * register.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.manager.AddedBookManager;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.manager.BookCounter;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceKeys;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceUtil;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The reading camp's screens as the program opens them. */
@RunWith(RobolectricTestRunner.class)
public class ReadTrainScreensTest {

    /**
     * JUnit builds a new test instance per method, so each test starts with its own rule and
     * request log.
     */
    @Rule public ServerRule server = new ServerRule();

    /** A tap in an earlier test would otherwise throttle this test's first tap. */
    @Before
    public void resetClickTime() throws Exception {
        allowClick();
    }

    /**
     * Creates and binds a holder for position i straight from the adapter, so a row can be read
     * without the RecyclerView having laid out or attached any children. The list itself serves as
     * the parent for inflation.
     */
    private static View row(RecyclerView list, int i) {
        RecyclerView.ViewHolder h = list.getAdapter().onCreateViewHolder((ViewGroup) list, list.getAdapter().getItemViewType(i));
        list.getAdapter().onBindViewHolder(h, i);
        return h.itemView;
    }

    /** Taps closer than the click interval are dropped; the last tap time is shared by every screen. */
    private static void allowClick() throws Exception {
        // Reflection reaches the private static field; passing null to setLong works because the
        // field is static.
        java.lang.reflect.Field last = com.dorreza.primarylibrary.commentlibrary.util.AnimationSettings.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // With 0 as the last click time, the next tap is treated as far past the interval.
        last.setLong(null, 0L);
    }

    /**
     * Searches depth-first and returns the first NumberPicker under v, or null if there is none; a
     * caller that uses the result at once would throw a NullPointerException in that case.
     */
    private static NumberPicker picker(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = picker(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    @Test
    public void splashCreatesTheRecordThenOpensAlarmSetup() throws Exception {
        server.put("/createActivityRecord", "{\"status\":0,\"activityRecordId\":7}");
        // CLICK_TYPE 2 must come back as createChannel 2 in the record request.
        ReadSplashActivity a = Robolectric.buildActivity(ReadSplashActivity.class, new Intent().putExtra("DATA", "<b>训练营</b>").putExtra("CLICK_TYPE", 2)).setup().get();
        a.findViewById(R.id.skipBtnId).performClick();
        ServerRule.waitFor(() -> a.isFinishing());
        assertTrue(server.received("/createActivityRecord").get(0).text().contains("\"createChannel\":2"));
        // The reply's record id, 7, is stored under ACTIVITY_RECORD_ID.
        assertEquals(7L, PreferenceUtil.getLong(FFApplication.appContext, PreferenceKeys.ACTIVITY_RECORD_ID, 0L));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadAlarmSettingActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from SKIP_TYPE 0.
        assertEquals(0, next.getIntExtra("SKIP_TYPE", -1));

        // Built without extras, the splash's skip tap ends in the failure toast.
        ReadSplashActivity none = Robolectric.buildActivity(ReadSplashActivity.class).setup().get();
        none.findViewById(R.id.skipBtnId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("创建失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addBookSubmitsTheTickedRecommendedBooks() throws Exception {
        // Both singletons are emptied first, so picks from other tests are not counted or
        // submitted.
        AddedBookManager.getInstance().clear();
        BookCounter.getInstance().clear();
        server.put("/recomendbooklist", "{\"status\":0,\"prompt\":\"最多5本\",\"recomendBookArr\":[{\"title\":\"一年级书单\",\"recomendBookListArr\":[{\"id\":31,\"name\":\"草房子\",\"addBookChannel\":1}]}]}");
        server.put("/createActivityBooks", "{\"status\":0}");
        ReadAddBookActivity a = Robolectric.buildActivity(ReadAddBookActivity.class).setup().get();
        // Submitting with nothing ticked shows the choose-a-book toast.
        a.findViewById(R.id.okBtnId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择图书", ShadowToast.getTextOfLatestToast());
        RecyclerView list = a.findViewById(R.id.recommendViewListId);
        // Two items are expected: the list's title row and its one book, so the book is row 1.
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The reply's prompt text is shown as the limit label.
        assertEquals("最多5本", ((TextView) a.findViewById(R.id.limitNumTxtId)).getText().toString());
        CheckBox tick = row(list, 1).findViewById(R.id.bookCheckId);
        tick.performClick();
        // Ticking one book updates the count label at once, with no wait.
        assertEquals("1本", ((TextView) a.findViewById(R.id.choiceNumTxtId)).getText().toString());
        a.findViewById(R.id.okBtnId).performClick();
        ServerRule.waitFor(() -> a.isFinishing());
        // addPlanArr holds the ticked ids as a string, here the single id 31.
        assertTrue(server.received("/createActivityBooks").get(0).text().contains("\"addPlanArr\":\"31\""));
        assertEquals(ReadAlarmSettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // After a successful submit, the added-book manager must be empty.
        assertEquals(0, AddedBookManager.getInstance().getCount());
    }

    @Test
    public void searchPicksAreCountedOnBack() throws Exception {
        BookCounter.getInstance().clear();
        server.put("/acSearchBooks", "{\"status\":0,\"studentBookVoArr\":[{\"id\":51,\"name\":\"小王子\",\"author\":\"圣埃克苏佩里\",\"addBookChannel\":2}]}");
        AcBookSearchActivity a = Robolectric.buildActivity(AcBookSearchActivity.class, new Intent().putExtra("name", "小王子")).setup().get();
        ListView list = a.findViewById(R.id.lv_pull);
        // The null check lets the wait begin before the adapter is set.
        ServerRule.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // getView with no recycled view builds a fresh row for position 0.
        View r = list.getAdapter().getView(0, null, list);
        assertEquals("圣埃克苏佩里", ((TextView) r.findViewById(R.id.bookAuthorTxtId)).getText().toString());
        r.findViewById(R.id.bookCheckId).performClick();
        a.findViewById(R.id.btn_back).performClick();
        // The count is read after the back tap, so the pick must be in BookCounter by then.
        assertEquals(1, BookCounter.getInstance().getCount());
    }

    @Test
    public void curTaskSwitchesTheReadingBook() throws Exception {
        server.put("/readingBookList", "{\"status\":0,\"activityBookVoArr\":[{\"id\":21,\"name\":\"草房子\",\"currentPageInfo\":\"读到第3页\"},{\"id\":22,\"name\":\"小王子\"}]}");
        server.put("/changeReadingBook", "{\"status\":0}");
        // ACTIVITY_ID 9 must be the id sent with both the list request and the change request.
        PreferenceUtil.putLong(FFApplication.appContext, PreferenceKeys.ACTIVITY_ID, 9L);
        // With no saved book, the screen is expected to store one from the list once it loads, as
        // the wait below checks.
        PreferenceUtil.remove(PreferenceKeys.READING_BOOK);
        ReadCurTaskActivity a = Robolectric.buildActivity(ReadCurTaskActivity.class).setup().get();
        ListView list = a.findViewById(R.id.curReadListViewId);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 2);
        // currentPageInfo appears as given in the first row.
        assertEquals("读到第3页", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.curPageTxtId)).getText().toString());
        // the timer and the sign screen read the book chosen here
        ServerRule.waitFor(() -> PreferenceUtil.getString(FFApplication.appContext, PreferenceKeys.READING_BOOK, "").contains("草房子"));
        // Taps row 1, book 22.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        ServerRule.waitFor(() -> !server.received("/changeReadingBook").isEmpty());
        // Checks every received change request, not only the first, for book 22.
        ServerRule.waitFor(() -> server.received("/changeReadingBook").stream().anyMatch(r -> r.text().contains("\"activityBookId\":22")));
        assertTrue(server.received("/readingBookList").get(0).text().contains("\"id\":9"));
        assertTrue(server.received("/changeReadingBook").get(0).text().contains("\"id\":9"));
        // The saved book must follow the tap to the second book.
        ServerRule.waitFor(() -> PreferenceUtil.getString(FFApplication.appContext, PreferenceKeys.READING_BOOK, "").contains("小王子"));
    }

    @Test
    public void signInClocksTheCurrentBookAndOpensTheNote() throws Exception {
        // Book 21 is saved at page 10 of 100 before the screen opens.
        PreferenceUtil.putString(FFApplication.appContext, PreferenceKeys.READING_BOOK, "{\"id\":21,\"name\":\"草房子\",\"pageNo\":100,\"currentPageNo\":10}");
        server.put("/manualClocking", "{\"status\":0,\"activityRecordVo\":{\"id\":3,\"activityBookVo\":{\"id\":21,\"name\":\"草房子\",\"pageNo\":100,\"currentPageNo\":10}}}");
        server.put("/signActivity", "{\"status\":0,\"targetStatus\":1,\"signBookVo\":{\"activityBookId\":21,\"signRecordId\":8}}");
        ReadSignBookActivity a = Robolectric.buildActivity(ReadSignBookActivity.class).setup().get();
        ServerRule.waitFor(() -> !server.received("/manualClocking").isEmpty());
        // Opening the screen posts a clocking request for the saved book.
        assertTrue(server.received("/manualClocking").get(0).text().contains("\"activityBookId\":21"));
        assertEquals("草房子", ((TextView) a.findViewById(R.id.bookNameTxtId)).getText().toString());
        // the page must move past the one already signed
        a.findViewById(R.id.okBtnId).performClick();
        // With no page picked, the OK tap shows the pick-a-page toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填选择你读的页数", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.curReadPageTxtId).performClick();
        AlertDialog pages = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker sits somewhere in the dialog's view tree, so it is found by search; value 40
        // becomes the shown page.
        picker(pages.getWindow().getDecorView()).setValue(40);
        pages.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("第40页", ((TextView) a.findViewById(R.id.curReadPageTxtId)).getText().toString());
        a.findViewById(R.id.okBtnId).performClick();
        // Waits for both the sign request and the next screen; peeking leaves the intent in place
        // for the check below.
        ServerRule.waitFor(() -> !server.received("/signActivity").isEmpty() && shadowOf(a).peekNextStartedActivity() != null);
        // activityRecordId 3 comes from the record in the clocking reply.
        assertTrue(server.received("/signActivity").get(0).text().contains("\"activityRecordId\":3"));
        assertEquals(ReadNoteActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInWithoutASavedBookAsksForOne() throws Exception {
        PreferenceUtil.remove(PreferenceKeys.READING_BOOK);
        ReadSignBookActivity a = Robolectric.buildActivity(ReadSignBookActivity.class).setup().get();
        a.findViewById(R.id.okBtnId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no saved book, the tap shows the add-a-book toast and sends no clocking request.
        assertEquals("请点击添加图书，选择一本在读图书!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("/manualClocking").isEmpty());
    }

    @Test
    public void historyAndRankingListTheirRows() throws Exception {
        server.put("/readingHistory", "{\"status\":0,\"readingHistoryVoArr\":[{\"id\":1,\"name\":\"草房子\",\"readInfo\":\"读了3天\",\"timestamp\":9}]}");
        ReadNewHistoryActivity h = Robolectric.buildActivity(ReadNewHistoryActivity.class).setup().get();
        RecyclerView histories = h.findViewById(R.id.noteHistoryListId);
        ServerRule.waitFor(() -> histories.getAdapter().getItemCount() == 1);
        // The history row shows readInfo exactly as the reply gives it.
        assertEquals("读了3天", ((TextView) row(histories, 0).findViewById(R.id.historyInfoTxtId)).getText().toString());

        server.put("/readRankingList", "{\"status\":0,\"currentRankingVo\":{\"ordering\":2,\"studentName\":\"我\",\"totalDuration\":90,\"insistDays\":5},\"readRankingVoArr\":[{\"ordering\":1,\"studentName\":\"小红\",\"totalDuration\":120,\"insistDays\":6}]}");
        ReadRankingListActivity r = Robolectric.buildActivity(ReadRankingListActivity.class).setup().get();
        // Waits for the rank text, which is set when the reply arrives.
        ServerRule.waitFor(() -> ((TextView) r.findViewById(R.id.userRankTxtId)).getText().length() > 0);
        assertEquals("第2名", ((TextView) r.findViewById(R.id.userRankTxtId)).getText().toString());
        // ordering 2 shows as rank 2; totalDuration 90 shows as 1.5 hours, since 90 / 60 = 1.5.
        assertEquals("累计时长：1.5小时", ((TextView) r.findViewById(R.id.readTotalTimeId)).getText().toString());
    }

    @Test
    public void resultOpensTheNotesOfTheBook() {
        // targetStatus 1 with book 21; the second button must open that book's notes.
        ReadTrainResultActivity a = Robolectric.buildActivity(ReadTrainResultActivity.class, new Intent().putExtra("targetStatus", 1).putExtra("activityBookId", 21L)).setup().get();
        a.findViewById(R.id.secondBtnId).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadNoteRecordActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mainStartsReadingWithTheTimerOrPicksBooks() throws Exception {
        // The timer reply carries no id, and the book list is empty, so starting to read must lead
        // to book picking.
        server.put("/hasReadingTimer", "{\"status\":0}");
        server.put("/readingBookList", "{\"status\":0,\"activityBookVoArr\":[]}");
        ReadTrainMainActivity a = Robolectric.buildActivity(ReadTrainMainActivity.class).setup().get();
        a.findViewById(R.id.startReadBtnId).performClick();
        // Waits for both the list request and a started screen before taking the intent.
        ServerRule.waitFor(() -> !server.received("/readingBookList").isEmpty() && shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadAddBookActivity.class.getName(), next.getComponent().getClassName());
        // Book picking is opened with CURTASK_TO_ADD 2.
        assertEquals(2, next.getIntExtra("CURTASK_TO_ADD", 0));
        a.findViewById(R.id.barrierGoId).performClick();
        // The barrier button opens the barrier list, named by its full class name.
        assertEquals("com.dorreza.primarylibrary.commentlibrary.ui.readbarrier.ReadBarrierListActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainShowsACampWithoutTipsOrPhaseAndStarts() throws Exception {
        // The tips and preparation lists are empty; the screen must still show the title, leave
        // the phase name empty and start reading.
        server.put("/readActivity", "{\"status\":0,\"readActivityVo\":{\"id\":4,\"title\":\"暑期阅读营\"},\"beginActivityTips\":[],\"readingPreparation\":[]}");
        server.put("/hasReadingTimer", "{\"status\":0}");
        server.put("/readingBookList", "{\"status\":0,\"activityBookVoArr\":[]}");
        ReadTrainMainActivity a = Robolectric.buildActivity(ReadTrainMainActivity.class).setup().get();
        ServerRule.waitFor(() -> ((TextView) a.findViewById(R.id.txt_title)).getText().toString().equals("暑期阅读营"));
        assertEquals("", ((TextView) a.findViewById(R.id.phaseNameTxtId)).getText().toString());
        a.findViewById(R.id.startReadBtnId).performClick();
        ServerRule.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(ReadAddBookActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noteRecordListsTheBooksNotes() throws Exception {
        server.put("/readingEssay", "{\"status\":0,\"activityReadingEassyVoArr\":[{\"id\":1,\"content\":\"很好看\",\"signStartPage\":1,\"signEndPage\":20,\"timestamp\":5}]}");
        // ID_LONG 21 must be sent as the essay request's id.
        ReadNoteRecordActivity a = Robolectric.buildActivity(ReadNoteRecordActivity.class, new Intent().putExtra("ID_LONG", 21L)).setup().get();
        RecyclerView list = a.findViewById(R.id.recordNoteListId);
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() >= 1);
        assertTrue(server.received("/readingEssay").get(0).text().contains("\"id\":21"));
        // signStartPage 1 and signEndPage 20 form the page-range label.
        assertEquals("第1-20页", ((TextView) row(list, 0).findViewById(R.id.notePageTxtId)).getText().toString());
    }

    @Test
    public void historyCalendarShowsTodaysReading() throws Exception {
        // recordDate is the current time, so the record falls on today's cell.
        server.put("/dailyRecordList", "{\"status\":0,\"dailyRecordVoArr\":[{\"id\":1,\"recordDate\":" + System.currentTimeMillis() + ",\"targetStatus\":1,\"thisDuration\":25,\"thisWords\":3000}]}");
        ReadHistoryActivity a = Robolectric.buildActivity(ReadHistoryActivity.class).setup().get();
        // Advances the main looper 500 ms before reading the day's text.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        TextView readTime = a.findViewById(R.id.readTimeTxtId);
        // the day's reading shows 300 ms after the month's records arrive
        ServerRule.waitFor(() -> {
            // Each check advances another 100 ms, so the wait eventually passes the delay before
            // the day's text is set.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return readTime.getText().length() > 0;
        });
        // thisDuration 25 and thisWords 3000 appear in the two labels.
        assertEquals("读了25分钟的图书", ((TextView) a.findViewById(R.id.readTimeTxtId)).getText().toString());
        assertEquals("共3000字", ((TextView) a.findViewById(R.id.readNumTxtId)).getText().toString());
        // the month's day cells draw
        View month = a.findViewById(R.id.monthViewPagerId);
        // Bitmap.createBitmap throws for a zero width or height, so this line needs the month view
        // laid out; drawing its day cells must not throw.
        month.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(month.getWidth(), month.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void noteNeedsContentThenCommitsAndShowsTheResult() throws Exception {
        server.put("/readingEssayAdd", "{\"status\":0,\"signBookVo\":{\"activityBookId\":21,\"signRecordId\":8}}");
        server.put("/readingCommitEssay", "{\"status\":0}");
        // Book 21, sign record 8, targetStatus 1.
        Intent i = new Intent().putExtra("activityBook_Id", 21L).putExtra("signRecord_Id", 8L).putExtra("targetStatus", 1);
        ReadNoteActivity a = Robolectric.buildActivity(ReadNoteActivity.class, i).setup().get();
        // The add request goes out on open; the test waits for it so the note is ready before the
        // first tap.
        ServerRule.waitFor(() -> !server.received("/readingEssayAdd").isEmpty());
        // The note screen throttles taps, so the last click time is reset before each one.
        allowClick();
        a.findViewById(R.id.resultBtnId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty note is refused with a toast.
        assertEquals("写好笔记再提交哦~", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.editViewId)).setText("小桑桑真勇敢");
        allowClick();
        a.findViewById(R.id.resultBtnId).performClick();
        ServerRule.waitFor(() -> a.isFinishing());
        String sent = server.received("/readingCommitEssay").get(0).text();
        // The commit must carry sign record 8 and the typed text.
        assertTrue(sent, sent.contains("\"signRecordId\":8") && sent.contains("小桑桑真勇敢"));
        assertEquals(ReadTrainResultActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedVoiceUploadClosesTheProgress() throws Exception {
        server.put("/readingEssayAdd", "{\"status\":0,\"signBookVo\":{\"activityBookId\":21,\"signRecordId\":8}}");
        server.put("/upLoadSingleFile", "{\"status\":1}");
        Intent i = new Intent().putExtra("activityBook_Id", 21L).putExtra("signRecord_Id", 8L).putExtra("targetStatus", 1);
        ReadNoteActivity a = Robolectric.buildActivity(ReadNoteActivity.class, i).setup().get();
        java.io.File voice = new java.io.File(a.getCacheDir(), "note.wav");
        // Writes a 44-byte zero-filled file to the cache dir; its path is handed back below as the
        // voice result.
        java.nio.file.Files.write(voice.toPath(), new byte[44]);
        // Request code 3 with RESULT_OK and a voice_result extra gives the screen a recording to
        // upload.
        a.onActivityResult(3, android.app.Activity.RESULT_OK, new Intent().putExtra("voice_result", voice.getPath()));
        a.findViewById(R.id.resultBtnId).performClick();
        // Upload status 1 makes the submit fail with the failure toast.
        ServerRule.waitFor(() -> "提交失败！".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog must be dismissed, and no commit request may be sent.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.received("/readingCommitEssay").isEmpty());
    }

    @Test
    public void editBookAsksForACoverFirst() {
        // edit_type 3 with an extra_code must put that code in the book-number field.
        ReadEditBookActivity a = Robolectric.buildActivity(ReadEditBookActivity.class, new Intent().putExtra("edit_type", 3).putExtra("extra_code", "9787020002207")).setup().get();
        assertEquals("9787020002207", ((TextView) a.findViewById(R.id.bookNoParentId).findViewById(R.id.etItemId)).getText().toString());
        ((TextView) a.findViewById(R.id.bookNameParentId).findViewById(R.id.etItemId)).setText("自编书");
        a.findViewById(R.id.btn_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A name without a cover shows the cover toast and sends no create request.
        assertEquals("请选择图书封面！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("/createStudentBook").isEmpty());
        a.findViewById(R.id.coverParentId).performClick();
        // Tapping the cover row opens the multi-image selector.
        assertEquals("com.dorreza.primarylibrary.commentlibrary.lib.multi_image_selector.MultiImageSelectorActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nearlyShowsPickedBooksAndSubmitsThem() throws Exception {
        BookCounter.getInstance().clear();
        AddedBookManager.getInstance().clear();
        com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityBookListVo book = new com.google.gson.Gson().fromJson("{\"id\":51,\"name\":\"小王子\"}", com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityBookListVo.class);
        // Book 51 is picked in BookCounter beforehand, so the screen lists one book without any
        // server call.
        BookCounter.getInstance().addBook("51", book);
        server.put("/createActivityBooks", "{\"status\":0}");
        AddNearlyBookActivity a = Robolectric.buildActivity(AddNearlyBookActivity.class, new Intent().putExtra("CURTASK_TO_ADD", 2).putExtra("limitNum", "最多可选5本")).setup().get();
        ListView list = a.findViewById(R.id.lv_pull);
        assertEquals(1, list.getAdapter().getCount());
        ViewGroup footer = (ViewGroup) a.findViewById(R.id.choiceNumTxtId).getParent();
        StringBuilder shown = new StringBuilder();
        // Joins the texts of every footer child except the last, giving the chosen count followed
        // by the limitNum text.
        for (int i = 0; i < footer.getChildCount() - 1; i++) shown.append(((TextView) footer.getChildAt(i)).getText());
        assertEquals("已选：1本 / 最多可选5本", shown.toString());
        allowClick();
        // The throttle is reset so this tap registers.
        a.findViewById(R.id.okBtnId).performClick();
        ServerRule.waitFor(() -> a.isFinishing());
        // The submit sends id 51 in addPlanArr and then opens the current-task screen.
        assertTrue(server.received("/createActivityBooks").get(0).text().contains("\"addPlanArr\":\"51\""));
        assertEquals(ReadCurTaskActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
